/*
 * Default behaviour for every editor state: each input is rejected by writing a message about the
 * given text into the label, without changing the formula or the state. Subclasses override only
 * the inputs they allow.
 */
package editor;

import dialogs.KVFunktionsDialog;

import java.io.Serializable;

import javax.swing.JLabel;

@SuppressWarnings("serial")
public abstract class AbstractState implements EditorState, Serializable {
    /**
     * The dialog argument is not used here, so a rejected input leaves the current state in place
     * for the next try.
     */
    public void inputAndOperator(KVFunktionsDialog fd, String add, JLabel l) {
        l.setText("' " + add + " ' kann hier nicht eingefügt werden");
    }

    public void inputCloseBracket(KVFunktionsDialog fd, String add, JLabel l) {
        l.setText("' " + add + " ' kann hier nicht eingefügt werden");
    }

    public void inputOpenBracket(KVFunktionsDialog fd, String add, JLabel l) {
        l.setText("' " + add + " ' kann hier nicht eingefügt werden");
    }

    public void inputOrOperator(KVFunktionsDialog fd, String add, JLabel l) {
        l.setText("' " + add + " ' kann hier nicht eingefügt werden");
    }

    public void inputVariable(KVFunktionsDialog fd, String add, JLabel l) {
        l.setText("' " + add + " ' kann hier nicht eingefügt werden");
    }
}
