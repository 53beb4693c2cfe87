package qmc;

public class MinTerm {
	// Wert einer durch Zusammenfassung eliminierten Stelle
	private static final int ELIMINIERT = -1;
	
	// eine Stelle je Variable, die höchstwertige Variable zuerst
	private int[] werte;
	
	// term aus '0' und '1', z.B. "101" für C ¬B A
	public MinTerm(String term) {
		werte = new int[term.length()];
		for (int i=0; i<term.length(); i++)
			werte[i] = term.charAt(i) - '0';
	}
	
	private MinTerm(int[] werte) {
		this.werte = werte;
	}
	
	public int getValueAt(int index) {
		return werte[index];
	}
	
	public int differentCount(MinTerm other) throws QuineException {
		pruefeLaenge(other);
		int anzahl = 0;
		for (int i=0; i<werte.length; i++)
			if (werte[i] != other.werte[i])
				anzahl++;
		return anzahl;
	}
	
	public boolean isSame(MinTerm other) throws QuineException {
		return differentCount(other) == 0;
	}
	
	// true, wenn jede Stelle eliminiert oder gleich der von other ist
	public boolean implies(MinTerm other) throws QuineException {
		pruefeLaenge(other);
		for (int i=0; i<werte.length; i++)
			if (werte[i] != ELIMINIERT && werte[i] != other.werte[i])
				return false;
		return true;
	}
	
	// die Stellen, in denen sich a und b unterscheiden, werden eliminiert
	public static MinTerm combination(MinTerm a, MinTerm b) throws QuineException {
		a.pruefeLaenge(b);
		int[] neu = new int[a.werte.length];
		for (int i=0; i<neu.length; i++)
			neu[i] = (a.werte[i] == b.werte[i]) ? a.werte[i] : ELIMINIERT;
		return new MinTerm(neu);
	}
	
	private void pruefeLaenge(MinTerm other) throws QuineException {
		if (werte.length != other.werte.length)
			throw new QuineException("Terme unterschiedlicher Länge");
	}
}
