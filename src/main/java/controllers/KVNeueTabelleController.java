package controllers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import model.KVModel;

public class KVNeueTabelleController implements ActionListener
{
    private KVModel model;
    private int index;
    private JButton referenz;
    

    
    /**Konstruktor bei dem alle Felder gesetzt werden (Model mit den Funktionsdaten,
     * Referenz auf den Knopf, index des Knopfes)
     * 
     * @param model speichert
     * @param referenz
     * @param index
     */
    public KVNeueTabelleController(KVModel model,JButton referenz,int index)
    {
        this.model=model;
        this.index=index;
        this.referenz=referenz;
    }
    
    
    /**
     *Bewirkt das erhoehen des Wertes in der Tabelle beim Knopfdruck
     *
     *@param e keine Funktion
     */
    public void actionPerformed(ActionEvent e)
    {
        model.setWertFeldAt(index);
        int wert=model.getWertFeldAt(index);
        
        if(wert==2)
            referenz.setText("X");
        else
            referenz.setText(model.getWertFeldAt(index)+"");
    }

}
