/*
 * After the first variable in a bracket: only AND is accepted, so a bracketed term needs at least
 * two variables before it can close.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public class DNFStateE extends AbstractState {
    private static final long serialVersionUID = 6378373219921843401L;

    @Override
    public void inputAndOperator(KVFunktionsDialog fd, String addFormel,
            JLabel l) {
        fd.addFormel(addFormel);
        fd.setState(new DNFStateF());
        l.setText("");
    }
}
