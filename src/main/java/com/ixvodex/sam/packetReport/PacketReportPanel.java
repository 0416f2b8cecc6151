/*
 * Builds a white 400 by 400 panel with absolute positioning that holds a TX and an RX report
 * button, each with a keyboard mnemonic, whose click handlers print a line to standard output.
 */
package com.ixvodex.sam.packetReport;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class PacketReportPanel extends JPanel{

	private static final long serialVersionUID = 1L;
	private JButton txReportButton;
	private JButton rxReportButton;

	public PacketReportPanel(){
		// With a null layout, each button shows only where setLocation and setSize place it, so a
		// button left without a size would be invisible.
		setLayout(null);
		setSize(400,400);
		setBackground(Color.WHITE);
		
		txReportButton = new JButton("Generate TX Packet Report");
		add(txReportButton);
		txReportButton.setLocation(10, 10);
		
		
		//Set hot keys for report buttons
		txReportButton.setMnemonic(KeyEvent.VK_T);
		// Index 9 of "Generate TX Packet Report" is the 'T', so that letter is underlined; the RX
		// label has 'R' at the same index.
		txReportButton.setDisplayedMnemonicIndex(9);
		txReportButton.setSize(200, 20); 
		txReportButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				System.out.println("tx report got clicked");
			}	    				    		    			
		});
		
		rxReportButton = new JButton("Generate RX Packet Report");
		rxReportButton.setSize(200, 20); 
		rxReportButton.setLocation(10, 35);
	
		rxReportButton.setMnemonic(KeyEvent.VK_R);
		rxReportButton.setDisplayedMnemonicIndex(9); 

		add(rxReportButton);
		rxReportButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				System.out.println("rx report got clicked");
			}	    				    		    			
		});
	}
}
