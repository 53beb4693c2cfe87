/*
 * Lists the model's minterms or maxterms as one button per term, chosen by the model's minterm
 * flag. The list is rebuilt on every modelChanged. Each term's text is built from the bits of its
 * index, with bit a standing for the letter 'A' + a. There are two blank spacer labels before the
 * terms.
 */
package gui;

import controllers.KVButtonController;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import model.KVListener;
import model.KVModel;

public class KVMinMaxTermPanel extends JPanel implements KVListener
{
	private static final long	serialVersionUID	= 2381759823623242965L;

	private KVModel				model;

	public KVMinMaxTermPanel( KVModel model )
	{
		this.model = model;
		// Listener hinzufügen
		model.addKVListener( this );
		// Labels entsprechend anordnen
		setLayout( new GridLayout( 33, 2 ) );

		// With a non-zero row count, GridLayout derives the number of columns from the number of
		// components. Up to 33 components therefore stay in one column, and more spill into
		// further columns.
		if( model.getMinterm() )
			drawMinTerme();
		else
			drawMaxTerme();
	}

	/**
	 * Index i becomes a minterm when its value field is anything other than 0.
	 */
	private void drawMinTerme()
	{
		Border lineBorder = BorderFactory.createLineBorder( Color.BLACK );
		Border titleBorder = BorderFactory.createTitledBorder( lineBorder, "Minterme" );
		setBorder( titleBorder );

		// Alles vom Panel entfernen
		removeAll();
		setToolTipText( "Minterm - Die Variablen sind mit UND verknüpft" );

		// The two wide blank labels take the first two cells and widen the column through their
		// preferred width.
		add( new JLabel( "                                                                       " ) );
		add( new JLabel( "                                                                       " ) );

		// Durchlaufen aller Minterme und eintragen in das Panel je nach Eingabe durch den User
		for( int i = 0; i < Math.pow( 2, model.getAnzahlVariablen() ); i++ )
		{
			// The maxterm list tests != 1, so a value that is neither 0 nor 1 appears in both
			// lists.
			if( model.getWertFeldAt( i ) != 0 )
			{
				// Wenn es ein Minterm ist, dann ausgeben
				String term = "Min " + i + " = ";
				String reverse = " ";
				int iTemp = i;

				// Bits are read least significant first. A set bit adds "  X" and a clear bit adds
				// " ¬X", so each variable adds exactly three characters after the single leading
				// space.
				for( int a = 0; a < model.getAnzahlVariablen(); a++ )
				{
					if( iTemp % 2 == 1 )
					{
						reverse += "  ";
						reverse += (char) ( 'A' + a );
					}
					else
					{
						reverse += " ¬";
						reverse += (char) ( 'A' + a );
					}
					iTemp /= 2;
				}

				// Variablen in umgekehrter Reihenfolge in je drei Zeichen übernehmen
				for( int j = reverse.length() - 1; j >= 2; j -= 3 )
				{
					// Copying three-character groups from the end puts the highest variable first
					// and skips the leading space. For example, with n=3 and i=5 (binary 101),
					// reverse is "   A ¬B  C" and the result is "Min 5 =   C ¬B  A".
					term += reverse.charAt( j - 2 );
					term += reverse.charAt( j - 1 );
					term += reverse.charAt( j );
				}
				// Hinzufügen des Buttons für den Term
				add( new KVButtonController( model, term, i ) );
				term = "";
			}
		}
		// Neu anordnen
		revalidate();
	}

	private void drawMaxTerme()
	{
		Border lineBorder = BorderFactory.createLineBorder( Color.BLACK );
		Border titleBorder = BorderFactory.createTitledBorder( lineBorder, "Maxterme" );
		setBorder( titleBorder );

		removeAll();
		setToolTipText( "Maxterm - Die Variablen sind mit ODER verknüpft" );

		add( new JLabel( "                                                                       " ) );
		add( new JLabel( "                                                                       " ) );

		// Durchlaufen aller Maxterme und eintragen in das Panel je nach Eingabe durch den User
		for( int i = 0; i < Math.pow( 2, model.getAnzahlVariablen() ); i++ )
		{
			// Maxterms invert the polarity, so a clear bit gives the plain letter. The variables
			// are also appended A first without reversal. For example, with n=2 and i=1 the result
			// is "Max 1 =  ¬A  B".
			if( model.getWertFeldAt( i ) != 1 )
			{
				String term = "Max " + i + " = ";
				int iTemp = i;

				for( int a = 0; a < model.getAnzahlVariablen(); a++ )
				{
					if( iTemp % 2 == 0 )
					{
						term += "  ";
						term += (char) ( 'A' + a );
					}
					else
					{
						term += " ¬";
						term += (char) ( 'A' + a );
					}
					iTemp /= 2;
				}

				add( new KVButtonController( model, term, i ) );
				term = "";
			}
		}
		// Neu anordnen
		revalidate();
	}

	public void modelMarked()
	{
	}

	public void modelSlide()
	{
	}

	/**
	 * Every model change triggers a full rebuild by the current minterm flag. modelMarked and
	 * modelSlide are ignored.
	 */
	public void modelChanged()
	{
		if( model.getMinterm() )
			drawMinTerme();
		else
			drawMaxTerme();
	}
}
