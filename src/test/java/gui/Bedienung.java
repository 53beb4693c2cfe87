package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import model.KVFileFilter;
import model.KVModel;

/**
 * Bedient die Fenster des Programms wie ein Benutzer: Knöpfe drücken, modale Dialoge abwarten und beantworten.
 */
public final class Bedienung
{
	// MouseEvent wird geladen, bevor ein Fenster offen ist: sonst können das erste new MouseEvent im EDT und das
	// erste Betreten eines Fensters im X-Thread sich gegenseitig blockieren
	static
	{
		MouseEvent.getMouseModifiersText( 0 );
	}

	private Bedienung()
	{
	}

	public static KVFrame fenster( KVModel model )
	{
		return hole( () -> new KVFrame( model ) );
	}

	public static <T> T hole( Callable<T> aufgabe )
	{
		AtomicReference<T> ergebnis = new AtomicReference<>();
		try
		{
			SwingUtilities.invokeAndWait( () -> {
				try
				{
					ergebnis.set( aufgabe.call() );
				}
				catch( Exception e )
				{
					throw new IllegalStateException( e );
				}
			} );
		}
		catch( Exception e )
		{
			throw new IllegalStateException( e );
		}
		return ergebnis.get();
	}

	public static void imEdt( Runnable aufgabe )
	{
		hole( () -> {
			aufgabe.run();
			return null;
		} );
	}

	/** Drückt einen Knopf, der einen modalen Dialog öffnet, ohne auf dessen Ende zu warten */
	public static void starte( AbstractButton knopf )
	{
		SwingUtilities.invokeLater( knopf::doClick );
	}

	public static void klicke( AbstractButton knopf )
	{
		imEdt( knopf::doClick );
	}

	public static <T extends Component> List<T> alle( Component c, Class<T> typ )
	{
		List<T> liste = new ArrayList<>();
		if( typ.isInstance( c ) )
			liste.add( typ.cast( c ) );
		Component[] kinder = c instanceof JMenu ? ( (JMenu) c ).getMenuComponents()
				: c instanceof Container ? ( (Container) c ).getComponents() : new Component[0];
		for( Component kind : kinder )
			liste.addAll( alle( kind, typ ) );
		return liste;
	}

	/** Die Aufschriften aller Knöpfe dieses Typs, ohne Leerzeichen am Rand */
	public static List<String> texte( Component c, Class<? extends AbstractButton> typ )
	{
		List<String> texte = new ArrayList<>();
		for( AbstractButton b : alle( c, typ ) )
			texte.add( b.getText().trim() );
		return texte;
	}

	/** Ein Menüpunkt (kein Menü) der Menüleiste mit dieser Aufschrift */
	public static AbstractButton menuePunkt( Component c, String text )
	{
		for( AbstractButton m : alle( alle( c, KVMenuBar.class ).get( 0 ), AbstractButton.class ) )
			if( !( m instanceof JMenu ) && m.getText().equals( text ) )
				return m;
		throw new AssertionError( "Kein Menüpunkt " + text );
	}

	/** Drückt Knöpfe eines Dialogs; "&", "|", "(", ")" stehen für die Operatorknöpfe des Formeleditors */
	public static void tippe( Component dialog, String... tasten )
	{
		for( String t : tasten )
			klicke( knopf( dialog, t.equals( "&" ) ? " AND '&' " : t.equals( "|" ) ? " OR '|' "
					: t.equals( "(" ) ? " Open Bracket '('" : t.equals( ")" ) ? " Close Bracket ')' " : t ) );
	}

	/** Klickt mit der Maus in die Zelle in Zeile und Spalte des Diagramms */
	public static void klickeZelle( KVDiagrammPanel kvd, int zeile, int spalte )
	{
		imEdt( () -> kvd.dispatchEvent( new MouseEvent( kvd, MouseEvent.MOUSE_CLICKED, 0, 0, 40 * ( spalte + 1 ) + 20,
				40 * ( zeile + 1 ) + 20, 1, false ) ) );
	}

	/** Farbe des Pixels in Zelle (zeile, spalte), dx/dy vom Rand der Zelle entfernt */
	public static int farbe( BufferedImage bild, int zeile, int spalte, int dx, int dy )
	{
		return bild.getRGB( 40 * ( spalte + 1 ) + dx, 40 * ( zeile + 1 ) + dy ) & 0xFFFFFF;
	}

	/** Der Knopf (auch Menüpunkt oder Radiobutton) mit dieser Aufschrift, Leerzeichen am Rand zählen nicht */
	public static AbstractButton knopf( Component c, String text )
	{
		for( AbstractButton b : alle( c, AbstractButton.class ) )
			if( b.getText().trim().equals( text.trim() ) )
				return b;
		throw new AssertionError( "Kein Knopf " + text );
	}

	/** Wartet, bis ein sichtbares Fenster eine Komponente dieses Typs zeigt (oder selbst von diesem Typ ist) */
	public static <T extends Component> T warteAuf( Class<T> typ )
	{
		long ende = System.currentTimeMillis() + 10000;
		while( System.currentTimeMillis() < ende )
		{
			T gefunden = hole( () -> {
				for( Window w : Window.getWindows() )
					if( w.isShowing() && !alle( w, typ ).isEmpty() )
						return alle( w, typ ).get( 0 );
				return null;
			} );
			if( gefunden != null )
				return gefunden;
			warte( 50 );
		}
		throw new AssertionError( "Kein Fenster mit " + typ.getSimpleName() );
	}

	/** Beantwortet die nächste Meldung oder Frage (JOptionPane) und gibt ihren Text zurück */
	public static String antworte( Object wert )
	{
		JOptionPane pane = warteAuf( JOptionPane.class );
		String text = String.valueOf( pane.getMessage() );
		imEdt( () -> pane.setValue( wert ) );
		imEdt( () -> {
		} );
		return text;
	}

	/** Wählt im Dateidialog diese Datei; bei null bricht er ihn ab */
	public static void waehleDatei( File datei )
	{
		JFileChooser chooser = warteAuf( JFileChooser.class );
		imEdt( () -> {
			if( !( chooser.getChoosableFileFilters()[1] instanceof KVFileFilter ) )
				throw new AssertionError( "Kein KVD-Filter" );
			if( datei == null )
				chooser.cancelSelection();
			else
			{
				chooser.setSelectedFile( datei );
				chooser.approveSelection();
			}
		} );
		imEdt( () -> {
		} );
	}

	public static BufferedImage bild( JComponent c )
	{
		BufferedImage bild = new BufferedImage( c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB );
		c.paint( bild.getGraphics() );
		return bild;
	}

	public static void warte( long ms )
	{
		try
		{
			Thread.sleep( ms );
		}
		catch( InterruptedException e )
		{
			Thread.currentThread().interrupt();
		}
	}

	public static void schliesseAlle()
	{
		imEdt( () -> {
			for( Window w : Window.getWindows() )
				w.dispose();
		} );
	}
}
