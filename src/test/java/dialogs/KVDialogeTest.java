/*
 * Drives the formula editor and the truth-table dialog of a KVFrame through the Bedienung helpers,
 * then checks the cell values of the KVModel behind it. Each test builds its own model and frame,
 * and the After method disposes every window so the next test starts with no leftover dialog.
 * Buttons that open a modal dialog are pressed with starte and the dialog is then located with
 * warteAuf, since a blocking click would not return while the dialog is open.
 */
package dialogs;

import static gui.Bedienung.*;
import static org.junit.Assert.*;

import gui.KVDiagrammPanel;
import gui.KVFrame;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import model.KVModel;

import org.junit.After;
import org.junit.Test;

public class KVDialogeTest {
    private KVModel model;
    private KVFrame frame;

    @After
    public void schliessen() {
        schliesseAlle();
    }

    /** Öffnet den Formeleditor mit diesem Knopf und gibt dort die Tasten ein */
    private KVFunktionsDialog eingabe(String knopf, String... tasten) {
        starte(knopf(frame, knopf));
        KVFunktionsDialog dialog = warteAuf(KVFunktionsDialog.class);
        tippe(dialog, tasten);
        return dialog;
    }

    /**
     * Only fits three-variable models: it expects exactly cells 0 to 7, with 1 at each given index
     * and 0 elsewhere. For example, pruefeEinsen(5, 6, 7) requires cells 0 to 4 to be 0.
     */
    private void pruefeEinsen(int... einsen) {
        int[] soll = new int[8];
        for (int i : einsen)
            soll[i] = 1;
        for (int i = 0; i < 8; i++)
            assertEquals("Zelle " + i, soll[i], model.getWertFeldAt(i));
    }

    @Test
    public void formelEingabeSetztDieZellenDerFunktion() {
        model = new KVModel(3);
        frame = fenster(model);
        starte(knopf(frame, "Funktion bearbeiten"));
        assertTrue(antworte(JOptionPane.OK_OPTION).contains("selbst eingegebene Funktionen"));

        // "Korrektur" removes the "B" again, so the following "&" arrives at an empty formula, is
        // rejected, and the text area stays at " Y = ".
        KVFunktionsDialog dialog = eingabe("Neue Funktion", "B", "Korrektur", "&");
        JLabel meldung = alle(dialog, JLabel.class).get(0);
        assertTrue(meldung.getText().contains("kann hier nicht eingefügt werden"));
        assertEquals(" Y = ", alle(dialog, JTextArea.class).get(0).getText());
        tippe(dialog, "(", "A", "&", "¬B", ")", "|", "B", "OK");
        // A is the lowest bit of the cell index and B the next one. (A & ¬B) holds in cells 1 and
        // 5, B in cells 2, 3, 6 and 7, and their union gives these six ones.
        pruefeEinsen(1, 2, 3, 5, 6, 7);
        assertEquals(" Y =   (  A  & ¬B  )  |  B", alle(frame, JTextArea.class).get(0).getText());

        eingabe("Neue Funktion", "KNF", "(", "A", "|", "B", ")", "&", "C", "OK");
        // C is bit 2, which selects cells 4 to 7. The clause (A | B) then removes cell 4, leaving
        // 5, 6 and 7.
        pruefeEinsen(5, 6, 7);
        assertEquals("  (  A  |  B  )  &  C", model.getLabelFormel());

        // Nach dem Wechsel DNF -> KNF gehört die alte Eingabe nicht mehr zur Korrektur
        dialog = eingabe("Neue Funktion", "A", "&", "KNF", "Korrektur");
        assertEquals("Formel ist leer!", alle(dialog, JLabel.class).get(0).getText());
        tippe(dialog, "A", "OK");
        // A alone is true in every odd cell.
        pruefeEinsen(1, 3, 5, 7);
    }

    /** Die Y-Knöpfe der Tabelle (ohne OK und die Pfeile der Bildlaufleisten) */
    private List<JButton> zeilen(KVTabelleDialog tabelle) {
        List<JButton> y = alle(tabelle, JButton.class);
        // Keeps only buttons of exactly class JButton, so any JButton subclass is dropped along
        // with the OK button.
        y.removeIf(b -> b.getClass() != JButton.class || b.getText().equals("OK"));
        return y;
    }

    @Test
    public void wahrheitstabelleSetztDieZellen() {
        model = new KVModel(2);
        frame = fenster(model);
        // With two variables, row 1, column 1 is cell 3. Setting it gives the model data, so the
        // next assertion shows that "Neue Tabelle" starts from an empty model.
        klickeZelle(alle(frame, KVDiagrammPanel.class).get(0), 1, 1);
        starte(knopf(frame, "Neue Tabelle"));
        KVTabelleDialog tabelle = warteAuf(KVTabelleDialog.class);
        assertFalse(model.datenVorhanden());
        List<JButton> y = zeilen(tabelle);
        assertEquals(4, y.size());
        // Two clicks cycle the row from 0 through 1 to X, and the model stores X as the value 2.
        klicke(y.get(2));
        klicke(y.get(2));
        assertEquals("X", y.get(2).getText());
        assertEquals(2, model.getWertFeldAt(2));
        klicke(y.get(1));
        klicke(knopf(tabelle, "OK"));
        assertEquals(1, model.getWertFeldAt(1));

        starte(knopf(frame, "Tabelle bearbeiten"));
        tabelle = warteAuf(KVTabelleDialog.class);
        y = zeilen(tabelle);
        assertEquals("1", y.get(1).getText());
        assertEquals("X", y.get(2).getText());
        // A further click wraps X back to 0. The model changes at once, with no OK needed.
        klicke(y.get(2));
        assertEquals("0", y.get(2).getText());
        assertEquals(0, model.getWertFeldAt(2));
    }
}
