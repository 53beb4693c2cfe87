/*
 * Shows a modal information dialog with the program name, version and credits as centred labels
 * above an OK button that closes it.
 */
package dialogs;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import model.KVModel;

public class KVInfoDialog extends KVCenterDialog implements ActionListener
{
	private static final long serialVersionUID = -301572171282633052L;

	public KVInfoDialog(KVModel model)
	{
		super("Information",model.getMainFrame());
		// The single-column grid replaces the BorderLayout set by KVCenterDialog. Every component,
		// including the OK button, gets a row of equal height.
		setLayout(new GridLayout(0,1));
			JLabel lName=new JLabel("KV-Minimierung");
			JLabel lVersion=new JLabel("Version 1.0");
			JLabel lAutor=new JLabel("Autor:  Max Beispiel");
			JLabel lBetreuer=new JLabel("Betreuer:  Prof. Erika Muster");
			JLabel lZeit=new JLabel("Sommersemester 2007");
			JLabel lLeer=new JLabel("");
			JLabel lEmail=new JLabel("www.autor@hochschule.example");
			lName.setHorizontalAlignment(SwingConstants.CENTER);
			lVersion.setHorizontalAlignment(SwingConstants.CENTER);
			lAutor.setHorizontalAlignment(SwingConstants.CENTER);
			lBetreuer.setHorizontalAlignment(SwingConstants.CENTER);
			lZeit.setHorizontalAlignment(SwingConstants.CENTER);
			lEmail.setHorizontalAlignment(SwingConstants.CENTER);
			
			// Rows appear in the order they are added. lLeer and the unnamed empty label only
			// serve as spacer rows.
			add(lName);
			add(lVersion);
			add(lLeer);
			add(lAutor);
			add(lBetreuer);
			add(lZeit);
			add(new JLabel(""));
			add(lEmail);
			
			JButton ok=new JButton("OK");
			ok.addActionListener(this);
			
			add(ok);
			setVisible(true);
		
		
		
	}
	

	
	public void actionPerformed(ActionEvent e)
	{
		// OK is the only source registered here, so every action closes the dialog.
		dispose();
	}
	
}
