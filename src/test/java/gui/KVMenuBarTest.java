/*
 * Covers actions reached from the menu bar: saving and reopening a KVD file together with its
 * formula, the help and info dialogs, and random diagrams with set percentages and sizes. Every
 * test opens its own frame, answers file choosers and message boxes through Bedienung, and
 * disposes all windows at the end.
 */
package gui;

import static gui.Bedienung.*;
import static org.junit.Assert.*;

import controllers.KVColoredButtonController;

import dialogs.KVFunktionsDialog;
import dialogs.KVHilfeDialog;
import dialogs.KVInfoDialog;
import dialogs.KVRandomKvdDialog;

import java.io.File;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import model.KVModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KVMenuBarTest
{
	/**
	 * Gives each test a fresh directory, which JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder ordner = new TemporaryFolder();

	@After
	public void schliessen()
	{
		schliesseAlle();
	}

	@Test
	public void gespeichertesKvdKommtMitFormelUndEditorZurueck()
	{
		KVModel model = new KVModel( 3 );
		KVFrame frame = fenster( model );
		starte( knopf( frame, "Neue Funktion" ) );
		// With three variables, A & ¬B sets cells 1 and 5.
		tippe( warteAuf( KVFunktionsDialog.class ), "A", "&", "¬B", "OK" );

		starte( menuePunkt( frame, "Save" ) );
		waehleDatei( new File( ordner.getRoot(), "probe" ) );
		// The file is saved as "probe" and must appear as "probe.kvd", so the extension is
		// appended on saving.
		File datei = new File( ordner.getRoot(), "probe.kvd" );
		assertTrue( datei.isFile() );
		starte( menuePunkt( frame, "Save" ) );
		// A path below the file just written cannot be created, so saving reports an error.
		waehleDatei( new File( datei, "probe" ) );
		assertTrue( antworte( JOptionPane.OK_OPTION ).contains( "Fehler" ) );

		// The cleared diagram has no data, so switching to 2 variables asks nothing. Loading must
		// then bring back the 3 variables from the file.
		klicke( knopf( frame, "KVD-Inhalt loeschen" ) );
		klicke( knopf( frame, "2 Variablen" ) );
		starte( menuePunkt( frame, "Open" ) );
		waehleDatei( datei );
		assertEquals( 3, model.getAnzahlVariablen() );
		assertEquals( "  A  & ¬B", model.getLabelFormel() );
		assertEquals( " Y =   A  & ¬B", alle( frame, JTextArea.class ).get( 0 ).getText() );
		for( int i = 0; i < 8; i++ )
			assertEquals( i == 1 || i == 5 ? 1 : 0, model.getWertFeldAt( i ) );

		// Der Editor setzt die geladene Formel fort: "| C" ist nach "A & ¬B" erlaubt
		starte( knopf( frame, "Funktion bearbeiten" ) );
		tippe( warteAuf( KVFunktionsDialog.class ), "|", "C", "OK" );
		// "| C" adds cells 4 to 7 to the ones already in cells 1 and 5.
		for( int i = 0; i < 8; i++ )
			assertEquals( i == 1 || i >= 4 ? 1 : 0, model.getWertFeldAt( i ) );
	}

	@Test
	public void hilfeUndInfoZeigenIhrenText()
	{
		KVModel model = new KVModel( 2 );
		KVFrame frame = fenster( model );
		starte( menuePunkt( frame, "Hilfe" ) );
		KVHilfeDialog hilfe = warteAuf( KVHilfeDialog.class );
		// Both dialogs must be owned by the main frame.
		assertSame( frame, hilfe.getOwner() );
		assertTrue( alle( hilfe, JTextArea.class ).get( 0 ).getText().startsWith( "H I L F E" ) );
		klicke( knopf( hilfe, "OK" ) );

		starte( menuePunkt( frame, "Info" ) );
		KVInfoDialog info = warteAuf( KVInfoDialog.class );
		assertSame( frame, info.getOwner() );
		assertEquals( "KV-Minimierung", alle( info, JLabel.class ).get( 0 ).getText() );
		klicke( knopf( info, "OK" ) );
		assertFalse( info.isShowing() );
	}

	@Test
	public void zufallsKvdFolgtDenEingestelltenProzenten()
	{
		KVModel model = new KVModel( 6 );
		KVFrame frame = fenster( model );
		starte( menuePunkt( frame, "Zufalls KVD" ) );
		KVRandomKvdDialog dialog = warteAuf( KVRandomKvdDialog.class );
		List<JTextField> felder = alle( dialog, JTextField.class );
		// Percentages of 0 and 90 do not add up to 100. The dialog shows an error, and the model's
		// zero share stays at 50.
		imEdt( () -> {
			felder.get( 0 ).setText( "0" );
			felder.get( 1 ).setText( "90" );
		} );
		starte( knopf( dialog, "OK" ) );
		assertTrue( antworte( JOptionPane.OK_OPTION ).contains( "!= 100" ) );
		assertEquals( 50, model.getRandomNullen() );
		// 0 and 100 are accepted, so every generated cell is 1.
		imEdt( () -> felder.get( 1 ).setText( "100" ) );
		klicke( knopf( dialog, "OK" ) );
		assertFalse( dialog.isShowing() );

		// Zufällige Anzahl der Variablen: der Term "1" deckt jedes Mal alle Zellen der neuen Größe
		for( int n = 0; n < 40; n++ )
		{
			klicke( knopf( frame, "Zufälliges KVD" ) );
			// The random size can change each time, so the number of cells is recomputed as 2 to
			// the power of the variable count.
			int zellen = 1 << model.getAnzahlVariablen();
			for( int i = 0; i < zellen; i++ )
				assertEquals( 1, model.getWertFeldAt( i ) );
			assertEquals( zellen, alle( frame, KVColoredButtonController.class ).get( 0 ).getMarken().size() );
		}

		starte( menuePunkt( frame, "Zufalls KVD" ) );
		dialog = warteAuf( KVRandomKvdDialog.class );
		// With the size fixed, five further random diagrams all keep the current variable count.
		klicke( knopf( dialog, "Anzahl Eingangsvariablen nicht zufällig" ) );
		klicke( knopf( dialog, "OK" ) );
		int variablen = model.getAnzahlVariablen();
		for( int n = 0; n < 5; n++ )
		{
			klicke( knopf( frame, "Zufälliges KVD" ) );
			assertEquals( variablen, model.getAnzahlVariablen() );
		}
	}
}
