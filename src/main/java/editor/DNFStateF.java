/*
 * After AND inside a bracket: only a variable is accepted, leading to DNFStateG, where the bracket
 * may close or continue with AND.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class DNFStateF extends AbstractState {
    private static final long serialVersionUID = 4710366791801887618L;

    @Override
    public void inputVariable(KVFunktionsDialog fd, String addFormel, JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateG());
        l.setText("");
    }
}
