/*
 * Holds a KV diagram as 2^n cell values (0, 1 or 2, where 2 is kept apart from 0 and 1 by
 * negiereFeld), together with a label, a list of editor states and transient view and
 * random-generation settings. Mutators that change the cells or the term mode call modelChanged,
 * while highlight and circle changes call modelMarked, and each of these loops over the registered
 * KVListener instances. speichern serialises the object, so only the variable count, cells, label
 * and states reach the file. modelReloaded copies those four values from a loaded model into the
 * live instance, which keeps its listeners.
 */
package model;

import controllers.KVColoredButtonController;

import editor.EditorState;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JFrame;

/**
 * Das Model vom Kernveitsch.
 *
 */
public class KVModel implements Serializable {
	/**
	 * Die Serial ID
	 */
	private static final long serialVersionUID = -933763470781611879L;

	/**
	 * Die Anzahl der Variablen
	 */
	private int anzahlVariablen;
	
	/**
	 * Das Feld, in dem gespeichert ist welches KVFeld was ist
	 */
	private int[] feld;
	
	/**
	 * Das Label, welches oben gesetzt werden kann
	 */
	private String labelFunktion;
	
	/**
	 * Alle States, welche Schritt für Schritt gespeichert wurden
	 */
	private ArrayList<EditorState> states;
	
	
	/**
	 * Transient fields are skipped by speichern; a deserialised instance has 0, false or null in
	 * them instead of the constructor's defaults.
	 */
	private transient int slideShowTiming;
	private transient ArrayList<KVListener> listener;

	private transient boolean minterm;
	private transient boolean maxterm;

	private transient ArrayList<KVColoredButtonController> cbList;
	/**
	 * Der aktuelle zu hervorhebende Term
	 */
	private transient KVColoredButtonController highLightTerm;
	private transient boolean variablen;
	private transient boolean dontCare;
	private transient int randomNullen;
	private transient int randomEinsen;
	private transient int randomDontCare;
	private transient int circleIndex;
	
	private transient JFrame papa;
	
	
	public KVModel() {
		this(4);
	}
	
	public KVModel(int anzahlVariablen) {
		this.anzahlVariablen = anzahlVariablen;
		double feldGroesse = Math.pow(2, anzahlVariablen);
		
		variablen = true;
		dontCare = false;
		randomNullen = 50;
		randomEinsen = 50;
		randomDontCare = 0;
		
		labelFunktion = "";
		
		slideShowTiming = 1000;
		circleIndex = 1000;
		
		maxterm = false;
		minterm = true;
		
		//Neue Liste der States
		states = new ArrayList<EditorState>();
		
		//Neue Liste der Buttons
		cbList =  new ArrayList<KVColoredButtonController>();
		highLightTerm = null;
		
		// Each cell stands for one input combination, so 4 variables give 2^4 = 16 cells.
		feld = new int[(int) feldGroesse];
		
		listener = new ArrayList<KVListener>();
	}
	
	public void setSlideshowTiming(int time) {
		slideShowTiming = time;
	}
	
	public int getSlideshowTiming() {
		return slideShowTiming;
	}
	
	public void setLabelFormel(String lFormel) {
		labelFunktion = lFormel;
	}
	
	public String getLabelFormel() {
		return labelFunktion;
	}
	
	public void setColoredButtonList(ArrayList<KVColoredButtonController> cb) {
		cbList = cb;
	}
	
	public ArrayList<KVColoredButtonController> getColoredButtonList() {
		return cbList;
	}
	
	public void deleteColoredButtons() {
		cbList.clear();
	}
	
	public void setRandomVariablen(boolean wert) {
		variablen = wert;
	}
	
	public boolean getRandomVariablen() {
		return variablen;
	}
	
	public void setRandomNullen(int nullen) {
		randomNullen = nullen;
	}
	
	public int getRandomNullen() {
		return randomNullen;
	}
	
	public void setRandomEinsen(int einsen) {
		randomEinsen = einsen;
	}
	
	public int getRandomEinsen() {
		return randomEinsen;
	}
	public void setRandomDontCare(int dontCares) {
		randomDontCare = dontCares;
	}
	
	public int getRandomDontCare() {
		return randomDontCare;
	}
	
	public void setDontCare(boolean wert) {
		dontCare = wert;
	}
	
	public boolean getDontCare() {
		return dontCare;
	}
	
	public void setMainFrame(JFrame p) {
		papa = p;
	}
	
	public JFrame getMainFrame() {
		return papa;
	}
	
	public void setStates(ArrayList<EditorState> states) {
		this.states = states;
	}
	
	public ArrayList<EditorState> getStates() {
		return states;
	}
	
	public void setFormelIntoModel(String lFunktion, String funktion) {
		setLabelFormel(lFunktion);
		StringBuffer sbFormel = new StringBuffer(funktion);
		boolean[] index = new boolean[anzahlVariablen];

		
		//2^4 beispiel
		for(int i=0;i<Math.pow(2, anzahlVariablen);i++) {
			int iTemp = i;
			for(int a=0;a<anzahlVariablen;a++) {
				if(iTemp%2==0)
					index[a] = false;
				else
					index[a] = true;
				iTemp=iTemp/2;
			}
			
			int start = 0;
			// The formula is split at '|'; a cell becomes 1 if any term is true, and cells are
			// never reset to 0 here.
			for(int j=0;j<sbFormel.length();j++) {
				if(sbFormel.charAt(j)=='|') {
					if(convert(new StringBuffer(sbFormel.substring(start, j)), index)) {
						feld[i] = 1;
					}
					start = j+1;
				} else if(j+1==sbFormel.length()) {
					if(convert(new StringBuffer(sbFormel.substring(start, j+1)), index)) {
						feld[i] = 1;
					}
				}
			}
		}
		modelChanged();
	}
	
	
	/**
	 * Evaluates one term as a conjunction: a single letter maps via 'A' (65) to its index, two
	 * characters mean a prefix followed by a negated letter, and longer terms take the leading
	 * literal plus one separator and recurse, e.g. "A.B" gives index[0] && convert("B").
	 */
	private boolean convert(StringBuffer sbFunktion, boolean[] index) {
		StringBuffer temp = new StringBuffer(sbFunktion);
		
		if(sbFunktion.length()==1) {
			return index[sbFunktion.charAt(0)-65];
		} else if(sbFunktion.length()==2) {
			return !index[sbFunktion.charAt(1)-65];
		} else if(sbFunktion.charAt(0)>='A' && sbFunktion.charAt(0)<=65+anzahlVariablen) {
			//Ersten Buchstaben löschen und das Char . welches übrig bleibt
			temp.delete(0, 2);
			
			if(index[sbFunktion.charAt(0)-65] && convert(temp, index)) {
				return true;
			} else {
				return false;
			}
		} else { //Negierte Variable: Buchstabe steht an Position 1
			// A negated literal occupies three characters: marker, letter and separator.
			temp.delete(0, 3);
			if(!index[sbFunktion.charAt(1)-65] && convert(temp, index)) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Minterm and maxterm are kept mutually exclusive by setting both flags together.
	 */
	public void setMaxterm() {
		minterm = false;
		maxterm = true;
		
		modelChanged();
	}
	
	public void setMinterm() {
		minterm = true;
		maxterm = false;
		
		modelChanged();
	}
	
	public boolean getMinterm() {
		return minterm;
	}
	
	public boolean getMaxterm() {
		return maxterm;
	}
	
	public synchronized void setCircleIndex(int index) {
		circleIndex = index;
		modelMarked();
	}
	
	public int getCircleIndex() {
		return circleIndex;
	}
	
	public void setHighLightTerm(KVColoredButtonController cbButton) {
		highLightTerm = cbButton;
		modelMarked();
	}
	
	public KVColoredButtonController getHighLightTerm() {
		return highLightTerm;
	}
	
	/**
	 * Unlike setHighLightTerm, clearing the highlight sends no notification.
	 */
	public void deleteHighLightTerm() {
		this.highLightTerm = null;
	}
	
	public void setAnzahlVariablen(int anzahlVariablen) {
		this.anzahlVariablen = anzahlVariablen;
		double feldGroesse = Math.pow(2, anzahlVariablen);
		
		// A fresh zeroed array replaces the cells, so all previous values are lost.
		feld = new int[(int) feldGroesse];
		
		modelChanged();
	}
	
	public int getAnzahlVariablen() {
		return anzahlVariablen;
	}
	
	public void setWertFeldAt(int index) {
		// Each click cycles the cell 0 → 1 → 2 → 0.
		feld[index]=++feld[index] % 3;
		modelChanged();
	}
	
	public int getWertFeldAt(int index) {
		return feld[index];
	}
	
	public void addKVListener(KVListener l) {
		listener.add(l);
	}
	
	public void removeKVListener(KVListener l) {
		listener.remove(l);
	}
	
	public void modelChanged() {
		for(KVListener l:listener) {
			l.modelChanged();
		}
	}
	
	public void modelMarked() {
		for(KVListener l:listener) {
			l.modelMarked();
		}
	}
	
	public void modelSlided() {
		for(KVListener l:listener) {
			l.modelSlide();
		}
	}
	
	public void startSlideshow() {
		modelSlided();
	}
	
	public void modelReloaded(KVModel loadedModel) {
		// The count is set first so that feld has the loaded size before copying; the states list
		// is taken by reference, not copied.
		setAnzahlVariablen(loadedModel.getAnzahlVariablen());
		for(int i=0;i<Math.pow(2, anzahlVariablen);i++) {
			feld[i] = loadedModel.getWertFeldAt(i);
		}
		setLabelFormel(loadedModel.getLabelFormel());
		states = loadedModel.getStates();

		modelChanged();
	}
	
	public boolean datenVorhanden() {
	
		boolean daten = false;
		// Stops at the first nonzero cell; a model with only zeros counts as empty.
		for(int i=0;i<feld.length && !daten;i++) {
			if(feld[i]!=0)
				daten = true;
		}
		return daten;
	}
	
	
	/**
	 * Vertauscht 0 und 1 in jedem Feld (Negation der Funktion)
	 */
	public void negiereFeld() {
		for(int i=0;i<feld.length;i++) {
			// Don't-care cells (2) are left as they are.
			if(feld[i]!=2)
				feld[i] = 1-feld[i];
		}
		modelChanged();
	}
	
	/**
	 * Schreibt das Model in die angegebene KVD-Datei
	 */
	public void speichern(String datei) throws IOException {
		// Both streams are closed even on failure, and any IOException reaches the caller, which
		// here keeps the current data.
		try(FileOutputStream fos = new FileOutputStream(datei);
				ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeObject(this);
		}
	}
	
	public void deleteModel() {
		for(int i=0;i<feld.length;i++) {
			feld[i] = 0;
		}
		labelFunktion = "";
		states.clear();
		modelChanged();
	}
	
	public void createRandomKVD() {
		if(variablen) { //Random Anzahl der Variablen, sonst eine vorher eingestellte Anzahl von Variablen
			// Math.random() * 5 lies in [0, 5), so the count is 2..6.
			setAnzahlVariablen((int) (2 + Math.random() * (5)));
		}
		double feldGroesse = Math.pow(2, anzahlVariablen);
		
		feld = new int[(int) feldGroesse];
		for(int i=0;i<feld.length;i++) {
			// With r in 0..99, r below randomNullen gives 0, r from randomNullen+randomDontCare
			// upward gives 1, and values in between give 2; the defaults 50/0 split cells evenly
			// into 0s and 1s.
			int random = (int) (Math.random()*100);
					
			if(random<randomNullen) {
				feld[i] = 0;
			} else if((randomNullen+randomDontCare<=random)) {
				feld[i] = 1;
			} else {
				feld[i] = 2;
			}
		}

		modelChanged();
	}
}
