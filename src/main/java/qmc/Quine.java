package qmc;

import java.util.ArrayList;

public class Quine {
	// es wird mit minTermsDC (prim implikanten) begonnen, diese werden dann reduziert
	private ArrayList<MinTerm> minTermsDC = new ArrayList<MinTerm>();
	private ArrayList<MinTerm> minTerms = new ArrayList<MinTerm>();
	
	public void addTerm(String term) throws QuineException {
		minTermsDC.add(new MinTerm(term));
	}
	
	public void addMinTerm(String term) {
		minTerms.add(new MinTerm(term));
	}
	
	public ArrayList<MinTerm> getReducedTerms() {
		return minTermsDC;
	}
	
	public boolean hasTerm(MinTerm a) throws QuineException {
		for (int i=0; i<minTermsDC.size(); i++)
			if (a.isSame(minTermsDC.get(i)))
				return true;
		return false;
	}
	
	public void simplify() throws QuineException {
		
		while (reduce() > 0);
						
		// Primimplikanten-Tabelle aufbauen
		int numPrimeImplicants = minTermsDC.size();
		int numOriginalTerms = minTerms.size();
		boolean[][] table = new boolean[numPrimeImplicants][numOriginalTerms];
		boolean done = true;
		for (int i=0; i<numPrimeImplicants; i++) {
			for (int t=0; t<numOriginalTerms; t++) {
				table[i][t] = minTermsDC.get(i).implies(minTerms.get(t));
			}
			done = false;
		}
		
		ArrayList<MinTerm> newTermList = new ArrayList<MinTerm>();
		while (!done) {
			MinTerm maxTerm;
			int impl;
			if ((impl = extractEssentialImplicant(table)) != -1) {
				maxTerm = minTermsDC.get(impl);
				newTermList.add(maxTerm);
			} else if ((impl = extractLargestImplicant(table)) != -1) {
				
				maxTerm = minTermsDC.get(impl);
				newTermList.add(maxTerm);
			} else {
				done = true;
			}
			
			
		}
		minTermsDC = newTermList;			
	}
	
	// schaue ob es schon ein minterm implikaten in temp oder in minterm Liste gibt,
	// wenn ja .. nicht hinzufügen.
	private int reduce() throws QuineException {
		int reducedCount = 0, totalReduced;
		boolean used[] = new boolean[minTermsDC.size()];
		ArrayList<MinTerm> temp = new ArrayList<MinTerm>();
		
		for (int i=0; i<minTermsDC.size()-1; i++)
			for (int j=i+1; j<minTermsDC.size(); j++)
				// da number of different item 1 ist, sind beide reduziert und nicht herspringbar
				if (minTermsDC.get(i).differentCount(minTermsDC.get(j)) == 1) {
					temp.add(MinTerm.combination(minTermsDC.get(i), minTermsDC.get(j)));
					used[i] = true;
					used[j] = true;
					reducedCount++;
				}
		totalReduced = reducedCount;

		for (int i=0; i<minTermsDC.size(); i++)
			if (used[i] == false) {
				temp.add(minTermsDC.get(i));
				totalReduced++;
			}
		
		minTermsDC.clear();
		
		for (int i=0; i<totalReduced; i++)
			if (!hasTerm(temp.get(i)))
				minTermsDC.add(temp.get(i));			
		return reducedCount;		
	}
	
	// essential = nur in einem Term mit einer 1 vorhanden, z.B:
	//				10 xx	|	xx 01	
	//			xx 00		|
	// sonst return -1
	private int extractEssentialImplicant(boolean[][] table) {
		boolean found = false;
		int lastImplFound = -1;

		// ex: x000
		// durchsuche die implikaten von x 000
		for (int i=0; i<table[0].length; i++) {
			// durchsuche die Spalten von nach einem true, das nur einmal von derselben geprüft ist
			lastImplFound = -1;
			for (int a=0; a<table.length; a++) {
				if (table[a][i]) {
					// wenn mehr als ein true gefunden wird, dann keine Essential Implicant
					if (lastImplFound != -1) {
						lastImplFound = -1;
						break;
					}	
					// implikant Spalte für a merken, um bei 2ten gefundenen Entscheidung zu treffen
					lastImplFound = a;
				}
			}
			// wenn genau ein Essential Implicant gefunden wurde
			if (lastImplFound != -1) {
				extractImplicant(table, lastImplFound);
				found = true;
				break;
			}
		}
		if (found == true)
			return lastImplFound;
		else
			return -1;
	}
	
	// to the primärchart implizierte Zeichen von den anderen Implikanten entfernen
	private void extractImplicant(boolean[][] table, int impl) {
		for (int i=0; i<table[0].length; i++) {
			// falls der implikant gefunden wurde
			if (table[impl][i]) {
				// implizierte Zeichen alle auf 0 setzen
				for (int impl2=0; impl2<table.length; impl2++) 
					table[impl2][i] = false;
			}
		}
	}

	private int extractLargestImplicant(boolean table[][]) {
		int maxNumTerms=0, maxNumTermsImpl=-1, numTerms;

		// zähle Implikanten für jeden minterm und nehme den Term mit
		// den meisten an Implikanten
		for (int impl=0; impl<table.length; impl++) {
			numTerms = 0;
			for (int i=0; i<table[0].length; i++) 
				if (table[impl][i])
					numTerms++;
			if (numTerms > maxNumTerms) {
				maxNumTerms = numTerms;
				maxNumTermsImpl = impl;
			}
		}
		if (maxNumTermsImpl != -1) {
			extractImplicant(table, maxNumTermsImpl);
			return maxNumTermsImpl;
		} else {
			return -1;
		}
	}
}
