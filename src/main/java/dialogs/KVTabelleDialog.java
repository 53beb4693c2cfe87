/*
 * Shows a truth table for the model's current number of variables. It has a header row, then one
 * row per input combination with its index, its bits and a button holding the model's value for
 * that index. Each value button gets its own KVNeueTabelleController bound to the model, that
 * button and the row index, so edits go through that controller. The OK button only closes the
 * dialog.
 */
package dialogs;

import controllers.KVNeueTabelleController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import model.KVModel;

/**
 * Ein Dialog, der eine Wahrheitstabelle fuer ein Karnaugh-/Veitch-Diagramm
 * erstellt.
 */
public class KVTabelleDialog extends KVCenterDialog implements ActionListener {
    private static final long serialVersionUID = 2176344946421875665L;

    /**
     * Konstruiert ein neues Objekt dieser Klasse und befuellt die Tabelle mit
     * den Werten aus dem Model.
     * 
     * @param name
     *            Titel des Dialogs
     * @param kvModel
     *            Model des MVC-Dreiecks
     */
    public KVTabelleDialog(String name, KVModel kvModel) {
        super(name, kvModel.getMainFrame());

        setTitle(name);
        // Closing the window disposes it just as OK does.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        Border lineBorder = BorderFactory.createLineBorder(Color.BLACK);

        JPanel pTabelle = new JPanel(new GridLayout(0, 1));

        // ---------- Erste Zeile, mit "Wert - Variablen - Y" ----------
        JPanel pFirst = new JPanel(new GridLayout(1, kvModel.getAnzahlVariablen() + 2));

        JLabel lWert = new JLabel("Wert");
        lWert.setHorizontalAlignment(JLabel.CENTER);
        pFirst.add(lWert);

        // Labels mit "A - B - C" erzeugen
        for (int i = 0; i < kvModel.getAnzahlVariablen(); i++) {
            // Letters run from highest to lowest: for 3 variables, i = 0, 1, 2 give C, B, A,
            // matching the bits printed most significant first below.
            JLabel varName = new JLabel("" + (char) ('A' + kvModel.getAnzahlVariablen() - i - 1));
            varName.setHorizontalAlignment(JLabel.CENTER);
            pFirst.add(varName);
        }

        // Y-Label
        JLabel lY = new JLabel("Y");
        lY.setHorizontalAlignment(JLabel.CENTER);

        pFirst.setBorder(lineBorder);
        pFirst.add(lY);
        pTabelle.add(pFirst);

        // ---------- Folgende Zeilen ----------
        // ... mit jeweils entsprechendem Inhalt
        for (int i = 0; i < Math.pow(2, kvModel.getAnzahlVariablen()); i++) {
            JPanel pZeile = new JPanel(new GridLayout(0, kvModel.getAnzahlVariablen() + 2));

            // Integer fuer die jeweilige Zeile
            JLabel index = new JLabel("" + i);
            index.setHorizontalAlignment(JLabel.CENTER);

            pZeile.add(index);
            pZeile.setBorder(lineBorder);

            // Hier wird die Dezimalzahl in Binaerzahl umgewandelt
            int wert = i;
            // temp[v] holds bit v, least significant first. Example: i = 6 with 3 variables gives
            // temp = {0, 1, 1}, printed from v = 2 down as 1 1 0.
            int[] temp = new int[kvModel.getAnzahlVariablen()];
            for (int v = 0; v < kvModel.getAnzahlVariablen(); v++) {
                temp[v] = wert % 2;
                wert /= 2;
            }

            // Binaerzahl Stelle fuer Stelle ausgeben
            for (int v = kvModel.getAnzahlVariablen() - 1; v >= 0; v--) {
                JLabel label = new JLabel("" + temp[v]);
                label.setForeground(Color.blue);
                label.setHorizontalAlignment(JLabel.CENTER);
                pZeile.add(label);
            }

            // Y-Wert durch einen Button representiert
            JButton bY = new JButton(kvModel.getWertFeldAt(i) == 2 ? "X" : "" + kvModel.getWertFeldAt(i));
            // The controller receives the row index i, the same index used to read this row's
            // value from the model.
            KVNeueTabelleController control = new KVNeueTabelleController(kvModel, bY, i);
            bY.setForeground(Color.red);

            bY.addActionListener(control);

            pZeile.add(bY);
            pTabelle.add(pZeile);
        }

        JScrollPane spTabelle = new JScrollPane(pTabelle,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        // Dem Unterpanel den OK-Button hinzufuegen
        JPanel pButtons = new JPanel(new GridLayout(1, 1));
        JButton ok = new JButton("OK");
        ok.addActionListener(this);

        pButtons.add(ok);

        // Das Panel dem Dialog hinzufuegen
        if (kvModel.getAnzahlVariablen() < 4) {
            add(spTabelle, BorderLayout.NORTH);
        } else {
            add(spTabelle, BorderLayout.CENTER);
        }
        add(pButtons, BorderLayout.SOUTH);

        this.setVisible(true);
    }

    /**
     * Wenn der OK-Button gedrueckt wird, wird der Dialog geschlossen
     */
    public void actionPerformed(ActionEvent event) {
        // Y changes are already applied through the row controllers, so nothing remains to save
        // here.
        this.dispose();
    }
}
