/*
 * Runs one slideshow pass on its own thread: at each step it tells the KVDiagrammPanel which slide
 * to show, then pauses for the model's slideshow interval.
 */
package threads;

import gui.KVDiagrammPanel;

import model.KVModel;

/**
 * Slideshowmodus.
 * Dieser Thread nutzt die sleep-Methode um das Diagramm zu aktualisieren, so dass für
 * eine gewisse Zeit die aktuelle Menge mit einer besonderen Darstellung dargestellt wird.
 * Der Thread durchläuft alle Mengen.
 */
public class KVSlideshowThread extends Thread {

	private KVDiagrammPanel panel; //Zur Aktualisierung der Ausgabe
	private KVModel model; //Wegen den Mengen und der Zeit
	
	/**
	 * Konstruktor
	 * @param panel Damit die Darstellung aktualisiert werden kann
	 * @param model Damit auf die Werte zugegriffen werden kann
	 */
	public KVSlideshowThread(KVDiagrammPanel panel, KVModel model) {

		this.panel = panel;
		this.model = model;
	}
	
	/**
	 * Der Thread wird bei Start nur einmal aufgerufen, es wird ein Durchlauf der Diagrammdarstellung vollzogen.
	 * Das Intervall wird über die sleep-Methode gesteuert.
	 */
	@Override
	public void run() {
		// The bound is inclusive and size is reread each pass, so with 3 colored buttons slide
		// gets 0, 1, 2 and 3.
		for (int i = 0; i <= model.getColoredButtonList().size(); i++) {
			this.panel.slide(i);
			try {
				// The interval is read from the model at every step; an interrupt ends the pass.
				sleep(this.model.getSlideshowTiming());
			} catch (InterruptedException e) {
				return;
			}
		}
	}
	
}
