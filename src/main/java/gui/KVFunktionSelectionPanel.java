/*
 * Offers four radio buttons for the formula representation. Each choice swaps the state object
 * registered as a model listener, shows the new state in the solution panel, clears colored
 * buttons and switches the model to maxterm mode for the KNF forms or minterm mode for the DNF
 * forms. The old state is removed before the new one is added, so the constructor's initial state
 * and each later one replace each other. The constructor ends by clicking DNF, so the startup
 * setup runs through the same branch as a user click.
 */
package gui;

import formel.ADNFState;
import formel.AKNFState;
import formel.AbstractFormelState;
import formel.DNFState;
import formel.KNFState;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import model.KVModel;

public class KVFunktionSelectionPanel extends JPanel implements ActionListener
{
	private static final long	serialVersionUID	= 7781131051675585295L;

	private KVFunktionPanel		panel;
	private KVModel				model;
	private AbstractFormelState	state;

	public KVFunktionSelectionPanel( KVModel model, KVFunktionPanel panel )
	{
		this.panel = panel;
		this.model = model;
		// This state is registered only so that the first actionPerformed has something to remove.
		// The doClick at the end of the constructor replaces it at once.
		state = new DNFState( model );
		model.addKVListener( state );

		setLayout( new GridLayout( 0, 1 ) );
		Border lineBorder = BorderFactory.createLineBorder( Color.BLACK );
		Border titleBorder = BorderFactory.createTitledBorder( lineBorder, "Formeldarstellung" );
		setBorder( titleBorder );

		// Group
		ButtonGroup bg = new ButtonGroup();

		// Radiobuttons
		JRadioButton knf = new JRadioButton( "KNF (0)" );
		// These labels double as the action commands compared in actionPerformed and must stay
		// identical to them.
		JRadioButton dnf = new JRadioButton( "DNF (1)" );
		JRadioButton aknf = new JRadioButton( "AKNF/ KKF (0)" );
		JRadioButton adnf = new JRadioButton( "ADNF/ DKF (1)" );

		knf.setToolTipText( "Konjunktive Normalform" );
		dnf.setToolTipText( "Diskunktive Normalform" );
		aknf.setToolTipText( "Ausgezeichnete konjunktive Normalform bzw, konjunktive kanonische Form" );
		adnf.setToolTipText( "Ausgezeichnete disjunktive Normalform bzw. disjunktive kanonische Form" );

		knf.setHorizontalAlignment( SwingConstants.LEFT );
		dnf.setHorizontalAlignment( SwingConstants.LEFT );
		aknf.setHorizontalAlignment( SwingConstants.LEFT );
		adnf.setHorizontalAlignment( SwingConstants.LEFT );

		knf.addActionListener( this );
		dnf.addActionListener( this );
		aknf.addActionListener( this );
		adnf.addActionListener( this );

		// Hinzufügen zur Gruppe
		bg.add( knf );
		// The group makes the four buttons mutually exclusive.
		bg.add( dnf );
		bg.add( aknf );
		bg.add( adnf );

		// Hinzufügen zum Panel
		add( dnf );
		// The display order (DNF, ADNF, KNF, AKNF) differs from the group order and has no effect
		// on selection.
		add( adnf );
		add( knf );
		add( aknf );

		// doClick selects DNF and fires actionPerformed. The DNF branch then registers a fresh
		// DNFState, hands it to the solution panel and sets minterm mode.
		dnf.doClick();
	}

	public void actionPerformed( ActionEvent arg )
	{
		String select = arg.getActionCommand();
		// Der bisherige `state` wird als Listener entfernt und durch einen neuen ersetzt

		// KNF
		if( select.equals( "KNF (0)" ) )
		{
			// The old state must be removed before the field is reassigned. Once the field points
			// elsewhere, the old reference is lost and the old state stays registered with the
			// model.
			model.removeKVListener( state );
			state = new KNFState( model );
			model.addKVListener( state );
			model.deleteColoredButtons();
			panel.setState( state );
			// The zero-based forms (KNF, AKNF) switch the model to maxterms, and only after the
			// panel already shows the new state.
			model.setMaxterm();
		}
		// DNF
		else if( select.equals( "DNF (1)" ) )
		{
			model.removeKVListener( state );
			state = new DNFState( model );
			model.addKVListener( state );
			model.deleteColoredButtons();
			panel.setState( state );
			model.setMinterm();
		}
		// aKNF
		else if( select.equals( "AKNF/ KKF (0)" ) )
		{
			model.removeKVListener( state );
			state = new AKNFState( model );
			model.addKVListener( state );
			model.deleteColoredButtons();
			panel.setState( state );
			model.setMaxterm();
		}
		// aDNF
		else if( select.equals( "ADNF/ DKF (1)" ) )
		{
			model.removeKVListener( state );
			state = new ADNFState( model );
			model.addKVListener( state );
			model.deleteColoredButtons();
			panel.setState( state );
			model.setMinterm();
		}
		else
			System.out.println( "Fehler" );
	}
}
