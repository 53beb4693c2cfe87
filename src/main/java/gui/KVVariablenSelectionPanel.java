/*
 * Shows one radio button for each variable count from 2 to 6 in a titled single-column grid, and
 * registers with the model so that the selection follows the model's variable count. When the user
 * picks a new count, the digit is read from the button's action command. If cells hold data, the
 * user is offered a save before the change. Cancelling the file dialog or a failed save restores
 * the previous selection through modelChanged and leaves the model untouched.
 */
package gui;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import model.KVFileFilter;
import model.KVListener;
import model.KVModel;

public class KVVariablenSelectionPanel extends JPanel implements ActionListener,KVListener {
	private static final long serialVersionUID = 8219518042024990950L;
	
	private KVModel model;
	private JRadioButton rbField[];
	
	public KVVariablenSelectionPanel(KVModel kvModel) {
		this.setLayout(new GridLayout(0, 1));
		
		Border border = BorderFactory.createLineBorder(Color.BLACK);
		Border titleBorder=BorderFactory.createTitledBorder(border, "KV-Diagramm Größe");
		setBorder(titleBorder);
		
		model = kvModel;
		model.addKVListener(this);
		
		rbField = new JRadioButton[5];
		
		ButtonGroup bg = new ButtonGroup();
		
		// Slot i-2 holds the button for i variables, so counts 2..6 map to indices 0..4; only the
		// button matching the model's current count starts selected.
		for (int i = 2; i <= 6; i++) {
			rbField[i-2] = new JRadioButton(i + " Variablen");
			rbField[i-2].setToolTipText("Anzahl der Variablen im KVD");
			if(i == kvModel.getAnzahlVariablen())
				rbField[i-2].setSelected(true);
			rbField[i-2].addActionListener(this);
			rbField[i-2].setHorizontalAlignment(JRadioButton.LEFT);
			bg.add(rbField[i-2]);
			this.add(rbField[i-2]);
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		String quelle = event.getActionCommand();
		// With no explicit action command, Swing uses the button text, e.g. "4 Variablen";
		// subtracting 48 turns the character '4' into 4, which works because every count is one
		// digit.
		int anzahlVariablen = quelle.charAt(0) - 48;
		// Dieselbe Größe noch einmal gewählt: die Daten bleiben
		if(anzahlVariablen == model.getAnzahlVariablen())
			return;
		
		if(model.datenVorhanden()) {
			int rc;
			rc = JOptionPane.showConfirmDialog(this, "Wenn Sie die Anzahl der Variablen umstellen\ngehen Ihre Daten verloren.\n\n Möchten Sie vorher speichern?", "Speichern?", JOptionPane.YES_NO_OPTION);
			
			if(rc == JOptionPane.YES_OPTION) {
				try {
					JFileChooser chooser = new JFileChooser();
					chooser.addChoosableFileFilter(new KVFileFilter());
	 
					// Abbruch im Dialog: die Anzahl der Variablen bleibt
					if(chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
						// Swing has already moved the selection to the clicked button, so the
						// button of the unchanged count is selected again.
						modelChanged();
						return;
					}
					
					String pfad = chooser.getSelectedFile().getPath();
					// A missing extension is appended, e.g. "daten" becomes "daten.kvd", while
					// "daten.kvd" is kept as is.
					model.speichern(pfad.endsWith(".kvd") ? pfad : pfad+".kvd");
				} catch(Exception e) {
					// Nicht gespeichert: die Daten und die Anzahl der Variablen bleiben
					JOptionPane.showMessageDialog(this, "Fehler: Beim Speichern der Datei!!", "Error", JOptionPane.ERROR_MESSAGE);
					modelChanged();
					return;
				}
			}
		}
		
		// Reached when there was no data, the user declined saving, or the save succeeded; the
		// model clears all cells and notifies listeners, including this panel.
		model.setAnzahlVariablen(anzahlVariablen);
	}

	@Override
	public void modelChanged() {
		// Assumes the model's count lies in 2..6; any other value falls outside the five-button
		// array.
		rbField[model.getAnzahlVariablen()-2].setSelected(true);
	}

	@Override
	public void modelMarked() {
		
	}

	@Override
	public void modelSlide() {
		
	}
}
