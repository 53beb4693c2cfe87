/*
 * Shows a single column of seven buttons, each of which either runs a model operation or opens an
 * input dialog for the shared model. The panel is the listener for every button and tells them
 * apart by the action command, which is the button's label. "Neue Funktion" and "Neue Tabelle"
 * clear the model before their dialog opens. The edit buttons open their dialog on the model as it
 * is.
 */
package gui;

import dialogs.KVFunktionsDialog;
import dialogs.KVTabelleDialog;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;

import model.KVModel;

public class KVButtonSelectionPanel extends JPanel implements ActionListener
{
	private static final long	serialVersionUID	= 5587545667639909305L;
	private KVModel				model;

	public KVButtonSelectionPanel( KVModel model )
	{
		this.model = model;

		// Zero rows with one column lets the grid add as many rows as needed, so the buttons stack
		// vertically in the order they are added.
		setLayout( new GridLayout( 0, 1 ) );

		Border lineBorder = BorderFactory.createLineBorder( Color.BLACK );
		Border titleBorder = BorderFactory.createTitledBorder( lineBorder, "Eingabe-Modi" );
		setBorder( titleBorder );

		JButton zufallsKVD = new JButton( "Zufälliges KVD" );
		JButton neueFunktion = new JButton( "Neue Funktion" );
		JButton bearFunktion = new JButton( "Funktion bearbeiten" );
		JButton neueTabelle = new JButton( "Neue Tabelle" );
		JButton bearTabelle = new JButton( "Tabelle bearbeiten" );
		JButton clearTabelle = new JButton( "KVD-Inhalt loeschen" );
		JButton slideshow = new JButton( "Slideshow" );

		zufallsKVD.setToolTipText( "Erzeugt ein KVD mit zufälliger Belegung" );
		neueFunktion.setToolTipText( "Eingabe der Schaltfunktion als Formel" );
		bearFunktion.setToolTipText( "Eingegebene Funktion bearbeiten" );
		neueTabelle.setToolTipText( "Eingabe der Schaltfunktion als Tabelle" );
		bearTabelle.setToolTipText( "Vorhandene Schalttabelle bearbeiten" );
		clearTabelle.setToolTipText( "Löscht den Inhalt des KVD's" );
		slideshow.setToolTipText( "Schrittweise Darstellung der minimierten Terme im KVD" );

		// All seven buttons share this one listener, so actionPerformed has to tell them apart by
		// their text.
		zufallsKVD.addActionListener( this );
		neueFunktion.addActionListener( this );
		bearFunktion.addActionListener( this );
		neueTabelle.addActionListener( this );
		bearTabelle.addActionListener( this );
		clearTabelle.addActionListener( this );
		slideshow.addActionListener( this );

		add( zufallsKVD );
		add( neueFunktion );
		add( bearFunktion );
		add( neueTabelle );
		add( bearTabelle );
		add( clearTabelle );
		add( slideshow );
	}

	public void actionPerformed( ActionEvent arg )
	{
		// The action command defaults to the button text, so each string below must match a
		// constructor label exactly. A button whose label no longer matches falls through every
		// branch and does nothing.
		String buttonName = arg.getActionCommand();

		if( buttonName.equals( "Zufälliges KVD" ) )
		{
			model.createRandomKVD();
		}
		else if( buttonName.equals( "Neue Funktion" ) )
		{
			// The model is emptied first, so the new formula starts from a blank diagram.
			model.deleteModel();
			new KVFunktionsDialog( "Formel eingeben", model );
		}
		else if( buttonName.equals( "Funktion bearbeiten" ) )
		{
			// The edit dialog opens only when the model holds a non-empty formula label. Otherwise
			// an information message is shown and nothing else happens.
			if( model.getLabelFormel().equals( "" ) )
				JOptionPane.showMessageDialog( this,
					"Es können nur selbst eingegebene Funktionen bearbeitet werden\n\nBitte erst eigene Funktion eingeben!!",
					"Information", JOptionPane.INFORMATION_MESSAGE );
			else
				new KVFunktionsDialog( "Funktion bearbeiten", model );
		}
		else if( buttonName.equals( "Neue Tabelle" ) )
		{
			model.deleteModel();
			new KVTabelleDialog( "Neue Tabelle", model );
		}
		else if( buttonName.equals( "Tabelle bearbeiten" ) )
		{
			// Unlike "Neue Tabelle", the model is not cleared, so the dialog works on the current
			// content.
			new KVTabelleDialog( "Tabelle bearbeiten", model );
		}
		else if( buttonName.equals( "Slideshow" ) )
		{
			model.startSlideshow();
		}
		else if( buttonName.equals( "KVD-Inhalt loeschen" ) )
		{
			model.deleteModel();
		}
	}
}
