package gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import model.KVModel;

public class KVFrame extends JFrame
{
	private static final long	serialVersionUID	= 5466921909185747996L;

	public KVFrame( KVModel model )
	{
		super( "KVD Minimierung" );

		// Layout welches auf ganzes Frame angewandt wird
		setLayout( new BorderLayout() );
		// Aktion die beim Schließen durchgeführt wird - Programm beenden
		setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );
		// Hauptfenster als Besitzer der Dialoge an das Model übergeben
		model.setMainFrame( this );
		// Menubar über Frame anzeigen
		KVMenuBar menu = new KVMenuBar( model );
		// Menubar oben einfügen
		add( menu, BorderLayout.NORTH );

		// Verschiedene Panels anzeigen
		// Formel
		KVFunktionPanel south = new KVFunktionPanel( model );

		// Eingabe und Funktionsarten/ Modus
		JPanel west = new JPanel( new GridLayout( 0, 1 ) );
		KVVariablenSelectionPanel pEingabe = new KVVariablenSelectionPanel( model );
		KVFunktionSelectionPanel pFormel = new KVFunktionSelectionPanel( model, south );
		KVButtonSelectionPanel pButtonPanel = new KVButtonSelectionPanel( model );
		west.add( pEingabe );
		west.add( pFormel );
		west.add( pButtonPanel );

		// Center Panel -> Mit BorderLayout
		JPanel center = new JPanel( new BorderLayout() );
		KVDiagrammPanel kvDiagramm = new KVDiagrammPanel( model );
		KVOwnFunctionPanel pOFP = new KVOwnFunctionPanel( model );
		center.add( kvDiagramm, BorderLayout.CENTER );
		center.add( pOFP, BorderLayout.SOUTH );

		// Maxterme/ Minterme
		JPanel east = new JPanel( new GridLayout( 0, 1 ) );
		KVMinMaxTermPanel pTerm = new KVMinMaxTermPanel( model );
		east.add( pTerm );

		// Panels einfügen
		add( west, BorderLayout.WEST );
		add( center, BorderLayout.CENTER );
		add( east, BorderLayout.EAST );
		add( south, BorderLayout.SOUTH );

		// Größe setzen und anzeigen
		setSize( 850, 600 );
		setVisible( true );
	}
}
