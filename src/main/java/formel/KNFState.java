/*
 * Builds a reduced product-of-sums view. Cells whose value is not 1 are passed to Quine as bit
 * strings, and each reduced term returned after simplify becomes a colored clause button. Buttons
 * are reused across redraws when their text is unchanged, sorted by getMarken count, and then
 * handed to the model.
 */
package formel;

import controllers.KVColoredButtonController;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

import model.KVModel;

import qmc.MinTerm;
import qmc.Quine;
import qmc.QuineException;

public class KNFState extends AbstractFormelState {

	/**
	 * UID
	 */
	private static final long serialVersionUID = 9018918878453410427L;
	/**
	 * Holds the buttons from the previous draw. A clause whose text matches one of them reuses
	 * that button object, so its color stays the same.
	 */
	private ArrayList<KVColoredButtonController> listKV = new ArrayList<>();

	/**
	 * Konstruktor
	 * 
	 * @param model
	 *            model für die Ansicht
	 */
	public KNFState(KVModel model) {
		super(model);
	}

	/**
	 * zeichnet die aktuelle Formel
	 * 
	 */
	public JPanel drawFunktion() {
		JPanel lFormel = new JPanel(new GridLayout(0, 8));
		Quine quine = new Quine();
		ArrayList<KVColoredButtonController> cbList = new ArrayList<>(); // temp
																			// list
		KVColoredButtonController cButton;
		String nullString = "";
		for (int i = 0; i < model.getAnzahlVariablen(); i++)
			nullString += "0";

		for (int i = 0; i < Math.pow(2, model.getAnzahlVariablen()); i++) {
			String term = "", termReverse = "";
			int iTemp = i;
			if (model.getWertFeldAt(i) != 1) {

				for (int a = 0; a < model.getAnzahlVariablen(); a++) {
					if (iTemp % 2 == 0) { // -> 0
						term += '0';
					} else { // -> 1
						term += '1';
					}
					iTemp /= 2;
				}

				// Bits are gathered lowest first, then reversed so position 0 holds the highest
				// bit. With n = 3 and i = 6, term is "011" and termReverse is "110".
				for (int n = term.length() - 1; n >= 0; n--) {
					termReverse += term.charAt(n);
				}
				try {
					quine.addTerm(termReverse);
					// Any value other than 1 goes to addTerm, but only 0 goes to addMinTerm.
					if (model.getWertFeldAt(i) == 0) {
						quine.addMinTerm(termReverse);
					}
				} catch (QuineException e) {
					e.printStackTrace();
				}

			}

		}
		try {
			quine.simplify();
		} catch (QuineException e) {
			e.printStackTrace();
		}
		ArrayList<MinTerm> mini = quine.getReducedTerms();

		for (int i = 0; i < mini.size(); i++) {
			String term = "(";
			boolean firstTerm = true;
			// Because of the reversal, position a names letter 'A'+n-a-1. A 0 gives the plain
			// letter, a 1 the negated one, and any other value adds nothing. With n = 3, values
			// 0,2,1 give "(C v ¬A".
			for (int a = 0; a < model.getAnzahlVariablen(); a++) {
				if (mini.get(i).getValueAt(a) == 0) { // -> 0
					if (!firstTerm) {
						term += " v ";
					}
					term += (char) (65 + model.getAnzahlVariablen() - a - 1);
					firstTerm = false;
				} else if (mini.get(i).getValueAt(a) == 1) { // -> 1
					if (!firstTerm) {
						term += " v ";
					}
					term += "¬";
					term += (char) (65 + model.getAnzahlVariablen() - a - 1);
					firstTerm = false;
				}
			}

			cButton = null;
			if (!term.equals("")) {
				boolean vorhanden = false;
				for (int h = 0; h < listKV.size(); h++) {
					if ((term + ")").equals(listKV.get(h).getTermText())) {
						cButton = listKV.get(h);
						vorhanden = true;
					}
				}

				// New buttons are created until one has a color index not used by any button
				// already collected in this pass.
				while (!vorhanden) {
					cButton = new KVColoredButtonController(model,
							term + ")", mini.get(i));
					vorhanden = true;
					for (int h = 0; h < cbList.size(); h++) {
						if (cButton.getColorIndex() == cbList.get(h)
								.getColorIndex()) {
							vorhanden = false;
						}

					}
				}
			} else {
				cButton = new KVColoredButtonController(model, " 1 ", new MinTerm(nullString));
			}

			cbList.add(cButton);

			cButton.setToolTipText(term);

		}

		// Ohne Klausel ist die Funktion konstant 1
		if (mini.size() == 0) {
			lFormel.add(konstanteFunktion(" 1 "));
		}

		// Sort the list by number of marks.
		// Order descending
		ArrayList<KVColoredButtonController> sortedList = new ArrayList<>();
		int position;
		// Selection sort by getMarken().size(), largest first. The strict < keeps the earlier
		// button on ties, so sizes 2,4,4 come out as 4,4,2 in their original order.
		while (cbList.size() >= 1) {
			position = 0;
			for (int a = 1; a < cbList.size(); a++) {
				if (cbList.get(position).getMarken().size() < cbList.get(a)
						.getMarken().size()) {
					position = a;
				}
			}
			sortedList.add(cbList.get(position));
			cbList.remove(position);
		}
		// Refilled with the sorted buttons so the next redraw can reuse them.
		listKV.clear();
		// Add the buttons of the list to the gui
		for (int i = 0; i < sortedList.size(); i++) {
			lFormel.add(sortedList.get(i));
			listKV.add(sortedList.get(i));
		}

		// Share the colored button list with the model
		model.setColoredButtonList(sortedList);
		// Add function to gui
		add(lFormel, BorderLayout.CENTER);
		return this;
	}

	@Override
	public void modelChanged() {
		// drawFunktion does not clear the panel itself, so this removeAll stops each redraw from
		// stacking another grid.
		removeAll();
		this.drawFunktion();
	}

	@Override
	public void modelMarked() {

	}

	@Override
	public void modelSlide() {

	}

}
