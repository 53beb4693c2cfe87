/*
 * Asks for the slideshow delay as one digit of seconds and stores it in the model as milliseconds.
 * Input is handled in keyPressed rather than through the text field. A digit key from 1 to 9 sets the time and
 * shows that digit, and Backspace resets it. Enter writes the time to the model and closes the
 * dialog.
 */
package dialogs;

import controllers.KVPlainDocument;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import model.KVModel;

/**
 * Bietet einen Dialog, in dem ein Wert herausgesucht werden kann. Der Wert steht fuer die Anzahl Sekunden, die
 * waehrend einer Diashow gewartet werden soll
 */
public class KVSlideshowTimingDialog extends KVCenterDialog implements KeyListener {
    private static final long serialVersionUID = 5879391726195274045L;

    /** Referenz auf das Model des Controllers */
    private KVModel model;

    /** Gesuchter Wert */
    private int time;

    /** Zeigt dem Benutzer an, welchen Wert er gerade eingegeben hat */
    private JTextField timingEingabe;

    /**
     * Konstruiert ein neues Objekt dieses Typs. Setzt das Model, den Titel und weitere Initialisierungen
     * durch
     * 
     * @param name
     *            Titel des Dialogs
     * @param kvModel
     *            Model des Controllers
     */
    public KVSlideshowTimingDialog(String name, KVModel kvModel) {
        super(name, kvModel.getMainFrame(), 400, 100);
        this.model = kvModel;
        // Milliseconds; 1000 is the value stored if Enter is pressed before any digit.
        time = 1000;

        // Befuellen
        JPanel center = new JPanel(new GridLayout(1, 2));
        JLabel beschreibung = new JLabel("Verzögerung in Sekunden [1-9]");
        // The pattern admits one digit from 1 to 9.
        KVPlainDocument regExp = new KVPlainDocument("[1-9]");
        timingEingabe = new JTextField();
        timingEingabe.setDocument(regExp);
        timingEingabe.addKeyListener(this);

        center.add(beschreibung);
        center.add(timingEingabe);

        JPanel pHilfe = new JPanel(new GridLayout(2, 1));
        JLabel hilfe = new JLabel("Eingabe bitte mit 'Return' bestätigen");

        hilfe.setHorizontalAlignment(JLabel.CENTER);
        hilfe.setFont(new Font("TimesRoman", Font.PLAIN, 12));

        pHilfe.add(new JLabel(""));
        pHilfe.add(hilfe);

        // Zusammensetzen
        add(center, BorderLayout.CENTER);
        add(pHilfe, BorderLayout.SOUTH);

        this.setVisible(true);
    }

    // ------------------- KeyListener -------------------
    public void keyTyped(KeyEvent event) {}

    public void keyPressed(KeyEvent event) {
        // true wenn eine der Zahlentasten 1 bis 9 gedrueckt wurde
        if (event.getKeyCode() >= KeyEvent.VK_1
                && event.getKeyCode() <= KeyEvent.VK_9) {
            // Example: the 3 key gives VK_3 - VK_0 = 3, so time becomes 3000. Making the field
            // uneditable keeps the typed character from also being inserted, and the text is set
            // directly, so a later digit replaces the shown one instead of appending. Keypad
            // digits have other key codes and are not matched here.
            time = 1000 * (event.getKeyCode() - KeyEvent.VK_0);
            timingEingabe.setEditable(false);
            timingEingabe.setText("" + event.getKeyChar());

            // true wenn BACKSPACE bestaetigt wird
        } else if (event.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            // Backspace makes the field editable again, clears it and restores the 1000 default.
            timingEingabe.setEditable(true);
            timingEingabe.setText("");
            time = 1000;

            // true wenn Enter bestaetigt wird
        } else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            System.out.println("Time " + time);
            // Enter stores whatever time is current, so without a digit it stores 1000.
            model.setSlideshowTiming(time);
            dispose();
        }
    }

    public void keyReleased(KeyEvent event) {}
}
