/*
 * After AND in an unbracketed term: only a variable is accepted, returning to DNFStateB so the
 * term can continue or end.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class DNFStateC extends AbstractState {
    private static final long serialVersionUID = -6810603778760941750L;

    @Override
    public void inputVariable(KVFunktionsDialog fd, String addFormel, JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateB());
        l.setText("");
    }
}
