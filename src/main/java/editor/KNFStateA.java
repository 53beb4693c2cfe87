/*
 * Start of a clause in the conjunctive form, reached after an AND: an open bracket leads to
 * KNFStateC, and a single variable leads to KNFStateB.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class KNFStateA extends AbstractState {
    private static final long serialVersionUID = -555977365646433055L;

    @Override
    public void inputOpenBracket(KVFunktionsDialog ds, String addFormel,
            JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateC());
        l.setText("");
    }

    @Override
    public void inputVariable(KVFunktionsDialog ds, String addFormel, JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateB());
        l.setText("");
    }
}
