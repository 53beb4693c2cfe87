/*
 * Lets the user set how random truth-table values are generated: whether the number of input
 * variables is random, whether don't cares appear, and the percentages of zeros, ones and don't
 * cares. Every radio button, text field and button reports to actionPerformed, which tells them
 * apart by their action command. Radio choices are written to the shared KVModel at once. The
 * three percentages are written only when OK or Enter passes the check that they sum to 100.
 * Cancel just closes the dialog.
 */
package dialogs;

import controllers.KVPlainDocument;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import model.KVModel;

public class KVRandomKvdDialog extends KVCenterDialog implements ActionListener {
    private static final long serialVersionUID = -7358563922991381863L;

    private KVModel model;
    /**
     * Percentage inputs; their contents are read only when the dialog is confirmed, and tfDontCare
     * is editable only while don't cares are enabled.
     */
    private JTextField tfNullen;
    private JTextField tfEinsen;
    private JTextField tfDontCare;

    public KVRandomKvdDialog(String name, KVModel kvModel) {
        super(name, kvModel.getMainFrame(), 600, 300);

        this.model = kvModel;
        Font font = new Font("TimesRoman", Font.PLAIN, 14);

        // Anzahl Eingangsvariablen
        ButtonGroup bgVariablen = new ButtonGroup();
        JRadioButton rbRandomVar = new JRadioButton("Anzahl Eingangsvariablen zufällig");
        JRadioButton rbNotRandomVar = new JRadioButton("Anzahl Eingangsvariablen nicht zufällig");
        rbRandomVar.setFont(font);
        rbNotRandomVar.setFont(font);

        // Preselects the buttons from the model so the dialog opens showing the current settings.
        if (kvModel.getRandomVariablen()) {
            rbRandomVar.setSelected(true);
        } else {
            rbNotRandomVar.setSelected(true);
        }

        // actionPerformed identifies a button by its label text, so each label here must match the
        // string compared there exactly.
        rbRandomVar.addActionListener(this);
        rbNotRandomVar.addActionListener(this);

        bgVariablen.add(rbRandomVar);
        bgVariablen.add(rbNotRandomVar);

        // Don't Cares
        ButtonGroup bgDontCare = new ButtonGroup();
        JRadioButton rbDontCare = new JRadioButton("Don't cares erzeugen");
        JRadioButton rbNoDontCare = new JRadioButton("Keine don't cares erzeugen");
        rbDontCare.setFont(font);
        rbNoDontCare.setFont(font);

        if (kvModel.getDontCare()) {
            rbDontCare.setSelected(true);
        } else {
            rbNoDontCare.setSelected(true);
        }

        rbDontCare.addActionListener(this);
        rbNoDontCare.addActionListener(this);

        bgDontCare.add(rbDontCare);
        bgDontCare.add(rbNoDontCare);

        // Textfelder
        JLabel lNuller = new JLabel("Anzahl 0-en in Prozent (0-99)");
        JLabel lEinser = new JLabel("Anzahl 1-er in Prozent (0-99)");
        JLabel lDontCare = new JLabel("Anzahl Don't care int Prozent (0-99)");
        tfNullen = new JTextField(kvModel.getRandomNullen());
        tfEinsen = new JTextField(kvModel.getRandomEinsen());
        tfDontCare = new JTextField(kvModel.getRandomDontCare());
        // Pressing Enter in a field fires an action whose command is the field's digits; that
        // matches no label, so it takes the confirm branch.
        tfNullen.addActionListener(this);
        tfEinsen.addActionListener(this);
        tfDontCare.addActionListener(this);
        tfNullen.setDocument(new KVPlainDocument("[0-9]*"));
        tfEinsen.setDocument(new KVPlainDocument("[0-9]*"));
        tfDontCare.setDocument(new KVPlainDocument("[0-9]*"));
        // The text is set only after setDocument, because replacing the document drops whatever
        // the old one held.
        tfNullen.setText("" + kvModel.getRandomNullen());
        tfEinsen.setText("" + kvModel.getRandomEinsen());
        tfDontCare.setText("" + kvModel.getRandomDontCare());
        tfDontCare.setEditable(kvModel.getDontCare());

        // Buttons
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Abbrechen");
        ok.addActionListener(this);
        cancel.addActionListener(this);

        // Zusammensetzen
        JPanel pSelection = new JPanel(new GridLayout(0, 2));

        pSelection.add(rbRandomVar);
        pSelection.add(rbNotRandomVar);
        pSelection.add(rbNoDontCare);
        pSelection.add(rbDontCare);
        pSelection.add(lNuller);
        pSelection.add(tfNullen);
        pSelection.add(lEinser);
        pSelection.add(tfEinsen);
        pSelection.add(lDontCare);
        pSelection.add(tfDontCare);
        pSelection.add(ok);
        pSelection.add(cancel);

        add(pSelection);
        this.setVisible(true);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String source = event.getActionCommand();

        if (source.equals("Anzahl Eingangsvariablen zufällig")) {
            model.setRandomVariablen(true);
        } else if (source.equals("Anzahl Eingangsvariablen nicht zufällig")) {
            model.setRandomVariablen(false);
        } else if (source.equals("Don't cares erzeugen")) {
            model.setDontCare(true);
            tfDontCare.setEditable(true);
        } else if (source.equals("Keine don't cares erzeugen")) {
            // Turning don't cares off also zeroes their percentage in the model and in the field,
            // so confirming then needs zeros plus ones to equal 100.
            model.setDontCare(false);
            model.setRandomDontCare(0);
            tfDontCare.setText("0");
            tfDontCare.setEditable(false);
        } else if (source.equals("Abbrechen")) {
            // Cancel leaves the stored percentages untouched, but radio choices made meanwhile are
            // already in the model.
            dispose();
        } else {
            int dontCare, nullen, einsen;
            try {
                dontCare = Integer.parseInt(tfDontCare.getText());
                nullen = Integer.parseInt(tfNullen.getText());
                einsen = Integer.parseInt(tfEinsen.getText());
            } catch (NumberFormatException e) {
                // Ein leeres Feld gibt keine Summe von 100: die Fehlermeldung unten
                dontCare = nullen = einsen = 0;
            }

            // Example: 40 + 50 + 10 is accepted; 40 + 50 + 0 gives 90, so the error is shown and
            // the method returns with the dialog still open and the model unchanged.
            if ((dontCare + nullen + einsen) != 100) {
                JOptionPane.showMessageDialog(this, "Fehler: 1er + 0en + DontCare != 100\n\n" +
                        "Bitte neue Werte eingeben!!",
                        "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            model.setRandomDontCare(dontCare);
            model.setRandomNullen(nullen);
            model.setRandomEinsen(einsen);
            dispose();
        }
    }


}
