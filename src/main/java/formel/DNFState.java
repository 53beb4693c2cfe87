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

public class DNFState extends AbstractFormelState {

	/**
	 * UID
	 */
	private static final long serialVersionUID = 2740880174806367476L;
	private ArrayList<KVColoredButtonController> listKV = new ArrayList<>();

	/**
	 * Konstruktor
	 * 
	 * @param model
	 *            model für die Ansicht
	 */
	public DNFState(KVModel model) {
		super(model);
		this.drawFunktion();
	}

	/**
	 * zeichnet die aktuelle Formel
	 * 
	 */
	public JPanel drawFunktion() {
		JPanel lFormel = new JPanel(new GridLayout(0, 8));

		Quine quine = new Quine();
		ArrayList<KVColoredButtonController> cbList = new ArrayList<>(); // temp list
		KVColoredButtonController cButton;
		
		// Build the minimum terms
		for (int i = 0; i < Math.pow(2, model.getAnzahlVariablen()); i++) {
			String term = "", termReverse = "";
			int iTemp = i;
			if (model.getWertFeldAt(i) != 0) {
				for (int a = 0; a < model.getAnzahlVariablen(); a++) {
					if (iTemp % 2 == 0) { // -> 0
						term += '0';
					} else { // -> 1
						term += '1';
					}
					iTemp /= 2;
				}

				for (int n = term.length() - 1; n >= 0; n--) {
					termReverse += term.charAt(n);
				}
				try {
					// Add the term with 0 and 1s to the minimum term list.
					quine.addTerm(termReverse);
					if (model.getWertFeldAt(i) == 1) {
						// Only fields with value 1 are added as minimum terms
						quine.addMinTerm(termReverse);
					}
				} catch (QuineException e) {
					e.printStackTrace();
				}

			}
		}
		// Reduce all minimum terms
		try {
			quine.simplify();
		} catch (QuineException e) {
			e.printStackTrace();
		}
		// Get the reduced terms
		ArrayList<MinTerm> mini = quine.getReducedTerms();

		// String representation
		boolean operator = false;

		// Add the reduced term to layout (GUI)
		for (int i = 0; i < mini.size(); i++) {
			String term = "";
			boolean ifTermOne = true;
			if (operator) {
				term += "v  ";
			}

			for (int a = 0; a < model.getAnzahlVariablen(); a++) {
				if (mini.get(i).getValueAt(a) == 1) { // -> 1
					term += (char) (65 + model.getAnzahlVariablen() - a - 1);
					ifTermOne = false;
					operator = true;
				} else if (mini.get(i).getValueAt(a) == 0) // -> 0
				{
					term += "¬";
					term += (char) (65 + model.getAnzahlVariablen() - a - 1);
					ifTermOne = false;
					operator = true;
				}
			}

			if (ifTermOne == true) {
				term = "1";
			}

			// Get the colored button, if the reduced term is already in the list.
			boolean vorhanden = false;
			cButton = null;
			for (int h = 0; h < listKV.size(); h++) {
				if (term.equals(listKV.get(h).getTermText())) {
					cButton = listKV.get(h);
					vorhanden = true;
				}
			}

			// Get a colored button with a unique color
			while (!vorhanden) {
				cButton = new KVColoredButtonController(model, term, mini.get(i));
				vorhanden = true;
				for (int h = 0; h < cbList.size(); h++) {
					if (cButton.getColorIndex() == cbList.get(h).getColorIndex()) {
						vorhanden = false;
					}
				}
			}
			cbList.add(cButton);
		}

		if (mini.size() == 0) {
			lFormel.add(konstanteFunktion(" 0 "));
		}

		// Sort the list by number of marks.
		// Order descending
		ArrayList<KVColoredButtonController> sortedList = new ArrayList<>();
		int position;
		while (cbList.size() >= 1) {
			position = 0;
			for (int a = 1; a < cbList.size(); a++) {
				if (cbList.get(position).getMarken().size() < cbList.get(a).getMarken().size()) {
					position = a;
				}
			}
			sortedList.add(cbList.get(position));
			cbList.remove(position);
		}
		listKV.clear();
		// Add the buttons of the list to the gui
		for (int j = 0; j < sortedList.size(); j++) {
			lFormel.add(sortedList.get(j));
			listKV.add(sortedList.get(j));
		}

		// Share the colored button list with the model
		model.setColoredButtonList(sortedList);
		// Add function to gui
		add(lFormel, BorderLayout.CENTER);
		return this;
	}

	@Override
	public void modelChanged() {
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
