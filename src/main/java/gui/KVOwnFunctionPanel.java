/*
 * Shows the formula taken from the model's formula label in a read-only text area after the prefix
 * " Y = ". The panel registers itself as a model listener and rewrites the text on every
 * modelChanged.
 */
package gui;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

import model.KVListener;
import model.KVModel;

public class KVOwnFunctionPanel extends JPanel implements KVListener
{
	private static final long	serialVersionUID	= 912006932982155108L;

	private KVModel				model;
	private JTextArea			taFormel;

	public KVOwnFunctionPanel( KVModel model )
	{
		this.model = model;
		model.addKVListener( this );
		setLayout( new GridLayout( 1, 1 ) );
		Border lineBorder = BorderFactory.createLineBorder( Color.BLACK );
		Border titleBorder = BorderFactory.createTitledBorder( lineBorder, "Eingegebene Formel" );
		setBorder( titleBorder );

		// This initial text is the same prefix that modelChanged writes. Line wrapping breaks long
		// formulas over several lines instead of widening the panel.
		taFormel = new JTextArea( " Y = " );
		taFormel.setLineWrap( true );
		taFormel.setEditable( false );
		taFormel.setBackground( Color.LIGHT_GRAY );

		add( taFormel );
	}

	public void modelChanged()
	{
		taFormel.setText( " Y = " + model.getLabelFormel() );
	}

	/**
	 * Marking and slideshow events do not affect the displayed formula.
	 */
	public void modelMarked()
	{
	}

	public void modelSlide()
	{
	}
}
