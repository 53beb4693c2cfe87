/*
 * Base panel for the formula views. It keeps the KVModel and uses BorderLayout, so subclasses
 * place their grid in CENTER. Subclasses must supply drawFunktion and the KVListener callbacks.
 */
package formel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JPanel;

import model.KVListener;
import model.KVModel;

public abstract class AbstractFormelState extends JPanel implements KVListener {
	/**
	 * Shared with subclasses, whose drawFunktion reads the variable count and cell values from it.
	 */
	protected KVModel model;

	public AbstractFormelState(KVModel model) {
		this.setLayout(new BorderLayout());

		// Set the model
		this.model = model;
	}

	/**
	 * zeichnet die aktuelle Formel
	 * 
	 */
	public abstract JPanel drawFunktion();

	/**
	 * Knopf für eine konstante Funktion, " 0 " oder " 1 "
	 */
	protected JButton konstanteFunktion(String wert) {
		JButton button = new JButton(wert);
		button.setBackground(Color.LIGHT_GRAY);
		button.setFont(new Font("TimesRoman", Font.PLAIN, 10));
		return button;
	}
}
