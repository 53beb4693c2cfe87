/*
 * Start of a disjunctive term, reached after an OR: an open bracket leads to DNFStateD, and a
 * variable leads to DNFStateB.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class DNFStateA extends AbstractState {
    private static final long serialVersionUID = -8554467857105179165L;

    @Override
    public void inputOpenBracket(KVFunktionsDialog fd, String addFormel,
            JLabel l) {
        // Clearing the label removes any earlier rejection message.
        fd.addFormel(addFormel);
        fd.setState(new DNFStateD());
        l.setText("");
    }

    @Override
    public void inputVariable(KVFunktionsDialog fd, String addFormel, JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateB());
        l.setText("");
    }
}
