/*
 * Restricts a text component to input whose every inserted piece fully matches a given regular
 * expression.
 */
package controllers;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class KVPlainDocument extends PlainDocument
{
    private static final long serialVersionUID = 2876859500420241701L;
    private String regExp;
    
    public KVPlainDocument(String regExp)
    {
        this.regExp=regExp;
    }
    
    public void insertString(int offset,String text,AttributeSet attributes) throws BadLocationException
    {
        
        // matches needs the whole inserted string to fit, so a pasted string with one wrong
        // character is dropped entirely, and this happens silently without an exception.
        if(text.matches(regExp))
            super.insertString(offset,text,attributes);
        
    }

}
