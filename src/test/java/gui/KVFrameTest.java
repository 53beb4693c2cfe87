/*
 * Runs the main window with a real KVModel and checks the result of each user action through the
 * model, the button texts of the solution and term panels, and pixels of the painted diagram.
 * oeffne builds the model and frame and sets the starting ones. Pixel positions assume 40-pixel
 * cells that start one cell away from the panel's top-left corner, the same grid that
 * Bedienung.klickeZelle and farbe use. Every test ends by disposing all windows.
 */
package gui;

import static gui.Bedienung.*;
import static org.junit.Assert.*;

import controllers.KVButtonController;
import controllers.KVColoredButtonController;

import java.awt.AWTException;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import model.KVModel;

import org.junit.After;
import org.junit.Test;

import dialogs.KVSlideshowTimingDialog;

public class KVFrameTest
{
	/**
	 * Plain 24-bit RGB values, to compare against pixels whose alpha has been masked off.
	 */
	private static final int WEISS = 0xFFFFFF, ROT = 0xFF0000;

	private KVModel model;
	private KVFrame frame;
	private KVDiagrammPanel kvd;

	/**
	 * Each click sets a cell from 0 to 1. The index is mapped to row zelle / 2 and column zelle %
	 * 2, which matches only the two-variable layout. For example, cell 3 is row 1, column 1.
	 */
	private void oeffne( int variablen, int... einsen )
	{
		model = new KVModel( variablen );
		frame = fenster( model );
		kvd = alle( frame, KVDiagrammPanel.class ).get( 0 );
		// 2 Variablen: Zellen 0 1 / 2 3
		for( int zelle : einsen )
			klickeZelle( kvd, zelle / 2, zelle % 2 );
	}

	/**
	 * The coloured buttons are the terms of the minimized solution, listed in panel order.
	 */
	private List<KVColoredButtonController> loesung()
	{
		return alle( frame, KVColoredButtonController.class );
	}

	private List<String> terme( Class<? extends JComponent> panel, Class<? extends JButton> typ )
	{
		return texte( alle( frame, panel ).get( 0 ), typ );
	}

	/**
	 * Sends a synthetic mouse-entered event. The tests call it inside hole, so the event is
	 * handled on the event thread before the diagram is painted.
	 */
	private void betrete( JComponent c )
	{
		c.dispatchEvent( new MouseEvent( c, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false ) );
	}

	@After
	public void schliessen()
	{
		schliesseAlle();
	}

	@Test
	public void groesseFragtBeiDatenNachSpeichernUndZeichntNeu()
	{
		oeffne( 2, 1 );
		// Dieselbe Größe: keine Frage, die Daten bleiben
		starte( knopf( frame, "2 Variablen" ) );
		// Only the main frame is showing, so choosing the current size opened no question.
		assertEquals( 1L, (long) hole( () -> Arrays.stream( Window.getWindows() ).filter( Window::isShowing ).count() ) );
		assertEquals( 1, model.getWertFeldAt( 1 ) );
		// Speichern abgebrochen oder fehlgeschlagen: Größe und Daten bleiben
		for( File datei : new File[] { null, new File( "pom.xml", "probe" ) } )
		{
			// The loop runs twice. A null file cancels the save dialog, and a path below the file
			// "pom.xml" cannot be written, which brings up an error message. In both cases the
			// switch is dropped: size, data and the selected radio button stay at 2 variables.
			starte( knopf( frame, "3 Variablen" ) );
			antworte( JOptionPane.YES_OPTION );
			waehleDatei( datei );
			if( datei != null )
				assertTrue( antworte( JOptionPane.OK_OPTION ).contains( "Fehler" ) );
			assertEquals( 2, model.getAnzahlVariablen() );
			assertEquals( 1, model.getWertFeldAt( 1 ) );
			assertTrue( knopf( frame, "2 Variablen" ).isSelected() );
		}
		starte( knopf( frame, "3 Variablen" ) );
		// Declining to save applies the new size and discards the old cells.
		assertTrue( antworte( JOptionPane.NO_OPTION ).contains( "Anzahl der Variablen" ) );
		assertEquals( 3, model.getAnzahlVariablen() );
		assertFalse( model.datenVorhanden() );
		// 3 Variablen: vier Spalten, Zelle 5 in Zeile 0, Spalte 2
		klickeZelle( kvd, 0, 2 );
		assertEquals( 1, model.getWertFeldAt( 5 ) );
		BufferedImage bild = hole( () -> bild( kvd ) );
		assertEquals( 0, bild.getRGB( 200, 60 ) & 0xFFFFFF );
		// Cell 5 now holds a 1, so shrinking asks again. Answering No again discards the cells and
		// applies the size.
		starte( knopf( frame, "2 Variablen" ) ); // fragt wegen Zelle 5
		antworte( JOptionPane.NO_OPTION );
		assertEquals( 2, model.getAnzahlVariablen() );
	}

	@Test
	public void zelleWechseltZwischenNullEinsUndX()
	{
		oeffne( 2, 1 );
		assertEquals( 1, model.getWertFeldAt( 1 ) );
		// Cell 1 alone has A = 1 and B = 0, which gives the single term ¬BA.
		assertEquals( Arrays.asList( "¬BA" ), terme( KVFunktionPanel.class, KVColoredButtonController.class ) );
		assertTrue( terme( KVMinMaxTermPanel.class, KVButtonController.class ).get( 0 ).startsWith( "Min 1 =" ) );
		klickeZelle( kvd, 0, 1 );
		// A second click turns the 1 into X (value 2). With no ones left, the solution is the
		// plain constant "0" button.
		assertEquals( 2, model.getWertFeldAt( 1 ) );
		assertEquals( Arrays.asList( "0" ), terme( KVFunktionPanel.class, JButton.class ) );
		klickeZelle( kvd, 0, 1 );
		assertEquals( 0, model.getWertFeldAt( 1 ) );
		// After the third click the cell is 0, so the minterm list is empty.
		assertTrue( terme( KVMinMaxTermPanel.class, KVButtonController.class ).isEmpty() );
	}

	@Test
	public void minimierteDnfUndKnfFuellenIhreZellen()
	{
		oeffne( 3 );
		// 3 Variablen: Zeile 0 = 0 1 5 4, Zeile 1 = 2 3 7 6; Einsen bei 0, 1, 2 und X bei 3
		klickeZelle( kvd, 0, 0 );
		klickeZelle( kvd, 0, 1 );
		klickeZelle( kvd, 1, 0 );
		klickeZelle( kvd, 1, 1 );
		klickeZelle( kvd, 1, 1 );
		// The ones in cells 0, 1 and 2 and the don't-care in cell 3 together form the block where
		// C = 0. This gives the single term ¬C, and its marks include the X cell.
		assertEquals( 1, loesung().size() );
		KVColoredButtonController term = loesung().get( 0 );
		assertEquals( "¬C", term.getTermText() );
		assertEquals( Arrays.asList( 0, 1, 2, 3 ), term.getMarken() );
		BufferedImage bild = hole( () -> bild( kvd ) );
		int farbe = term.getColor().getRGB() & 0xFFFFFF;
		// Cell 3 (row 1, column 1) is painted in the term's colour 8 pixels inside its corner.
		// Cell 5 (row 0, column 2) lies outside the term and is not.
		assertEquals( farbe, farbe( bild, 1, 1, 8, 8 ) );
		assertNotEquals( farbe, farbe( bild, 0, 2, 8, 8 ) );

		// The KNF covers the zero cells 4 to 7 with the clause (¬C).
		klicke( knopf( frame, "KNF (0)" ) );
		term = loesung().get( 0 );
		assertEquals( "(¬C)", term.getTermText() );
		assertEquals( Arrays.asList( 4, 5, 6, 7 ), term.getMarken() );
		bild = hole( () -> bild( kvd ) );
		assertEquals( term.getColor().getRGB() & 0xFFFFFF, farbe( bild, 0, 2, 8, 8 ) );
		// Überall 1 (oder X): die KNF ist die Konstante 1
		for( int spalte = 2; spalte < 4; spalte++ )
		{
			// These clicks set cells 5, 4, 7 and 6 to 1. With no zero cell left, the KNF is the
			// constant 1.
			klickeZelle( kvd, 0, spalte );
			klickeZelle( kvd, 1, spalte );
		}
		assertEquals( Arrays.asList( "1" ), terme( KVFunktionPanel.class, JButton.class ) );
	}

	@Test
	public void kanonischeFormenZeigenJedenMinUndMaxterm()
	{
		oeffne( 2, 1, 2, 3 );
		klicke( knopf( frame, "ADNF/ DKF (1)" ) );
		// The ones in cells 1, 2 and 3 each give one full term, in cell order: A¬B, ¬A B, A B.
		assertEquals( Arrays.asList( "A¬B", "v ¬A B", "v  A B" ), terme( KVFunktionPanel.class, KVButtonController.class ) );
		klicke( knopf( frame, "AKNF/ KKF (0)" ) );
		// Cell 0 is the only zero, so the canonical KNF is the single clause (AvB).
		assertEquals( Arrays.asList( "(AvB)" ), terme( KVFunktionPanel.class, KVButtonController.class ) );
	}

	@Test
	public void termlisteZeigtMintermeOderMaxterme()
	{
		oeffne( 2, 1, 2, 3 );
		List<String> min = terme( KVMinMaxTermPanel.class, KVButtonController.class );
		assertEquals( 3, min.size() );
		assertTrue( min.get( 2 ).startsWith( "Min 3 =" ) );
		// The maxterm view lists only the zero cell, Max 0. Switching back to DNF restores the
		// same three minterm texts.
		klicke( menuePunkt( frame, "Maxterm (0)" ) );
		List<String> max = terme( KVMinMaxTermPanel.class, KVButtonController.class );
		assertEquals( 1, max.size() );
		assertTrue( max.get( 0 ).startsWith( "Max 0 =" ) );
		klicke( knopf( frame, "DNF (1)" ) );
		assertEquals( min, terme( KVMinMaxTermPanel.class, KVButtonController.class ) );
	}

	@Test
	public void mausUeberTermMarkiertSeineZellen()
	{
		oeffne( 2, 1, 2, 3 );
		// A deckt die Zellen 1 und 3, B die Zellen 2 und 3
		KVColoredButtonController a = loesung().get( 0 );
		// The hover event and the painting happen in a single event-thread task, so the image
		// shows the hover state.
		BufferedImage bild = hole( () -> {
			betrete( a );
			return bild( kvd );
		} );
		// Hovering term A makes cell 1, which A covers, white at the corner pixel. Cell 2, outside
		// A, is not white.
		assertEquals( WEISS, farbe( bild, 0, 1, 3, 3 ) );
		assertNotEquals( WEISS, farbe( bild, 1, 0, 3, 3 ) );

		// The second button of the minterm list is Min 2. Hovering it paints pixel (39, 20), on
		// the right edge of cell 2, red, while the same pixel of cell 1 stays another colour.
		KVButtonController min2 = alle( alle( frame, KVMinMaxTermPanel.class ).get( 0 ), KVButtonController.class ).get( 1 );
		bild = hole( () -> {
			betrete( min2 );
			return bild( kvd );
		} );
		assertEquals( ROT, farbe( bild, 1, 0, 39, 20 ) );
		assertNotEquals( ROT, farbe( bild, 0, 1, 39, 20 ) );
	}

	@Test
	public void slideshowFuelltDieTermeNacheinander() throws AWTException
	{
		oeffne( 2, 1, 2, 3 );
		starte( menuePunkt( frame, "Slideshow" ) );
		JTextField feld = alle( warteAuf( KVSlideshowTimingDialog.class ), JTextField.class ).get( 0 );
		for( int taste : new int[] { KeyEvent.VK_2, KeyEvent.VK_ENTER } )
			imEdt( () -> feld.dispatchEvent( new KeyEvent( feld, KeyEvent.KEY_PRESSED, 0, 0, taste, (char) taste ) ) );
		assertEquals( 2000, model.getSlideshowTiming() );

		int farbeA = loesung().get( 0 ).getColor().getRGB() & 0xFFFFFF;
		int farbeB = loesung().get( 1 ).getColor().getRGB() & 0xFFFFFF;
		// The slideshow changes colours over time, so the Robot reads real screen pixels instead
		// of repainting into an image. The first sample point is inside cell 1 (covered by A) and
		// the second inside cell 2 (covered by B).
		Robot robot = new Robot();
		Point p = hole( kvd::getLocationOnScreen );
		klicke( knopf( alle( frame, KVButtonSelectionPanel.class ).get( 0 ), "Slideshow" ) );
		// nurA records the first moment only A's colour shows. beide records the first later
		// moment both colours show. The loop gives up after 8 seconds.
		long nurA = 0, beide = 0, ende = System.currentTimeMillis() + 8000;
		while( beide == 0 && System.currentTimeMillis() < ende )
		{
			boolean a = ( robot.getPixelColor( p.x + 80 + 8, p.y + 40 + 8 ).getRGB() & 0xFFFFFF ) == farbeA;
			boolean b = ( robot.getPixelColor( p.x + 40 + 8, p.y + 80 + 8 ).getRGB() & 0xFFFFFF ) == farbeB;
			if( a && !b && nurA == 0 )
				nurA = System.currentTimeMillis();
			if( a && b && nurA != 0 )
				beide = System.currentTimeMillis();
			warte( 50 );
		}
		assertTrue( "erst A, dann A und B", nurA != 0 && beide != 0 );
		// More than 1500 ms between the two moments fits the 2000 ms step, with some slack for
		// sampling and scheduling.
		assertTrue( beide - nurA > 1500 );
	}

	@Test
	public void loeschenUndNeuLeerenDasDiagramm()
	{
		oeffne( 2, 1, 3 );
		// A formula is set directly on the event thread, so the test can check that clearing the
		// diagram also empties the stored formula.
		imEdt( () -> model.setFormelIntoModel( "  A", "A" ) );
		klicke( knopf( frame, "KVD-Inhalt loeschen" ) );
		assertFalse( model.datenVorhanden() );
		assertEquals( "", model.getLabelFormel() );
		assertEquals( Arrays.asList( "0" ), terme( KVFunktionPanel.class, JButton.class ) );

		// Row 1, column 0 is cell 2. Setting it gives "New" data to ask about.
		klickeZelle( kvd, 1, 0 );
		// Speichern fehlgeschlagen: das Programm läuft weiter, die Daten bleiben
		starte( menuePunkt( frame, "New" ) );
		antworte( JOptionPane.YES_OPTION );
		// The save target lies below an existing file, so saving fails, an error is shown, and the
		// data stays.
		waehleDatei( new File( "pom.xml", "probe" ) );
		assertTrue( antworte( JOptionPane.OK_OPTION ).contains( "Fehler" ) );
		assertTrue( model.datenVorhanden() );
		starte( menuePunkt( frame, "New" ) );
		// Declining to save empties the diagram.
		assertTrue( antworte( JOptionPane.NO_OPTION ).contains( "speichern" ) );
		assertFalse( model.datenVorhanden() );
	}
}
