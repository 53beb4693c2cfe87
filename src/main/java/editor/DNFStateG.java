/*
 * After a variable inside a bracket. A closing bracket ends the term in DNFStateH, and AND goes
 * back to DNFStateF for another variable. OR is rejected, so brackets hold only AND-joined
 * variables.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class DNFStateG extends AbstractState {
    private static final long serialVersionUID = 7427328503850617110L;

    @Override
    public void inputCloseBracket(KVFunktionsDialog fd, String addFormel,
            JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateH());
        l.setText("");
    }

    @Override
    public void inputAndOperator(KVFunktionsDialog fd, String addFormel,
            JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateF());
        l.setText("");
    }
}
