/*
 * Checks that a DNF with negated literals sets exactly its cells, and that the display string is
 * stored unchanged.
 */
package model;

import static org.junit.Assert.*;

import org.junit.Test;

public class KVModelTest {
	
	@Test
	public void formelMitNegiertenVariablenUndMehrerenTermen() {
		KVModel model = new KVModel(3);
		// ¬A&B: Zellen 2 und 6; C&¬B: Zellen 4 und 5
		model.setFormelIntoModel(" ¬A  &  B  |  C  & ¬B", "¬A&B|C&¬B");
		int[] soll = {0, 0, 1, 0, 1, 1, 1, 0};
		for (int i=0; i<8; i++)
			assertEquals("Zelle " + i, soll[i], model.getWertFeldAt(i));
		assertEquals(" ¬A  &  B  |  C  & ¬B", model.getLabelFormel());
	}
}
