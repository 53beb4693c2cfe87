/*
 * After an unbracketed single variable: only AND is accepted, starting the next clause in
 * KNFStateA, so OR needs brackets.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class KNFStateB extends AbstractState {
    private static final long serialVersionUID = -6006719118675486649L;

    @Override
    public void inputAndOperator(KVFunktionsDialog ds, String addFormel,
            JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateA());
        l.setText("");
    }
}
