/*
 * After the first variable in a bracket: only OR is accepted, so a bracketed clause holds at least
 * two variables.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class KNFStateD extends AbstractState {
    private static final long serialVersionUID = -8767879458186242889L;

    @Override
    public void inputOrOperator(KVFunktionsDialog ds, String addFormel, JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateE());
        l.setText("");
    }
}
