/*
 * Tests the Quine minimizer on terms written as bit strings, with the highest variable first. It
 * checks that don't-cares help to merge terms without needing to be covered, that a cyclic
 * function gives three covering terms, that DNFState shows the constants 0 and 1, and that MinTerm
 * rejects terms of different length.
 */
package qmc;

import static gui.Bedienung.*;
import static org.junit.Assert.*;

import formel.DNFState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import model.KVModel;

import org.junit.Test;

public class QuineTest {
	
	// Terme als Zeichenketten, '-' für eine eliminierte Stelle
	private static List<String> minimiere(String[] einsen, String... dontCares) throws QuineException {
		// Each one is added both as a term and as a required minterm. Don't-cares are added only
		// as terms, so they may be merged but need not be covered. Any value other than 0 or 1 is
		// printed as '-', and einsen must not be empty.
		Quine quine = new Quine();
		for (String t : einsen) {
			quine.addTerm(t);
			quine.addMinTerm(t);
		}
		for (String t : dontCares)
			quine.addTerm(t);
		quine.simplify();
		List<String> terme = new ArrayList<String>();
		for (MinTerm m : quine.getReducedTerms()) {
			String term = "";
			for (int i=0; i<einsen[0].length(); i++)
				term += m.getValueAt(i) == 0 || m.getValueAt(i) == 1 ? "" + m.getValueAt(i) : "-";
			terme.add(term);
		}
		return terme;
	}
	
	@Test
	public void dontCareWirdGenutztAberNieGefordert() throws QuineException {
		// The don't-care 011 completes the block 0--. In the second call, 111 and 110 are not
		// adjacent to 000, so 000 stays on its own.
		assertEquals(Arrays.asList("0--"), minimiere(new String[] {"000", "001", "010"}, "011"));
		assertEquals(Arrays.asList("000"), minimiere(new String[] {"000"}, "111", "110"));
	}
	
	@Test
	public void zyklischeFunktionBrauchtDreiTermeUndUeberdecktAlle() throws QuineException {
		String[] einsen = {"000", "001", "010", "101", "110", "111"};
		List<String> terme = minimiere(einsen);
		assertEquals(3, terme.size());
		for (String eins : einsen) {
			boolean gedeckt = false;
			// Each '-' becomes the regex wildcard '.', so a one is covered if any term matches it.
			for (String term : terme)
				gedeckt |= eins.matches(term.replace('-', '.'));
			assertTrue(eins, gedeckt);
		}
	}
	
	@Test
	public void lauterEinsenGeben1UndKeineEinsen0() {
		KVModel model = new KVModel(2);
		// An empty two-variable model gives the single button "0". After setting all four cells it
		// gives "1".
		assertEquals(Arrays.asList("0"), texte(new DNFState(model), JButton.class));
		for (int i=0; i<4; i++)
			model.setWertFeldAt(i);
		assertEquals(Arrays.asList("1"), texte(new DNFState(model), JButton.class));
	}
	
	@Test
	public void termeUnterschiedlicherLaengeWerdenAbgelehnt() {
		// A two-digit and a three-digit term must make every comparing method throw, not only
		// combination.
		MinTerm zwei = new MinTerm("01"), drei = new MinTerm("011");
		assertThrows(QuineException.class, () -> zwei.differentCount(drei));
		assertThrows(QuineException.class, () -> zwei.isSame(drei));
		assertThrows(QuineException.class, () -> zwei.implies(drei));
		assertThrows(QuineException.class, () -> MinTerm.combination(zwei, drei));
	}
}
