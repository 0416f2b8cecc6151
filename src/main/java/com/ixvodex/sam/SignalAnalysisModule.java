package com.ixvodex.sam;

import com.ixvodex.sam.Formats.FormatTable;
import com.ixvodex.sam.Formats.Formats;
import com.ixvodex.std.IQDConsole;
import com.ixvodex.std.InstrumentException;
import com.ixvodex.std.RemoteInstrument;
import com.ixvodex.std.SocketConnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * Runs either as an applet or standalone through main. As the IQDConsole, println sends instrument
 * messages to stdout and to the status label.
 */
public final class SignalAnalysisModule
    extends JApplet
    implements IQDConsole
{

	private static final long serialVersionUID = 1L;
	public static SignalAnalysisModule sam ;
	public static boolean runningAsApplet = true;
	public static Formats formats= new Formats();
  public static RemoteInstrument ri;
  public static String generatorIP;
  private Timer clockTimer;

  public static void main(String[] args)
  {
    // Mirrors the applet lifecycle: init builds the GUI before the frame is shown, and start
    // connects afterwards.
    sam = new SignalAnalysisModule();
    runningAsApplet = false;
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setTitle("Signal Analysis Module+  Version 1.2");
    frame.getContentPane().add(sam);
    frame.setSize(1020,768);
    sam.init();
    frame.setVisible(true);
    sam.start();
  }

  public void init()
  {
  	// Lets an applet-hosted instance be reached through the static field, as main does.
  	sam = this;

    // If the system look and feel cannot be set, the default one stays.
    try{//attempt to set the look and feel to be identical to the operating system
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {}

    MainGui.createGUI(this);
    try
    {
    	// As an applet, the analyzer address is the host the applet was loaded from.
    	generatorIP = this.getCodeBase().getHost();
    }
    catch(NullPointerException npe)
    {
    	// not running as an applet: ask the user for the analyzer address
    	generatorIP = null;
    	// A cancelled dialog returns null, so it reappears until a non-empty address is entered.
    	while((generatorIP == null) || (generatorIP.equals(""))){
        generatorIP = (String) JOptionPane.showInputDialog(this, "Connect to.....","Connect to Analyzer...", JOptionPane.PLAIN_MESSAGE,null,null,"192.168.254.");
    	}
    }
	}

  public void start()
	{
		ActionListener timerTask = new ActionListener() {
          public void actionPerformed(ActionEvent evt)
          {
            Date currentDate = Calendar.getInstance().getTime();
            String date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(currentDate);
            MainGui.setQDLogoText(date);
          }
        };
        // javax.swing.Timer fires on the event thread every 1000 ms, so updating the label from it
        // is allowed. stop halts it, and each start makes a new one.
        clockTimer = new Timer(1000,timerTask);
        clockTimer.start();

      println("Connecting to " + generatorIP);
      SocketConnection sc = new SocketConnection(generatorIP);
      // A failed connect is only printed, and start carries on with ri still assigned.
      ri = new RemoteInstrument(sc, this);
      try
      {
        ri.connect();
      }
      catch (InstrumentException ex)
      {
        ex.printStackTrace();
      }

      formats=FormatTable.getFormats();
	}

  public void stop()
  {
    // Requires start() to have assigned ri and the clock timer.
    clockTimer.stop();
    ri.disconnect();
  }


  //Console Stuff

  public void println(String message)
  {
    System.out.println(message);
  	// Each message replaces the previous one, so the label shows only the latest.
  	MainGui.getStatus().setText(message);
  }

}
