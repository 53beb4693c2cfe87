/*
 * Just after an open bracket: only a variable is accepted, moving to KNFStateD, so empty brackets
 * cannot be entered.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class KNFStateC extends AbstractState {
    private static final long serialVersionUID = 2666586953642426932L;

    @Override
    public void inputVariable(KVFunktionsDialog ds, String addFormel, JLabel l) {
        ds.addFormel(addFormel);
        ds.setState(new KNFStateD());
        l.setText("");
    }
}
