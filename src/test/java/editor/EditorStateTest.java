/*
 * Checks that individual DNF and KNF editor states reject given inputs, each writing the same
 * rejection message into the label it was passed.
 */
package editor;

import static org.junit.Assert.*;

import javax.swing.JLabel;

import org.junit.Test;

public class EditorStateTest {

    /** Jede abgelehnte Eingabe meldet sich im Label und lässt den Dialog (hier keiner) unberührt */
    private static void lehntAb(EditorState state, String... eingaben) {
        for (String eingabe : eingaben) {
            JLabel l = new JLabel();
            // The input string selects which state method is called. Anything other than the four
            // operator strings is treated as a variable, for example " ¬B".
            if (eingabe.equals("  &"))
                state.inputAndOperator(null, eingabe, l);
            else if (eingabe.equals("  |"))
                state.inputOrOperator(null, eingabe, l);
            else if (eingabe.equals("  ("))
                state.inputOpenBracket(null, eingabe, l);
            else if (eingabe.equals("  )"))
                state.inputCloseBracket(null, eingabe, l);
            else
                state.inputVariable(null, eingabe, l);
            // The expected text wraps the input, leading spaces included, in "' " and " '". The
            // failure message names the state class and the input, so it is clear which state
            // accepted the input.
            assertEquals(state.getClass().getSimpleName() + eingabe,
                    "' " + eingabe + " ' kann hier nicht eingefügt werden", l.getText());
        }
    }

    @Test
    public void dnfZustaendeLehnenFalscheEingabenAb() {
        lehntAb(new DNFStateA(), "  &", "  |", "  )");
        lehntAb(new DNFStateB(), "  (", "  )", "  A");
        lehntAb(new DNFStateC(), "  &", "  |", "  (");
        lehntAb(new DNFStateD(), "  &", "  (", "  )");
        lehntAb(new DNFStateE(), "  |", "  )", " ¬B");
        lehntAb(new DNFStateG(), "  |", "  A");
        lehntAb(new DNFStateH(), "  &", "  A");
    }

    @Test
    public void knfZustaendeLehnenFalscheEingabenAb() {
        lehntAb(new KNFStateA(), "  &", "  |", "  )");
        lehntAb(new KNFStateB(), "  |", "  (", "  A");
        lehntAb(new KNFStateD(), "  &", "  )");
        lehntAb(new KNFStateF(), "  &", "  A");
        lehntAb(new KNFStateG(), "  |", "  (");
    }
}
