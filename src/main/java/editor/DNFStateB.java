/*
 * Follows a variable in an unbracketed term. AND waits for another variable in DNFStateC, and OR
 * ends the term and returns to DNFStateA; brackets and variables are rejected.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class DNFStateB extends AbstractState {
    private static final long serialVersionUID = -6061654982296777225L;

    @Override
    public void inputAndOperator(KVFunktionsDialog fd, String addFormel,
            JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateC());
        l.setText("");
    }

    @Override
    public void inputOrOperator(KVFunktionsDialog fd, String addFormel, JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateA());
        l.setText("");
    }
}
