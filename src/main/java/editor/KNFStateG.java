/*
 * After a closing bracket: only AND is accepted, returning to KNFStateA for the next clause.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class KNFStateG extends AbstractState {
    private static final long serialVersionUID = 3441849368274207135L;

    @Override
    public void inputAndOperator(KVFunktionsDialog ds, String addFormel,
            JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateA());
        l.setText("");
    }
}
