/*
 * Just after an open bracket: only a variable is accepted, moving to DNFStateE, so an empty
 * bracket cannot be entered.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class DNFStateD extends AbstractState {
    private static final long serialVersionUID = -4428371837284675736L;

    @Override
    public void inputVariable(KVFunktionsDialog fd, String addFormel, JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateE());
        l.setText("");
    }
}
