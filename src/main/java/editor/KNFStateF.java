/*
 * After a variable inside a bracket. A closing bracket ends the clause in KNFStateG, and OR
 * returns to KNFStateE for another variable. AND is rejected, so brackets hold only OR-joined
 * variables.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class KNFStateF extends AbstractState {
    private static final long serialVersionUID = -3789056935535557444L;

    @Override
    public void inputCloseBracket(KVFunktionsDialog ds, String addFormel,
            JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateG());
        l.setText("");
    }

    @Override
    public void inputOrOperator(KVFunktionsDialog ds, String addFormel, JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateE());
        l.setText("");
    }
}
