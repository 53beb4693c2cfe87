/*
 * One method per kind of input; each gets the dialog whose formula and state it may change, the
 * text to add, and a label for messages.
 */
package editor;

import dialogs.KVFunktionsDialog;

import javax.swing.JLabel;

public interface EditorState {

    public void inputOpenBracket(KVFunktionsDialog ds, String addFormel, JLabel l);

    public void inputCloseBracket(KVFunktionsDialog ds, String addFormel, JLabel l);

    public void inputVariable(KVFunktionsDialog ds, String addFormel, JLabel l);

    public void inputAndOperator(KVFunktionsDialog ds, String addFormel, JLabel l);

    public void inputOrOperator(KVFunktionsDialog ds, String addFormel, JLabel l);
}
