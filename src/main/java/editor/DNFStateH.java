/*
 * After a closing bracket: only OR is accepted, returning to DNFStateA, so a bracketed term cannot
 * be followed by AND.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class DNFStateH extends AbstractState {
    private static final long serialVersionUID = 7246178783561252082L;

    @Override
    public void inputOrOperator(KVFunktionsDialog fd, String addFormel, JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateA());
        l.setText("");
    }
}
