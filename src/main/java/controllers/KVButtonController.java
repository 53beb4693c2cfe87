package controllers;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingConstants;

import model.KVModel;

public class KVButtonController extends JButton implements MouseListener
{
    private static final long serialVersionUID = 7239625932360431343L;
    private KVModel model;
    private int index;
    
    
    /**
     * Konstruktor fuer den KlassenButton
     * 
     * @param model Model welches die Daten enthaelt
     * @param name Aufschrift des Buttons
     */
    public KVButtonController(KVModel model,String name)
    {
        this(model,name,1000);
    }
    
    
    /**
     * Konstruktor fuer den KlassenButton
     * 
     * @param model Model welches die Daten enthaelt
     * @param name Aufschrift des Buttons
     * @param index 	Index ueber den ein Ereignis ausgeloest wird
     */	
    public KVButtonController(KVModel model,String name,int index)
    {
        super(name);
        this.model=model;
        this.index=index;
        addMouseListener(this);
        setToolTipText(name);
        setBackground(Color.LIGHT_GRAY);
        setFont(new Font("TimesRoman",Font.PLAIN,10));
        setHorizontalAlignment(SwingConstants.LEFT);
    }
    
    
    /**
     *Setzt den Wert der Maus auf den aktuellen Button / Mouse auf dem Button
     */
    public void mouseEntered(MouseEvent e)
    {
        model.setCircleIndex(index);
    }
    
    
    /**
     * Keine Funktionalitaet / No Functionality
     */
    public void mouseClicked(MouseEvent e)
    {
        
    }


    /**
     * Setzt den Index der Maus wieder zurueck (Mauswert 1000)
     */
    public void mouseExited(MouseEvent e)
    {
        model.setCircleIndex(1000);
    }
    /**
     * Keine Funktionalitaet / No Functionality
     */
    public void mousePressed(MouseEvent e)
    {
        
    }
    /**
     * Keine Funktionalitaet / No Functionality
     */
    public void mouseReleased(MouseEvent e)
    {
        
    }

}
