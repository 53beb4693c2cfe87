package formel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import model.KVListener;
import model.KVModel;

public abstract class AbstractFormelState extends JPanel implements KVListener {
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
}
