/*
 * Builds a product-of-maxterms view from the KV model. Every cell index whose value is not 1
 * becomes a parenthesised clause button, with a tooltip of the same text. When every cell is 1, a
 * single " 1 " button is shown instead.
 */
package formel;

import controllers.KVButtonController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import model.KVModel;

public class AKNFState extends AbstractFormelState {

	/**
	 * UID
	 */
	private static final long serialVersionUID = -5293293313566141223L;

	/**
	 * Konstruktor
	 * 
	 * @param model
	 *            model für die Ansicht
	 */
	public AKNFState(KVModel model) {
		super(model);
	}

	/**
	 * zeichnet die aktuelle Formel
	 * 
	 */
	public JPanel drawFunktion() {
		this.removeAll();
		boolean setOperator = false;
		boolean one = true;
		JPanel lFormel = new JPanel(new GridLayout(0, 8));

		String term = "(";
		for (int i = 0; i < Math.pow(2, model.getAnzahlVariablen()); i++) {
			if (model.getWertFeldAt(i) != 1) {
				one = false;
				int iTemp = i;
				// The first clause uses the initial "(". Later clauses reset term to "(" so text
				// from earlier cells is not carried over.
				if (setOperator) {
					term = "(";
				}

				// Literals are the negation of the ADNF case: a set bit gives ¬, a clear bit the
				// plain letter, and "v" goes before every literal but the first. With three
				// variables, i = 5 (binary 101) gives "(¬AvBv¬C)".
				for (int a = 0; a < model.getAnzahlVariablen(); a++) {
					if (iTemp % 2 == 0) { // -> 0

						if (a != 0) {
							term += "v";
						}
						term += (char) (65 + a);
					} else { // -> 1

						if (a != 0) {
							term += "v";
						}
						term += "¬";
						term += (char) (65 + a);
					}
					iTemp /= 2;
				}
				setOperator = true;
				term += ")";
				KVButtonController button = new KVButtonController(model, term,
						i);

				button.setForeground(Color.BLACK);
				button.setHorizontalAlignment(SwingConstants.CENTER);
				button.setToolTipText(term);
				lFormel.add(button);
			}
		}
		if (one) {
			KVButtonController button = new KVButtonController(model, " 1 ");

			button.setForeground(Color.BLACK);
			button.setHorizontalAlignment(SwingConstants.CENTER);
			button.setToolTipText(term);
			lFormel.add(button);
		}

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
