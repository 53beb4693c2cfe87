/*
 * Builds a sum-of-minterms view from the KV model. Every cell index whose value is not 0 becomes
 * one button labelled with its full minterm, and the buttons are laid out eight per row. When no
 * such cell exists, a single " 0 " button is shown instead. modelChanged rebuilds and revalidates
 * the panel.
 */
package formel;

import controllers.KVButtonController;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import model.KVModel;

public class ADNFState extends AbstractFormelState {

	/**
	 * UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Konstruktor
	 * 
	 * @param model
	 *            model für die Ansicht
	 */
	public ADNFState(KVModel model) {
		super(model);
	}

	/**
	 * zeichnet die aktuelle Formel
	 * 
	 */
	public JPanel drawFunktion() {
		this.removeAll();
		boolean zero = true;
		boolean setOperator = false;
		JPanel lFormel = new JPanel(new GridLayout(0, 8));
		String term = "";
		// Each index i in 0..2^n-1 is one cell, and bit a of i (lowest bit first) is the value of
		// letter 'A'+a. With three variables, i = 5 (binary 101) gives " A¬B C": a set bit adds a
		// space before the letter, a clear bit adds ¬.
		for (int i = 0; i < Math.pow(2, model.getAnzahlVariablen()); i++) {
			if (model.getWertFeldAt(i) != 0) {
				int iTemp = i;
				// The first term has no prefix. Each later term restarts from "v ", so term is
				// reset rather than growing across cells.
				if (setOperator) {
					term = "v ";
				}

				for (int a = 0; a < model.getAnzahlVariablen(); a++) {
					if (iTemp % 2 == 0) { // -> 0
						term += "¬";
						term += (char) (65 + a);
					} else { // -> 1
						term += " ";
						term += (char) (65 + a);
					}
					iTemp /= 2;
				}
				setOperator = true;
				KVButtonController button = new KVButtonController(model, term,
						i);

				button.setHorizontalAlignment(SwingConstants.CENTER);
				lFormel.add(button);
				zero = false;
			}
		}

		if (zero == true) {
			KVButtonController zeroButton = new KVButtonController(model, " 0 ");

			zeroButton.setHorizontalAlignment(SwingConstants.CENTER);
			lFormel.add(zeroButton);
		}

		add(lFormel, BorderLayout.CENTER);
		return this;
	}

	@Override
	public void modelChanged() {
		removeAll();
		this.drawFunktion();
		this.revalidate();
	}

	@Override
	public void modelMarked() {

	}

	@Override
	public void modelSlide() {

	}

}
