/*
 * After OR inside a bracket: only a variable is accepted, leading to KNFStateF, where the bracket
 * may close or continue.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class KNFStateE extends AbstractState {
    private static final long serialVersionUID = 2974898755094166004L;

    @Override
    public void inputVariable(KVFunktionsDialog ds, String addFormel, JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateF());
        l.setText("");
    }
}
