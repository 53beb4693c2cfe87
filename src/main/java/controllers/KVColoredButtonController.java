/*
 * Colours a button for one term of the minimised function and records which cells of the truth
 * table that term covers. The constructor lists every input combination for the model's current
 * variable count, keeps the numbers of those the term implies in marken, and then takes a colour
 * from the shared KVUniqueColorCollection. Hovering makes the button the model's highlight term,
 * and leaving clears it, so the model always knows which term's cells are being pointed at.
 */
package controllers;

import gui.KVUniqueColorCollection;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JButton;

import model.KVModel;

import qmc.MinTerm;
import qmc.QuineException;

public class KVColoredButtonController extends JButton implements MouseListener
{
    private static final long serialVersionUID = 4061003222187805917L;

    private KVModel model;
    
    private Color myColor;
    private ArrayList<Integer> marken;
    private int myColorIndex;
    private String text;
    
    public KVColoredButtonController(KVModel model,String text,MinTerm term) 
    {
    	super(text);
    	this.text=text;
    	this.model=model;
    	addMouseListener(this);
    	marken =new ArrayList<Integer>();

    	// Each i from 0 to 2^n-1 becomes an n-digit binary string, written least significant bit
    	// first and then reversed. For example, with n=3 and i=6 the loop appends "0", "1", "1",
    	// giving "011", and the reverse gives "110".
    	for (int i = 0; i < Math.pow(2, model.getAnzahlVariablen()); i++) 
    	{
    		StringBuffer minterm = new StringBuffer();
    		int iTemp = i;
    		for (int a = model.getAnzahlVariablen() - 1; a >= 0; a--) 
    		{

    			if (iTemp % 2 == 0) 
    			{
    				minterm.append("0");
    			}
    			else 
    			{
    				minterm.append("1");
    			}
    			iTemp = iTemp / 2;
    		}

    		MinTerm compare = new MinTerm(minterm.reverse().toString());

    	
    		try 
    		{
				// Only indices whose minterm the term implies are stored, in ascending order. If
				// implies throws, the trace is printed and that index is left out.
				if (term.implies(compare))
				{
					marken.add(i);
				}
			} catch (QuineException e) {
				e.printStackTrace();
			}
		}
    	// The colour index is read from the collection's count before getColor is called, so it
    	// reflects the count at that moment.
    	myColorIndex=KVUniqueColorCollection.getInstanz().getCount();
    	myColor=KVUniqueColorCollection.getInstanz().getColor();
    	setFont(new Font("TimesRoman",Font.PLAIN,10));
        setBackground(myColor);
        setToolTipText(text);
    }
    
    public int getWertAtIndex(int index)
    {
       return marken.get(index).intValue();
    }
    
    public ArrayList getMarken()
    {
    	return marken;
    }
    
    public Color getColor()
    {
    	return myColor;
    }
    
    public String getTermText()
    {
    	return text;
    }
    
    public int getColorIndex()
    {
    	return myColorIndex;
    }
    

    /**
     *Fuer den Circle wird die aktuelle Farb uebernommen
     *
     *@param e keine Funktion
     */
    public void mouseEntered(MouseEvent e)
    {
		// The model receives the whole button, so it can read marken and the colour from it.
		model.setHighLightTerm(this);
    }

    /**
     *Fuer den Circle wird die Standartfarbe uebernommen
     *
     *@param e keine Funktion
     */			
    public void mouseExited(MouseEvent e)
    {
    	// Null means no term is highlighted any more.
    	model.setHighLightTerm(null);
    }

    public void mouseClicked(MouseEvent arg0) 
    {
    
    }

    public void mousePressed(MouseEvent arg0) 
    {
    
    }

    public void mouseReleased(MouseEvent arg0)
    {
    
    }
    
}
