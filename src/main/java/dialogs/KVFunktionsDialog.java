/*
 * A modal dialog in which a Boolean formula is built only with buttons, in DNF or in KNF. Each
 * variable, bracket or operator press is passed to the current EditorState, together with the
 * dialog and the status label. Those state objects can then report back through setState and
 * addFormel. undoList is a stack of the states reached, kept in step with funktionForTArea. The
 * Korrektur button pops one state and three characters. On OK the text is turned into the form the
 * model expects, stored with the state history, and the dialog closes.
 */
package dialogs;

import editor.DNFStateA;
import editor.DNFStateB;
import editor.DNFStateH;
import editor.EditorState;
import editor.KNFStateA;
import editor.KNFStateB;
import editor.KNFStateG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import model.KVModel;

public class KVFunktionsDialog extends KVCenterDialog implements ActionListener
{
    private static final long serialVersionUID = -3335593015781650413L;
    private KVModel model;
    private String funktionForTArea;
    private JTextArea lFunktion;
    private JLabel lState;
    
    private EditorState state;
    private JButton ok;
  
    private ArrayList<EditorState> undoList;
    
    /**Constructor der Klasse welche direkt den Dialog erzeugt
     * 
     * @param name
     * @param model
     */
    public KVFunktionsDialog(String name,KVModel model)
    {
    	super(name,model.getMainFrame(),700,300);
    	this.model=model;
    	// The dialog starts from the model's current formula, so reopening it continues the
    	// earlier input.
    	funktionForTArea=model.getLabelFormel();
    	
    	undoList=new ArrayList<EditorState>();
    	
    	// The model's saved states are copied into a new list, so undo can go back past inputs
    	// made the last time the dialog was open.
    	for(int i=0;i<model.getStates().size();i++)
    	    undoList.add(model.getStates().get(i));
    		
    	// With no history the input starts in the DNF start state. Otherwise it resumes in the
    	// last state reached, even though the DNF radio button is always shown as selected.
    	if(undoList.size()==0)
		{
			state=new DNFStateA();
			undoList.add(state);
		}
		else
			state=undoList.get(undoList.size()-1);
    	
    	Border lineBorder=BorderFactory.createLineBorder(Color.BLACK);
    	Border titleBorder1=BorderFactory.createTitledBorder(lineBorder, "Schaltfunktion");
    	Border titleBorder2=BorderFactory.createTitledBorder(lineBorder, "Eingabe");
    	Border titleBorder3=BorderFactory.createTitledBorder(lineBorder, "Bitte Eingabeformat wählen");
    	
    	
    //*************Auswahl Buttons**********************    	
    	JPanel pNorth=new JPanel(new GridLayout(1,2));
    	pNorth.setBorder(titleBorder3);
    	ButtonGroup bg=new ButtonGroup();
    	JRadioButton rbDNF=new JRadioButton("DNF");
    	JRadioButton rbKNF=new JRadioButton("KNF");
    	rbDNF.addActionListener(this);
    	rbKNF.addActionListener(this);
    	rbDNF.setSelected(true);
    	bg.add(rbDNF);
    	bg.add(rbKNF);
    	pNorth.add(rbDNF);
    	pNorth.add(rbKNF);
    //*****************CenterPanel***********************
    	JPanel pCenter=new JPanel(new BorderLayout());
    	//*******Panel Schaltfunktion mit Titel und Formel***************
    		JPanel pFormel=new JPanel(new GridLayout(0,1));
     			
     		lFunktion=new JTextArea(" Y = "+funktionForTArea);
     		lFunktion.setLineWrap(true);
     		lFunktion.setEditable(false); 
     		lState=new JLabel("");
     		lState.setHorizontalAlignment(SwingConstants.CENTER);
     		lState.setForeground(Color.RED);
     		pFormel.setBorder(titleBorder1);
     		pFormel.add(lFunktion);
     		pFormel.add(lState);
     	//*******Panel Eingabe mit Titel Variablen und Operatoren***********
     		JPanel pVariablen=new JPanel(new GridLayout(0,model.getAnzahlVariablen()));
    		JButton temp;  	
    		// The first pass adds the plain variables and the second the negated ones. Both count
    		// down from the highest letter: with 4 variables, 65+i-1 gives D, C, B, A. Each
    		// button's text, which is also its action command, is three characters long, such as "
    		// D" or " ¬D". That length matches the operator commands below and the three
    		// characters that removeLastInput drops.
    		for(int a=0;a<=1;a++)
    		{
    	  		for(int i=model.getAnzahlVariablen();i>0;i--)
    	  		{
    	  			if(a==0)
    	  			{
    	  				temp=new JButton ("  "+((char) (65+i-1)));
    	  				temp.addActionListener(this);
    	  				pVariablen.add(temp);
    	  			}
    	  			else
    	  			{
    	  				temp=new JButton (" ¬"+((char) (65+i-1)));
    	  				temp.addActionListener(this);
    	  				pVariablen.add(temp);
    	  			}
    	  		}
    		}
     	
    		JPanel pOperatoren=new JPanel(new GridLayout(0,5));
		     JButton bAnd = new JButton(" AND '&' ");
		     JButton bOr = new JButton(" OR '|' ");
		     JButton bOpenBracket = new JButton(" Open Bracket '('");
		     JButton bCloseBracket = new JButton(" Close Bracket ')' ");
		     JButton bUndo= new JButton("Korrektur");
		     bAnd.addActionListener(this);
		     // These three-character commands are the tokens that stateInput compares against. The
		     // undo button keeps its text "Korrektur" as its command.
		     bAnd.setActionCommand("  &");
		     bOr.setActionCommand("  |");
		     bOr.addActionListener(this);
		     bOpenBracket.setActionCommand("  (");
		     bOpenBracket.addActionListener(this);
		     bCloseBracket.setActionCommand("  )");
		     bCloseBracket.addActionListener(this);
		     bUndo.addActionListener(this);
		     pOperatoren.add(bAnd);
		     pOperatoren.add(bOr);
		     pOperatoren.add(bOpenBracket);
		     pOperatoren.add(bCloseBracket);
		     pOperatoren.add(bUndo);
		   
    	JPanel pEdit=new JPanel(new BorderLayout());
    	pEdit.setBorder(titleBorder2);
    	pEdit.add(pVariablen,BorderLayout.CENTER);
    	pEdit.add(pOperatoren,BorderLayout.SOUTH);
    	JPanel pAbstand=new JPanel();
    	pCenter.add(pFormel,BorderLayout.NORTH);
     	pCenter.add(pEdit,BorderLayout.CENTER);
     	pCenter.add(pAbstand,BorderLayout.SOUTH);
    	
    	
    	
    //*******************SouthPanel*****************
     	JPanel pSouth=new JPanel(new GridLayout(1,2));
     		// OK is kept in a field so that setState and setUndoState can switch it on only in the
     		// states that accept the formula.
     		ok=new JButton("OK");
     		JButton cancel=new JButton("Abbrechen");
     		ok.addActionListener(this);
     		cancel.addActionListener(this);
     		pSouth.add(ok);
     		pSouth.add(cancel);
    	
    //*****Anlegen des Dialogs**********
    	    add(pNorth,BorderLayout.NORTH);
    	    add(pCenter,BorderLayout.CENTER);
    	    add(pSouth,BorderLayout.SOUTH);
    	    setVisible(true);
    }
      
    
    public int getVariablenAnzahl()
    {
        return model.getAnzahlVariablen();
    }
    
   
    
   
   
    /**
     * Called for a new input: the state is pushed onto undoList, and OK is enabled only in
     * DNFStateB, DNFStateH, KNFStateB or KNFStateG.
     */
    public void setState(EditorState state)
    {
    	this.state=state;
    	undoList.add(state);
    	if( state instanceof DNFStateB ||
    	    state instanceof DNFStateH || 
    	    state instanceof KNFStateB || 
    	    state instanceof KNFStateG )
    	    ok.setEnabled(true);
    	else
    	    ok.setEnabled(false);
   }
    
    
    /**
     * Same check as setState but without pushing, because after an undo the state is already the
     * top of undoList.
     */
    public void setUndoState(EditorState state)
    {
        this.state=state;
    	if( state instanceof DNFStateB ||
    	    state instanceof DNFStateH || 
    	    state instanceof KNFStateB || 
    	    state instanceof KNFStateG )
    	    ok.setEnabled(true);
    	else
    	    ok.setEnabled(false);
        
        
    }
    
    /**
     * Appends to the formula text and refreshes the display. The display always shows the prefix "
     * Y = ".
     */
    public void addFormel(String add)
    {
        funktionForTArea+=add;
        lFunktion.setText(" Y = "+funktionForTArea);
    }
    
    
    /** 
     * Erstellt aus der Liste (stack) der bisherigen EingabeZustande, die jeweils Statusobjekte speichern,
     * die Formel ohne die letzten Eingaben 
     */
    public void removeLastInput()
    {
    	// The bottom entry is the start state and is never removed, so with one entry there is
    	// nothing to undo. Otherwise the last three characters are cut off: for example, "  A  &"
    	// becomes "  A". A text shorter than three characters becomes empty.
    	if(undoList.size()>1)
    	{     
		    String deleteFormel="";
		    for(int i=0;i<(funktionForTArea.length()-3);i++)
		            deleteFormel+= funktionForTArea.charAt(i);
		    
    		System.out.println(" Size for AL "+undoList.size());
		    
		    funktionForTArea=deleteFormel;
		    lFunktion.setText(" Y = "+funktionForTArea);
		    undoList.remove(undoList.size()-1);
		    setUndoState(undoList.get(undoList.size()-1));
    	}
    	else
    	    lState.setText("Formel ist leer!");
    }
    
    
    
    /**
     *Uebernimmt das Drucken auf die Knoepfe des Dialogs,
     *
     *@param e Name des Knopfes der gedrueckt wurde
     */
    
    public void actionPerformed(ActionEvent e)
    {
    	
    	// The radio buttons send "DNF" or "KNF", and the dialog buttons send "OK", "Abbrechen" or
    	// "Korrektur". Any other command is a formula token.
    	String source=e.getActionCommand();
    	
    	if(source.equals("OK"))
    	{
    	    
    	    // The model is cleared before the new formula and states are written into it.
    	    model.deleteModel();
    	    
			String newFormel = "";

			// For a DNF, spaces and brackets are stripped and the rest is kept: "  A  &  ¬B"
			// becomes "A&¬B".
			if (state instanceof DNFStateB || state instanceof DNFStateH)
			{
				for (int i = 0; i < funktionForTArea.length(); i++) 
				{
					if (funktionForTArea.charAt(i) != ' '
							&& funktionForTArea.charAt(i) != '('
							&& funktionForTArea.charAt(i) != ')') 
					{
						newFormel += funktionForTArea.charAt(i);
					}
				}
			}
			else 
			{
				// For a KNF, every literal is negated, & and | are swapped, and spaces and
				// brackets are dropped. For example, "  (  A  |  ¬B  )" becomes "¬A&B". A '¬'
				// takes the next character and skips it through ++i. Only the letters A to F are
				// recognised as variables.
				for (int i = 0; i < funktionForTArea.length(); i++) 
				{
					if (funktionForTArea.charAt(i) >= 'A'
					        && funktionForTArea.charAt(i) <= 'F') 
					{
					    newFormel += "¬" + funktionForTArea.charAt(i);
					} 
					else if (funktionForTArea.charAt(i) == '¬') 
					{
					    newFormel += "" + funktionForTArea.charAt(++i);
					} 
					else if (funktionForTArea.charAt(i) == '|')
					{
						newFormel += "&";
					} 
					else if (funktionForTArea.charAt(i) == '&') 
					{
						newFormel += "|";

					}
				}
		    }

			// The state history is stored, so the next dialog can resume or undo from here.
			model.setStates(undoList);
			model.setFormelIntoModel(funktionForTArea,newFormel);
			// Die umgeformte KNF beschreibt die negierte Funktion
			if (state instanceof KNFStateB || state instanceof KNFStateG)
				model.negiereFeld();
			dispose();
		}
    	     
    	else if(source.equals("Abbrechen"))
    	{
    		dispose();
    	}
    	else if(source.equals("Korrektur"))
    	{
    		removeLastInput();
    		lFunktion.setText(" Y = "+funktionForTArea);
    	}
    	else if(source.equals("DNF"))
    	{
    		// Switching to DNF discards the formula typed so far and restarts from the DNF start
    		// state.
    		JRadioButton temp=(JRadioButton)e.getSource();
    		temp.setSelected(true);
    		state=new DNFStateA();
    		// Die Eingaben der verworfenen Formel gehören nicht mehr in die Korrekturliste
    		undoList.clear();
    		undoList.add(state);
    		funktionForTArea="";
    		lFunktion.setText(" Y = "+funktionForTArea);
    	}
    	
    	else if(source.equals("KNF"))
    	{
    		// Switching to KNF likewise discards the formula and restarts from the KNF start
    		// state.
    		JRadioButton temp=(JRadioButton)e.getSource();
    		temp.setSelected(true);
    		state=new KNFStateA();
    		// Die Eingaben der verworfenen Formel gehören nicht mehr in die Korrekturliste
    		undoList.clear();
    		undoList.add(state);
    		funktionForTArea="";
    		lFunktion.setText(" Y = "+funktionForTArea);
    	}
    	else
    	{
    		stateInput(source);
    	}
    	
    }
    
    
    /**
     * Sends a token to the matching method of the current state. Any command that is not a bracket
     * or an operator is treated as a variable, plain or negated.
     */
    private void stateInput(String source)
    {
        if(source.equals("  ("))
        	state.inputOpenBracket(this,source,lState);
        else if(source.equals("  )"))
        	state.inputCloseBracket(this,source,lState);
        else if(source.equals("  &"))
        	state.inputAndOperator(this,source,lState);
        else if(source.equals("  |"))
		    state.inputOrOperator(this,source,lState);
        else
		    state.inputVariable(this,source,lState);
        
    }
    
    
}
