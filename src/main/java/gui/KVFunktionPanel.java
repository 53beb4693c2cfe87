/*
 * Shows the solution formula as a fixed " Y = " label on the left, with the component drawn by the
 * current formula state in the center. It starts with a DNF state, and setState swaps in another
 * state.
 */
package gui;

import formel.AbstractFormelState;
import formel.DNFState;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import model.KVModel;

public class KVFunktionPanel extends JPanel
{
	private static final long	serialVersionUID	= 1L;

	// Aktuelle Formeldarstellung
	private AbstractFormelState	state;

	public KVFunktionPanel( KVModel model )
	{
		setLayout( new BorderLayout() );
		Border lineBorder = BorderFactory.createLineBorder( Color.BLACK );
		Border titleBorder = BorderFactory.createTitledBorder( lineBorder, "Lösung" );
		setBorder( titleBorder );
		state = new DNFState( model );
		// Funktion in Mitte anzeigen
		add( state.drawFunktion(), BorderLayout.CENTER );
		// Y = im Westen
		add( new JLabel( " Y = " ), BorderLayout.WEST );
	}

	/**
	 * removeAll drops both children, so the label has to be added again along with the new state's
	 * component. revalidate makes the layout pick up the replaced components.
	 */
	public void setState( AbstractFormelState state )
	{
		this.state = state;
		removeAll();
		add( new JLabel( " Y = " ), BorderLayout.WEST );
		add( state.drawFunktion(), BorderLayout.CENTER );
		revalidate();
	}
}
