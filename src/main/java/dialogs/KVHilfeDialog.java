/*
 * Shows a fixed help text on normal forms, minterms and maxterms in a modal, centred dialog that
 * closes on OK.
 */
package dialogs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import model.KVModel;

public class KVHilfeDialog extends KVCenterDialog implements ActionListener
{
    private static final long serialVersionUID = -556399968267241538L;
    /**
     * Sections are separated by blank lines. The text holds no other layout, because the text area
     * wraps it at word boundaries.
     */
    private static final String HILFE="H I L F E \n\n" +
            "DNF\nBei der disjunktiven Normalform handelt es sich um" +
            "einen logischen Ausdruck, der aus ODER-Verknüpfungen" +
            "besteht.\n\nBeispiel: (A v B v C) ^ (A v -B v -C)\n\n" +
            "KNF\nBei der konjunktiven Normalform handelt es sich um" +
            "einen logischen Ausdruck, der aus UND-Verknüpfungen" +
            "besteht.\n\nBeispiel: (A ^ B ^ C) v (A ^ -B ^ -C)\n\n" +
            "ADNF/ KDF\nDie ausgezeichnete disjunktive Normalform ist" +
            " ein logischer Ausdruck, der aus disjunktiv verknüpften Mintermen besteht.\n\n" +
            "AKNF/ KKF\nDie ausgezeichnete konjunktive Normalform ist" +
            " ein logischer Ausdruck, der aus konjunktiv verknüpften Mintermen besteht.\n\n" +
            "Maxterm\nAls Maxterm bezeichnet man einen speziellen Term," +
            " desen Variablen alle durch ein logisches ODER verknüpft" +
            "sind.\n\nBeispiel: A v B v C\n\nMinterm\nAls Minterm bezeichnet" +
            " man einen speziellen Term, desen Variablen alle durch ein " +
            "logisches UND verknüpft sind.\n\nBeispiel: A ^ B ^ C\n\n";     
	
	public KVHilfeDialog(KVModel model)
	{
	    // The size is the 400x400 default of KVCenterDialog, and the dialog is modal on the
	    // model's main frame.
	    super("Hilfe",model.getMainFrame());
	    JTextArea hilfe=new JTextArea(HILFE);
	    JScrollPane scroll=new JScrollPane(hilfe);
	    // With word wrapping the long lines fit the width, so the scroll pane only needs to scroll
	    // vertically.
	    hilfe.setLineWrap(true);
	    hilfe.setWrapStyleWord(true);
	    hilfe.setBackground(Color.YELLOW);
	    hilfe.setEditable(false);
	       
	    JButton ok=new JButton("OK");
	    ok.addActionListener(this);
	    
	    add(scroll,BorderLayout.CENTER);
	    add(ok,BorderLayout.SOUTH);
	    setVisible(true);
	    
	}
	
	public void actionPerformed(ActionEvent e)
	{
	    // Only the OK button is registered with this listener, so any action closes the dialog.
	    dispose();
	}
}
