/*
 * Starts the real application through main, finds its window by title, and checks its menus and
 * the titles of its bordered panels. All windows are closed before and after the test.
 */
package start;

import static gui.Bedienung.*;
import static org.junit.Assert.*;

import gui.KVDiagrammPanel;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProjektMainTest
{
	// Auch der erste Test ohne Hilfsfenster lädt Bedienung, bevor main ein Fenster öffnet
	@Before
	public void vorher()
	{
		schliesseAlle();
	}

	@After
	public void schliessen()
	{
		schliesseAlle();
	}

	@Test
	public void startOeffnetDasHauptfensterMitAllenPanels()
	{
		ProjektMain.main( new String[0] );
		// Looks for a showing frame with this title on the event thread. It returns null if there
		// is none, which fails the next assertion.
		Frame frame = hole( () -> {
			for( Frame f : Frame.getFrames() )
				if( f.isShowing() && f.getTitle().equals( "KVD Minimierung" ) )
					return f;
			return null;
		} );
		assertNotNull( frame );
		List<String> menues = new ArrayList<>();
		for( JMenu m : alle( frame, JMenu.class ) )
			menues.add( m.getText() );
		assertEquals( Arrays.asList( "KVD", "Optionen", "Info" ), menues );
		assertNotNull( menuePunkt( frame, "Exit" ) );
		List<String> titel = new ArrayList<>();
		// Collects the title of every TitledBorder in the frame. containsAll then ignores order
		// and any extra titled panels.
		for( JComponent c : alle( frame, JComponent.class ) )
			if( c.getBorder() instanceof TitledBorder )
				titel.add( ( (TitledBorder) c.getBorder() ).getTitle() );
		assertTrue( titel.containsAll( Arrays.asList( "KV-Diagramm Größe", "Formeldarstellung", "Eingabe-Modi",
				"Karnaugh Veitch Diagramm", "Minterme", "Eingegebene Formel", "Lösung" ) ) );
		assertTrue( alle( frame, KVDiagrammPanel.class ).get( 0 ).isShowing() );
	}
}
