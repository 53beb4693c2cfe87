package gui;

import dialogs.KVHilfeDialog;
import dialogs.KVInfoDialog;
import dialogs.KVRandomKvdDialog;
import dialogs.KVSlideshowTimingDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import model.KVFileFilter;
import model.KVModel;

public class KVMenuBar extends JMenuBar implements ActionListener
{
	private static final long	serialVersionUID	= 7197162867960474408L;
	private KVModel				model;

	public KVMenuBar( KVModel model )
	{
		this.model = model;
		// Menu KVD - Menu Optionen
		JMenu kvd = new JMenu( "KVD" );
		JMenu optionen = new JMenu( "Optionen" );
		JMenu hilfe = new JMenu( "Info" );

		// Items Neu, Öffnen, Speichern, Beenden
		JMenuItem neu = new JMenuItem( "New" );
		neu.setToolTipText( "Löscht den Inhalt des aktuellen KVD's" );
		JMenuItem oeffnen = new JMenuItem( "Open" );
		oeffnen.setToolTipText( "Zum öffnen einer KVD-Datei" );
		JMenuItem speichern = new JMenuItem( "Save" );
		speichern.setToolTipText( "Zum speichern einer KVD-Datei" );
		JMenuItem beenden = new JMenuItem( "Exit" );
		beenden.setToolTipText( "Beendet das Programm" );

		// Items Zufallsverhalten/ Slideshow
		JMenuItem randomKVD = new JMenuItem( "Zufalls KVD" );
		randomKVD.setToolTipText( "Einstellungen zur Erzeugung eines zufälligen KVD's" );
		JMenuItem slideshow = new JMenuItem( "Slideshow" );
		slideshow.setToolTipText( "Einstellen der Pausen zwischen dem Einfügen" );

		// Items Min/ Max Term
		JRadioButton rbMax = new JRadioButton( "Maxterm (0)" );
		rbMax.setToolTipText( "Anzeigen der Maxterme" );
		JRadioButton rbMin = new JRadioButton( "Minterm (1)" );
		rbMin.setToolTipText( "Anzeigen der Minterme" );
		ButtonGroup bgTerme = new ButtonGroup();
		bgTerme.add( rbMax );
		bgTerme.add( rbMin );
		rbMin.setSelected( true );

		// Items Hilfe
		JMenuItem help = new JMenuItem( "Hilfe" );
		help.setToolTipText( "Hilfe zu Einstellungen und Begriffen" );
		JMenuItem info = new JMenuItem( "Info" );
		info.setToolTipText( "Allgemeine Informationen" );

		// ActionListener Registrieren
		neu.addActionListener( this );
		oeffnen.addActionListener( this );
		speichern.addActionListener( this );
		beenden.addActionListener( this );
		randomKVD.addActionListener( this );
		slideshow.addActionListener( this );
		rbMax.addActionListener( this );
		rbMin.addActionListener( this );
		help.addActionListener( this );
		info.addActionListener( this );

		// Hinzufügen der Menüpunkte
		kvd.add( neu );
		kvd.addSeparator();
		kvd.add( oeffnen );
		kvd.add( speichern );
		kvd.addSeparator();
		kvd.add( beenden );

		// Hinzufügen der Menüpunkte
		optionen.add( randomKVD );
		optionen.add( slideshow );
		optionen.addSeparator();
		optionen.add( rbMax );
		optionen.add( rbMin );
		optionen.addSeparator();

		// Hinzufügen der Menüpunkte
		hilfe.add( help );
		hilfe.addSeparator();
		hilfe.add( info );

		// Anhängen an die Menüleiste
		add( kvd );
		add( optionen );
		add( hilfe );
	}

	public void actionPerformed( ActionEvent arg )
	{
		// Neue Tabelle wird eingegeben
		if( arg.getActionCommand().equals( "New" ) )
		{
			// Ggf. bevor löschen noch speichern!
			if( saveModel() )
				// Inhalt löschen
				model.deleteModel();
		}
		// Öffnen einer KVD-Datei
		if( arg.getActionCommand().equals( "Open" ) )
		{
			// Ggf. bevor löschen noch speichern!
			if( !saveModel() )
				return;
			try
			{
				// FileChooser öffnen, mit zusätzlichem Filter für KVD-Dateien
				JFileChooser chooser = new JFileChooser();
				chooser.addChoosableFileFilter( new KVFileFilter() );
				// Abbruch im Dialog: nichts laden
				if( chooser.showOpenDialog( this ) != JFileChooser.APPROVE_OPTION )
					return;
				// FileInput/ ObjectInput für öffnen des Models
				try( FileInputStream fis = new FileInputStream( chooser.getSelectedFile().getPath() );
						ObjectInputStream ois = new ObjectInputStream( fis ) )
				{
					// Rekonstruieren des Models
					KVModel temp = (KVModel) ois.readObject();
					// Wiederherstellen der "Daten"
					model.modelReloaded( temp );
				}
			}
			catch( Exception e )
			{
				JOptionPane.showMessageDialog( this, "Fehler: Beim Öffnen der Datei!!", "Error",
						JOptionPane.ERROR_MESSAGE );
			}
		}
		// Speichern einer KVD-Datei
		else if( arg.getActionCommand().equals( "Save" ) )
		{
			try
			{
				// FileChooser öffnen, mit zusätzlichem Filter für KVD-Dateien
				JFileChooser chooser = new JFileChooser();
				chooser.addChoosableFileFilter( new KVFileFilter() );
				// Abbruch im Dialog: nichts speichern
				if( chooser.showSaveDialog( this ) != JFileChooser.APPROVE_OPTION )
					return;
				// Das KVD wird unter einem auswählbarem Ort, Namen abgespeichert
				String pfad = chooser.getSelectedFile().getPath();
				model.speichern( pfad.indexOf( ".kvd" ) > 0 ? pfad : pfad + ".kvd" );
			}
			catch( Exception e )
			{
				JOptionPane.showMessageDialog( this, "Fehler: Beim Speichern der Datei!!", "Error",
						JOptionPane.ERROR_MESSAGE );
			}
		}
		// Beenden der Anwendung
		else if( arg.getActionCommand().equals( "Exit" ) )
		{
			System.exit( 0 );
		}
		// Einstellungen für das Zufalls-KVD
		else if( arg.getActionCommand().equals( "Zufalls KVD" ) )
		{
			new KVRandomKvdDialog( "Einstellung Zufalls-KVD", model );
		}
		// Einstellen der Verzögerung der Slideshow
		else if( arg.getActionCommand().equals( "Slideshow" ) )
		{
			new KVSlideshowTimingDialog( "Einstellung der Verzögerung", model );
		}
		// Maxterm wird eingeblendet
		else if( arg.getActionCommand().equals( "Maxterm (0)" ) )
		{
			model.setMaxterm();
		}
		// Minterm wird eingeblendet
		else if( arg.getActionCommand().equals( "Minterm (1)" ) )
		{
			model.setMinterm();
		}
		// Infodialog wird geöffnet
		else if( arg.getActionCommand().equals( "Info" ) )
		{
			new KVInfoDialog( model );
		}
		// Hilfe-Dialog wird geöffnet
		else if( arg.getActionCommand().equals( "Hilfe" ) )
		{
			new KVHilfeDialog( model );
		}
	}

	/**
	 * Methode, welche das Model speichert
	 * 
	 * @return false, wenn das Speichern fehlschlug und die Daten bleiben sollen
	 */
	public boolean saveModel()
	{
		// Nur nachfragen, wenn Daten vorhanden sind
		if( model.datenVorhanden() )
		{
			// Abfragen, ob man die alten Daten speichern will
			int rc =
					JOptionPane.showConfirmDialog( this,
							"Bei neuer Eingabe gehen Ihre Daten verloren.\n\n Möchten Sie vorher speichern?",
							"Speichern?", JOptionPane.YES_NO_OPTION );
			// Wenn Ja/ Yes, dann Speichern
			if( rc == JOptionPane.YES_OPTION )
			{
				try
				{
					// Innerhalb eines Try-Catch-Blocks arbeiten um Fehler beim speichern (z.B. aus Versehen schreibgeschütztes
					// oder nicht vorhandenes Laufwerk) abzuhandeln
					JFileChooser chooser = new JFileChooser();
					chooser.addChoosableFileFilter( new KVFileFilter() );
					// Abbruch im Dialog: nichts speichern
					if( chooser.showSaveDialog( this ) != JFileChooser.APPROVE_OPTION )
						return true;
					// Das KVD wird unter einem auswählbarem Ort, Namen abgespeichert
					String pfad = chooser.getSelectedFile().getPath();
					model.speichern( pfad.endsWith( ".kvd" ) ? pfad : pfad + ".kvd" );
				}
				catch( Exception e )
				{
					// Fehlernachricht - die Daten bleiben erhalten
					JOptionPane.showMessageDialog( this,
							"Fehler: Beim Speichern der Datei!!", "Error",
							JOptionPane.ERROR_MESSAGE );
					return false;
				}
			}
		}
		return true;
	}
}
