/*
 * Sends a plain-text email with optional file attachments straight to the mail server of the
 * recipient's domain. EmailUtils takes the domain from the recipient address, DNSMXRecordLookup
 * picks the preferred MX host for it, and that host becomes the SMTP server for a JavaMail
 * session.
 */
package com.ixvodex.sam.emailUtils;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.naming.NamingException;

public class SendEmail 
{
    
    public static void SendEmailMessage( String to, String from, String subject, String messageBody, File attachment[] )
    throws NamingException
    {
        // Setup mail server
        String domainName = EmailUtils.getDomainNameFromEmailAddress(to);
        // A NamingException from the lookup propagates to the caller; if the domain has no usable
        // MX record, serverName is null and Properties, being a Hashtable, rejects that value with
        // a NullPointerException.
        String serverName = DNSMXRecordLookup.LookupDNSMXRecord(domainName);
        
        Properties props = new Properties();
        props.put("mail.smtp.host", serverName);
                
        // Get session
        Session session = Session.getInstance(props, null);
        
        // Define message
        MimeMessage message = null;
        
        // Enable debugging (to monitor with console)
        session.setDebug(true);
        
        try {
            message = new MimeMessage(session);
            message.setFrom(new InternetAddress(from));
            // The single to address is the only recipient, and it is the same string the mail
            // server was derived from.
            InternetAddress[] address = {new InternetAddress(to)};
            message.setRecipients(Message.RecipientType.TO, address);
            message.setSubject(subject);
            message.setSentDate(new Date());
            
            Multipart multipart = new MimeMultipart();
            
            // The text part is added first, so it comes before every attachment in the multipart.
            MimeBodyPart textpart = new MimeBodyPart();
            textpart.setText(messageBody);
            multipart.addBodyPart( textpart );
            
            if ( attachment != null )
            {
                for ( int i = 0 ; i < attachment.length ; i++)
                {
                    MimeBodyPart mbp = new MimeBodyPart();
                    FileDataSource fds = new FileDataSource(attachment[i]);
                    mbp.setDataHandler( new DataHandler(fds) );
                    // Each attachment is named by its bare file name, without the directory.
                    mbp.setFileName(fds.getName());
                    multipart.addBodyPart(mbp);
                }
            }
            
            message.setContent( multipart );
            
            // Send message
            Transport.send(message);
        } 
        catch (MessagingException mex) {
            // Send failures are printed along with any nested exception and are not rethrown, so
            // the method returns normally after a failed send.
            mex.printStackTrace();
            Exception ex = null;
            if ((ex = mex.getNextException()) != null) {
                ex.printStackTrace();
            }
        }        
    }
    
    public static void main( String[] args ) throws NamingException
    {
        
        SendEmailMessage("recipient@sample.example", "user@sample.example", "chupacabra", "chupacabra survives", null);
    }
}
