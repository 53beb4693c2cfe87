/*
 * Draws a Karnaugh-Veitch grid for the model's variable count (2 to 6) and turns mouse clicks on
 * cells into model updates. Five constant tables place each field index of the model at a grid row
 * and column. Every drawing and click method reads the table for the current count, so an index
 * always lands on the same cell. Cell (row i, column j) starts at pixel kantenLaenge*(j+1),
 * kantenLaenge*(i+1), which leaves a one-cell margin for the variable labels. The panel listens to
 * the model and repaints on change, and a slide request sets a one-shot flag that the next paint
 * uses to show only the first few colored terms.
 */
package gui;

import controllers.KVColoredButtonController;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

import model.KVListener;
import model.KVModel;

import threads.KVSlideshowThread;

public class KVDiagrammPanel extends JPanel implements KVListener, MouseListener {

	private static final long serialVersionUID = 4816406501645594647L;

	/**
	 * Source of the variable count, cell values, colored terms, highlight term and circle index,
	 * all read afresh on every paint; the constructor registers the panel as its listener.
	 */
	private KVModel model;

	/**
	 * Edge length of one cell in pixels, set to 40 by the constructor. Cell positions and the
	 * click-to-cell division scale with it, but label offsets and text nudges such as -3, +4 and
	 * -20 are fixed pixels.
	 */
	private int kantenLaenge;

	/**
	 * One-shot flag: slide sets it, and the draw...VariablenSlide method that runs on the next
	 * paint clears it, so any later repaint falls back to the normal view with all colored terms.
	 */
	private boolean slide;

	/**
	 * Number of colored terms, counted from the start of the model's button list, that a slide
	 * paint shows; it must not exceed the list size or ArrayList.get throws.
	 */
	private int anzahlSlide;

	/**
	 * Field index shown at each [row][column] of the 2-variable grid; here the entry equals
	 * row*2+column, e.g. [1][0] is 2.
	 */
	private static final int[][] f2Va = { { 0,1 }, { 2,3 } };

	/**
	 * 3-variable layout, 2 rows by 4 columns, holding each index 0 to 7 once; neighbouring cells
	 * differ in exactly one bit, e.g. 1 to 5 flips bit 2 and 5 to 4 flips bit 0.
	 */
	private static final int[][] f3Va = { { 0, 1, 5, 4 }, { 2, 3, 7, 6 } };

	/**
	 * 4-variable layout, 4 by 4, holding each index 0 to 15 once; the first column runs 0, 2, 10,
	 * 8 and the first row 0, 1, 5, 4, so adjacent cells again differ by a single bit.
	 */
	private static final int[][] f4Va = { { 0, 1, 5, 4 }, { 2, 3, 7, 6 }, { 10, 11, 15, 14 }, { 8, 9, 13, 12 } };

	/**
	 * 5-variable layout, 4 rows by 8 columns: the row adds 0, 1, 3 or 2 (bits 0 and 1) and the
	 * column adds 0, 4, 12, 8, 24, 28, 20 or 16 (bits 2 to 4), giving each index 0 to 31 once,
	 * e.g. [2][3] is 3+8=11.
	 */
	private static final int[][] f5Va = { { 0, 4, 12, 8, 24, 28, 20, 16 }, { 1, 5, 13, 9, 25, 29, 21, 17 },
			{ 3, 7, 15, 11, 27, 31, 23, 19 }, { 2, 6, 14, 10, 26, 30, 22, 18 } };

	/**
	 * 6-variable layout, 8 by 8: the row contributes 0, 1, 3, 2, 6, 7, 5, 4 (bits 0 to 2) and the
	 * column 0, 8, 24, 16, 48, 56, 40, 32 (bits 3 to 5), so [4][1] is 6+8=14 and each index 0 to
	 * 63 appears once.
	 */
	private static final int[][] f6Va = { { 0, 8, 24, 16, 48, 56, 40, 32 }, { 1, 9, 25, 17, 49, 57, 41, 33 },
			{ 3, 11, 27, 19, 51, 59, 43, 35 }, { 2, 10, 26, 18, 50, 58, 42, 34 },
			{ 6, 14, 30, 22, 54, 62, 46, 38 }, { 7, 15, 31, 23, 55, 63, 47, 39 },
			{ 5, 13, 29, 21, 53, 61, 45, 37 }, { 4, 12, 28, 20, 52, 60, 44, 36 } };

	/**
	 * Registers with the model and as its own mouse listener, so paints follow model changes and
	 * clicks write back to the model; also sets a black titled line border.
	 */
	public KVDiagrammPanel(KVModel model) {
		this.model = model;
		this.kantenLaenge = 40;
		this.slide = false;
		model.addKVListener(this);
		this.addMouseListener(this);
		Border lineBorder = BorderFactory.createLineBorder(Color.BLACK);
		Border titleBorder = BorderFactory.createTitledBorder(lineBorder, "Karnaugh Veitch Diagramm");
		this.setBorder(titleBorder);
	}

	/**
	 * Picks the drawing set for 2 to 6 variables; any other count paints only the background.
	 * Order matters: cell fills come first so grid lines and values sit on top, and the red circle
	 * outline comes last so nothing covers it.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int anzahl = model.getAnzahlVariablen();
		if (anzahl == 2) {
			// In a slide frame the slide painter replaces both the full fill and the highlight, so
			// a pending highlight term is neither drawn nor deleted during that frame.
			if (!slide) {
				markField2VariablenDiagramm(g);
				drawHighLightTerm2VariablenDiagramm(g);
			} else {
				draw2VariablenSlide(g);
			}
			// 2 and 4 variables share the square grid routine because their row and column counts
			// both equal the variable count.
			draw2Und4VariablenDiagramm(g, anzahl);
			drawStringsAt2VariablenDiagramm(g);
			drawBezeichnung2VariablenDiagramm(g);
			drawCircle2VariablenDiagramm(g);
		} else if (anzahl == 3) {
			if (!slide) {
				markField3VariablenDiagramm(g);
				drawHighLightTerm3VariablenDiagramm(g);
			} else {
				draw3VariablenSlide(g);
			}
			// 3 and 5 variables share one routine that draws anzahl-1 rows and 2*anzahl-2 columns,
			// i.e. 2 by 4 or 4 by 8.
			draw3Und5VariablenDiagramm(g, anzahl);
			drawStringsAt3VariablenDiagramm(g);
			drawBezeichnung3VariablenDiagramm(g);
			drawCircle3VariablenDiagramm(g);
		} else if (anzahl == 4) {
			if (!slide) {
				markField4VariablenDiagramm(g);
				drawHighLightTerm4VariablenDiagramm(g);
			} else {
				draw4VariablenSlide(g);
			}
			draw2Und4VariablenDiagramm(g, anzahl);
			drawStringsAt4VariablenDiagramm(g);
			drawBezeichnung4VariablenDiagramm(g);
			drawCircle4VariablenDiagramm(g);
		} else if (anzahl == 5) {
			if (!slide) {
				markField5VariablenDiagramm(g);
				drawHighLightTerm5VariablenDiagramm(g);
			} else {
				draw5VariablenSlide(g);
			}
			draw3Und5VariablenDiagramm(g, anzahl);
			drawStringsAt5VariablenDiagramm(g);
			drawBezeichnung5VariablenDiagramm(g);
			drawCircle5VariablenDiagramm(g);
		} else if (anzahl == 6) {
			if (!slide) {
				markField6VariablenDiagramm(g);
				drawHighLightTerm6VariablenDiagramm(g);
			} else {
				draw6VariablenSlide(g);
			}
			draw6VariablenDiagramm(g);
			drawStringsAt6VariablenDiagramm(g);
			drawBezeichnung6VariablenDiagramm(g);
			drawCircle6VariablenDiagramm(g);
		}
	}

	/**
	 * Fills the cells of the first anzahlSlide colored terms in list order, each in its own color,
	 * so a later term repaints cells it shares with an earlier one. Only the last term shown (j
	 * equal to anzahlSlide-1) gets the white inner frames from drawMarks. With anzahlSlide 0
	 * nothing is filled.
	 */
	private void draw2VariablenSlide(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < anzahlSlide; j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen(); i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen(); j1++) {
						// marken is a raw list; the (int) cast unboxes each entry, which therefore
						// must be an Integer.
						if (f2Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
							// Frames are drawn right after that term's fill, so a later cell of
							// the same term never covers them.
							if (anzahlSlide - 1 == j) {
								drawMarks(g, g.getColor(), j1, i);
							}
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
		// Clearing the flag here makes the slide view last for one paint only.
		slide = false;
	}

	/**
	 * Same as the 2-variable slide but over the 2 by 4 table; the bounds anzahl-1 and anzahl+1
	 * evaluate to 2 and 4.
	 */
	private void draw3VariablenSlide(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < anzahlSlide; j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen() + 1; j1++) {
						if (f3Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
							if (anzahlSlide - 1 == j) {
								drawMarks(g, g.getColor(), j1, i);
							}
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
		slide = false;
	}

	/**
	 * 4-variable slide over the 4 by 4 table, with both bounds equal to the variable count.
	 */
	private void draw4VariablenSlide(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < anzahlSlide; j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen(); i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen(); j1++) {
						if (f4Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
							if (anzahlSlide - 1 == j) {
								drawMarks(g, g.getColor(), j1, i);
							}
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
		slide = false;
	}

	/**
	 * 5-variable slide; anzahl-1 and anzahl+3 give the 4 rows and 8 columns of the table.
	 */
	private void draw5VariablenSlide(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < anzahlSlide; j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen() + 3; j1++) {
						if (f5Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
							if (anzahlSlide - 1 == j) {
								drawMarks(g, g.getColor(), j1, i);
							}
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
		slide = false;
	}

	/**
	 * 6-variable slide; anzahl+2 gives 8 for both rows and columns.
	 */
	private void draw6VariablenSlide(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < anzahlSlide; j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen() + 2; i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen() + 2; j1++) {
						if (f6Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
							if (anzahlSlide - 1 == j) {
								drawMarks(g, g.getColor(), j1, i);
							}
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
		slide = false;
	}

	/**
	 * Outlines in red the cell whose table entry equals the model's circle index; an index that
	 * matches no entry draws nothing.
	 */
	private void drawCircle2VariablenDiagramm(Graphics g) {
		// Math.pow returns a double, so the int index is compared against 4.0 for 2 variables.
		if (model.getCircleIndex() <= Math.pow(2, model.getAnzahlVariablen())) {
			for (int i = 0; i < model.getAnzahlVariablen(); i++) {
				for (int j = 0; j < model.getAnzahlVariablen(); j++) {
					if (f2Va[i][j] == model.getCircleIndex()) {
						g.setColor(Color.RED);
						g.drawRect(this.kantenLaenge * (j + 1) + 1, this.kantenLaenge * (i + 1) + 1,
								this.kantenLaenge - 2, this.kantenLaenge - 2);
					}
				}
			}
		}
	}

	/**
	 * Circle outline for the 2 by 4 layout, matching entries the same way as the 2-variable
	 * version.
	 */
	private void drawCircle3VariablenDiagramm(Graphics g) {
		if (model.getCircleIndex() <= Math.pow(2, model.getAnzahlVariablen())) {
			for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
				for (int j = 0; j < model.getAnzahlVariablen() + 1; j++) {
					if (f3Va[i][j] == model.getCircleIndex()) {
						g.setColor(Color.RED);
						g.drawRect(this.kantenLaenge * (j + 1) + 1, this.kantenLaenge * (i + 1) + 1,
								this.kantenLaenge - 2, this.kantenLaenge - 2);
					}
				}
			}
		}
	}

	/**
	 * Circle outline for the 4 by 4 layout.
	 */
	private void drawCircle4VariablenDiagramm(Graphics g) {
		if (model.getCircleIndex() <= Math.pow(2, model.getAnzahlVariablen())) {
			for (int i = 0; i < model.getAnzahlVariablen(); i++) {
				for (int j = 0; j < model.getAnzahlVariablen(); j++) {
					if (f4Va[i][j] == model.getCircleIndex()) {
						g.setColor(Color.RED);
						g.drawRect(this.kantenLaenge * (j + 1) + 1, this.kantenLaenge * (i + 1) + 1,
								this.kantenLaenge - 2, this.kantenLaenge - 2);
					}
				}
			}
		}
	}

	/**
	 * Circle outline for the 4 by 8 layout.
	 */
	private void drawCircle5VariablenDiagramm(Graphics g) {
		if (model.getCircleIndex() <= Math.pow(2, model.getAnzahlVariablen())) {
			for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
				for (int j = 0; j < model.getAnzahlVariablen() + 3; j++) {
					if (f5Va[i][j] == model.getCircleIndex()) {
						g.setColor(Color.RED);
						g.drawRect(this.kantenLaenge * (j + 1) + 1, this.kantenLaenge * (i + 1) + 1,
								this.kantenLaenge - 2, this.kantenLaenge - 2);
					}
				}
			}
		}
	}

	/**
	 * Uses the literal 8 for both bounds, which matches the 8 by 8 table.
	 */
	private void drawCircle6VariablenDiagramm(Graphics g) {
		if (model.getCircleIndex() <= Math.pow(2, model.getAnzahlVariablen())) {
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 8; j++) {
					if (f6Va[i][j] == model.getCircleIndex()) {
						g.setColor(Color.RED);
						g.drawRect(this.kantenLaenge * (j + 1) + 1, this.kantenLaenge * (i + 1) + 1,
								this.kantenLaenge - 2, this.kantenLaenge - 2);
					}
				}
			}
		}
	}

	/**
	 * When the model holds a highlight term, frames every cell whose table entry equals one of the
	 * term's values in the term's own color, on top of the fills markField already drew. The
	 * values are read by position through getWertAtIndex, and getMarken().size() gives the count.
	 */
	private void drawHighLightTerm2VariablenDiagramm(Graphics g) {
		KVColoredButtonController cbButton;
		Color buttonColor;
		if (model.getHighLightTerm() != null) {
			cbButton = model.getHighLightTerm();
			buttonColor = model.getHighLightTerm().getColor();
			for (int a = 0; a < cbButton.getMarken().size(); a++) {
				for (int i = 0; i < model.getAnzahlVariablen(); i++) {
					for (int j = 0; j < model.getAnzahlVariablen(); j++) {
						if (f2Va[i][j] == cbButton.getWertAtIndex(a)) {
							drawMarks(g, buttonColor, j, i);
						}
					}
				}
			}
			// Deleting the term after drawing makes the highlight last one paint: the next repaint
			// shows only the normal fills unless the model sets a term again.
			model.deleteHighLightTerm();
		}
	}

	/**
	 * Highlight for the 2 by 4 layout, with loop bounds anzahl-1 and anzahl+1.
	 */
	private void drawHighLightTerm3VariablenDiagramm(Graphics g) {
		KVColoredButtonController cbButton;
		Color buttonColor;
		if (model.getHighLightTerm() != null) {
			cbButton = model.getHighLightTerm();
			buttonColor = model.getHighLightTerm().getColor();
			for (int a = 0; a < cbButton.getMarken().size(); a++) {
				for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
					for (int j = 0; j < model.getAnzahlVariablen() + 1; j++) {
						if (f3Va[i][j] == cbButton.getWertAtIndex(a)) {
							drawMarks(g, buttonColor, j, i);
						}
					}
				}
			}
			model.deleteHighLightTerm();
		}
	}

	/**
	 * Highlight for the 4 by 4 layout.
	 */
	private void drawHighLightTerm4VariablenDiagramm(Graphics g) {
		KVColoredButtonController cbButton;
		Color buttonColor;
		if (model.getHighLightTerm() != null) {
			cbButton = model.getHighLightTerm();
			buttonColor = model.getHighLightTerm().getColor();
			for (int a = 0; a < cbButton.getMarken().size(); a++) {
				for (int i = 0; i < model.getAnzahlVariablen(); i++) {
					for (int j = 0; j < model.getAnzahlVariablen(); j++) {
						if (f4Va[i][j] == cbButton.getWertAtIndex(a)) {
							drawMarks(g, buttonColor, j, i);
						}
					}
				}
			}
			model.deleteHighLightTerm();
		}
	}

	/**
	 * Highlight for the 4 by 8 layout, with bounds anzahl-1 and anzahl+3.
	 */
	private void drawHighLightTerm5VariablenDiagramm(Graphics g) {
		KVColoredButtonController cbButton;
		Color buttonColor;
		if (model.getHighLightTerm() != null) {
			cbButton = model.getHighLightTerm();
			buttonColor = model.getHighLightTerm().getColor();
			for (int a = 0; a < cbButton.getMarken().size(); a++) {
				for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
					for (int j = 0; j < model.getAnzahlVariablen() + 3; j++) {
						if (f5Va[i][j] == cbButton.getWertAtIndex(a)) {
							drawMarks(g, buttonColor, j, i);
						}
					}
				}
			}
			model.deleteHighLightTerm();
		}
	}

	/**
	 * Highlight for the 8 by 8 layout, with both bounds anzahl+2.
	 */
	private void drawHighLightTerm6VariablenDiagramm(Graphics g) {
		KVColoredButtonController cbButton;
		Color buttonColor;
		if (model.getHighLightTerm() != null) {
			cbButton = model.getHighLightTerm();
			buttonColor = model.getHighLightTerm().getColor();
			for (int a = 0; a < cbButton.getMarken().size(); a++) {
				for (int i = 0; i < model.getAnzahlVariablen() + 2; i++) {
					for (int j = 0; j < model.getAnzahlVariablen() + 2; j++) {
						if (f6Va[i][j] == cbButton.getWertAtIndex(a)) {
							drawMarks(g, buttonColor, j, i);
						}
					}
				}
			}
			model.deleteHighLightTerm();
		}
	}

	/**
	 * Takes the column index j before the row index i. Fills the cell in the given color, then
	 * draws three white frames inset by 1, 3 and 5 pixels; at 40 px their size arguments are 37,
	 * 33 and 29, leaving colored bands between them.
	 */
	private void drawMarks(Graphics g, Color buttonColor, int j, int i) {
		g.setColor(buttonColor);
		g.fillRect(kantenLaenge * (j + 1) + 1, kantenLaenge * (i + 1) + 1,
				kantenLaenge - 2, kantenLaenge - 2);
		g.setColor(Color.WHITE);
		g.drawRect(kantenLaenge * (j + 1) + 1, kantenLaenge * (i + 1) + 1,
				kantenLaenge - 3, kantenLaenge - 3);
		g.drawRect(kantenLaenge * (j + 1) + 3, kantenLaenge * (i + 1) + 3,
				kantenLaenge - 7, kantenLaenge - 7);
		g.drawRect(kantenLaenge * (j + 1) + 5, kantenLaenge * (i + 1) + 5,
				kantenLaenge - 11, kantenLaenge - 11);
		// Restoring black keeps the grid lines and text drawn later from coming out white.
		g.setColor(Color.BLACK);
	}

	/**
	 * Fills the cells of every colored term in list order with that term's color; a later term
	 * overwrites an earlier one on shared cells. Each fill is inset by 1 px and 2 px smaller than
	 * the cell, so grid lines stay visible.
	 */
	private void markField2VariablenDiagramm(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < cbButtons.size(); j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen(); i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen(); j1++) {
						if (f2Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
						}
					}
				}
			}
		}
		// Ends on black because the grid and text drawn next use the current color.
		g.setColor(Color.BLACK);
	}

	/**
	 * Full fill for the 2 by 4 layout.
	 */
	private void markField3VariablenDiagramm(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < cbButtons.size(); j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen() + 1; j1++) {
						if (f3Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
	}

	/**
	 * Full fill for the 4 by 4 layout.
	 */
	private void markField4VariablenDiagramm(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < cbButtons.size(); j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen(); i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen(); j1++) {
						if (f4Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
	}

	/**
	 * Full fill for the 4 by 8 layout.
	 */
	private void markField5VariablenDiagramm(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < cbButtons.size(); j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen() + 3; j1++) {
						if (f5Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
	}

	/**
	 * Full fill for the 8 by 8 layout.
	 */
	private void markField6VariablenDiagramm(Graphics g) {
		ArrayList<KVColoredButtonController> cbButtons = model.getColoredButtonList();
		for (int j = 0; j < cbButtons.size(); j++) {
			ArrayList marken = cbButtons.get(j).getMarken();
			for (int k = 0; k < marken.size(); k++) {
				for (int i = 0; i < model.getAnzahlVariablen() + 2; i++) {
					for (int j1 = 0; j1 < model.getAnzahlVariablen() + 2; j1++) {
						if (f6Va[i][j1] == (int) marken.get(k)) {
							g.setColor(cbButtons.get(j).getColor());
							g.fillRect(kantenLaenge * (j1 + 1) + 1, kantenLaenge * (i + 1) + 1,
									kantenLaenge - 2, kantenLaenge - 2);
						}
					}
				}
			}
		}
		g.setColor(Color.BLACK);
	}

	/**
	 * Draws anzahl+1 lines each way from pixel kantenLaenge to kantenLaenge*(anzahl+1); for 4
	 * variables that is lines at 40, 80, 120, 160 and 200, the 4 by 4 grid.
	 */
	private void draw2Und4VariablenDiagramm(Graphics g, int anzahl) {
		for (int i = 1; i <= anzahl + 1; i++) {
			// Vertikale Linien
			g.drawLine(kantenLaenge * i, kantenLaenge, kantenLaenge * i, kantenLaenge * (anzahl + 1));
			// Horizontale Linien
			g.drawLine(kantenLaenge, kantenLaenge * i, kantenLaenge * (anzahl + 1), kantenLaenge * i);
		}
	}

	/**
	 * Horizontal lines at 40*i for i from 1 to anzahl bound anzahl-1 rows, and vertical lines for
	 * i up to 2*anzahl-1 bound 2*anzahl-2 columns; 3 variables give 3 horizontal lines to x=200
	 * and 5 vertical lines to y=120, a 2 by 4 grid.
	 */
	private void draw3Und5VariablenDiagramm(Graphics g, int anzahl) {
		for (int i = 1; i <= anzahl; i++) {
			// Horizontale Linien
			g.drawLine(kantenLaenge, kantenLaenge * i, kantenLaenge * (anzahl * 2 - 1), kantenLaenge * i);
		}
		for (int i = 1; i < anzahl * 2; i++) {
			// Vertikale Linien
			g.drawLine(kantenLaenge * i, kantenLaenge, kantenLaenge * i, kantenLaenge * anzahl);
		}
	}

	/**
	 * Nine lines each way from 40 to 360 pixels form the fixed 8 by 8 grid.
	 */
	private void draw6VariablenDiagramm(Graphics g) {
		for (int i = 1; i <= 9; i++) {
			// Vertikale Linien
			g.drawLine(kantenLaenge * i, kantenLaenge, kantenLaenge * i, kantenLaenge * 9);
		}
		for (int i = 1; i <= 9; i++) {
			// Horizontale Linien
			g.drawLine(kantenLaenge, kantenLaenge * i, kantenLaenge * 9, kantenLaenge * i);
		}
	}

	/**
	 * Writes each cell's model value near the cell centre. It computes the index as i*2+j instead
	 * of reading f2Va, which gives the same numbers, e.g. row 1, column 1 is 3.
	 */
	private void drawStringsAt2VariablenDiagramm(Graphics g) {
		for (int i = 0; i < model.getAnzahlVariablen(); i++) {
			for (int j = 0; j < model.getAnzahlVariablen(); j++) {
				// Value 2 is shown as X. The text starts at kantenLaenge/2-3 across and
				// kantenLaenge/2+4 down inside the cell, e.g. at 57, 64 for the top-left cell.
				if (model.getWertFeldAt((i * 2) + j) == 2) {
					g.drawString("X", (kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				} else {
					// Any other value is printed as its decimal number through string
					// concatenation.
					g.drawString("" + model.getWertFeldAt((i * 2) + j),
							(kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				}
			}
		}
	}

	/**
	 * Reads each cell's index through f3Va, so the text lines up with the fills drawn from the
	 * same table.
	 */
	private void drawStringsAt3VariablenDiagramm(Graphics g) {
		for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
			for (int j = 0; j < model.getAnzahlVariablen() + 1; j++) {
				if (model.getWertFeldAt(f3Va[i][j]) == 2) {
					g.drawString("X", (kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				} else {
					g.drawString("" + model.getWertFeldAt(f3Va[i][j]),
							(kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				}
			}
		}
	}

	/**
	 * Same as the 3-variable version, using the 4 by 4 table.
	 */
	private void drawStringsAt4VariablenDiagramm(Graphics g) {
		for (int i = 0; i < model.getAnzahlVariablen(); i++) {
			for (int j = 0; j < model.getAnzahlVariablen(); j++) {
				if (model.getWertFeldAt(f4Va[i][j]) == 2) {
					g.drawString("X", (kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				} else {
					g.drawString("" + model.getWertFeldAt(f4Va[i][j]),
							(kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				}
			}
		}
	}

	/**
	 * Same as the 3-variable version, using the 4 by 8 table.
	 */
	private void drawStringsAt5VariablenDiagramm(Graphics g) {
		for (int i = 0; i < model.getAnzahlVariablen() - 1; i++) {
			for (int j = 0; j < model.getAnzahlVariablen() + 3; j++) {
				if (model.getWertFeldAt(f5Va[i][j]) == 2) {
					g.drawString("X", (kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				} else {
					g.drawString("" + model.getWertFeldAt(f5Va[i][j]),
							(kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				}
			}
		}
	}

	/**
	 * Same as the 3-variable version, using the 8 by 8 table.
	 */
	private void drawStringsAt6VariablenDiagramm(Graphics g) {
		for (int i = 0; i < model.getAnzahlVariablen() + 2; i++) {
			for (int j = 0; j < model.getAnzahlVariablen() + 2; j++) {
				if (model.getWertFeldAt(f6Va[i][j]) == 2) {
					g.drawString("X", (kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				} else {
					g.drawString("" + model.getWertFeldAt(f6Va[i][j]),
							(kantenLaenge / 2) - 3 + kantenLaenge * (j + 1),
							(kantenLaenge / 2) + 4 + kantenLaenge * (i + 1));
				}
			}
		}
	}

	/**
	 * Each letter labels a line spanning the cells whose indices share one set bit: the line over
	 * the second column covers indices 1 and 3, so A is bit 0, and the line left of the second row
	 * covers 2 and 3, so B is bit 1.
	 */
	private void drawBezeichnung2VariablenDiagramm(Graphics g) {
		g.drawLine(kantenLaenge * 2, kantenLaenge - 5, kantenLaenge * 3, kantenLaenge - 5);
		g.drawString("A", kantenLaenge * 3 - 22, kantenLaenge - 10);
		g.drawLine(kantenLaenge - 5, kantenLaenge * 2, kantenLaenge - 5, kantenLaenge * 3);
		g.drawString("B", kantenLaenge - 20, kantenLaenge * 3 - 15);
	}

	/**
	 * A spans the second and third columns (1, 5, 3, 7: bit 0), B the second row (2, 3, 7, 6: bit
	 * 1), and C lies below the third and fourth columns (5, 4, 7, 6: bit 2).
	 */
	private void drawBezeichnung3VariablenDiagramm(Graphics g) {
		g.drawLine(kantenLaenge * 2, kantenLaenge - 5, kantenLaenge * 4, kantenLaenge - 5);
		g.drawString("A", kantenLaenge * 3 - 2, kantenLaenge - 10);
		g.drawLine(kantenLaenge - 5, kantenLaenge * 2, kantenLaenge - 5, kantenLaenge * 3);
		g.drawString("B", kantenLaenge - 20, kantenLaenge * 3 - 15);
		g.drawLine(kantenLaenge * 3, kantenLaenge * 3 + 5, kantenLaenge * 5, kantenLaenge * 3 + 5);
		g.drawString("C", kantenLaenge * 4 - 4, kantenLaenge * 3 + 20);
	}

	/**
	 * Letters A to D mark bits 0 to 3: A over the second and third columns (all odd indices), B
	 * left of the second and third rows, C below the last two columns (4 to 7 and 12 to 15), D
	 * right of the last two rows (8 to 15).
	 */
	private void drawBezeichnung4VariablenDiagramm(Graphics g) {
		g.drawLine(kantenLaenge * 2, kantenLaenge - 5, kantenLaenge * 4, kantenLaenge - 5);
		g.drawString("A", kantenLaenge * 3 - 2, kantenLaenge - 10);
		g.drawLine(kantenLaenge - 5, kantenLaenge * 2, kantenLaenge - 5, kantenLaenge * 4);
		g.drawString("B", kantenLaenge - 20, kantenLaenge * 3 + 4);
		g.drawLine(kantenLaenge * 3, kantenLaenge * 5 + 5, kantenLaenge * 5, kantenLaenge * 5 + 5);
		g.drawString("C", kantenLaenge * 4 - 4, kantenLaenge * 5 + 20);
		g.drawLine(kantenLaenge * 5 + 5, kantenLaenge * 3, kantenLaenge * 5 + 5, kantenLaenge * 5);
		g.drawString("D", kantenLaenge * 5 + 20, kantenLaenge * 4 + 4);
	}

	/**
	 * Counting from 1: A right of rows 2 and 3 (bit 0), B left of rows 3 and 4 (bit 1), C under
	 * columns 2–3 and 6–7 (bit 2), D under columns 3 to 6 (bit 3, e.g. 12, 8, 24, 28), E over
	 * columns 5 to 8 (bit 4). A bit whose cells form two separate runs gets two lines, which is
	 * why C appears twice.
	 */
	private void drawBezeichnung5VariablenDiagramm(Graphics g) {
		g.drawLine(kantenLaenge * 9 + 5, kantenLaenge * 2, kantenLaenge * 9 + 5, kantenLaenge * 4);
		g.drawString("A", kantenLaenge * 9 + 10, kantenLaenge * 3 + 4);
		g.drawLine(kantenLaenge - 5, kantenLaenge * 3, kantenLaenge - 5, kantenLaenge * 5);
		g.drawString("B", kantenLaenge - 20, kantenLaenge * 4 + 4);
		g.drawLine(kantenLaenge * 2, kantenLaenge * 5 + 5, kantenLaenge * 4, kantenLaenge * 5 + 5);
		g.drawString("C", kantenLaenge * 3 - 4, kantenLaenge * 5 + 20);
		g.drawLine(kantenLaenge * 6, kantenLaenge * 5 + 5, kantenLaenge * 8, kantenLaenge * 5 + 5);
		g.drawString("C", kantenLaenge * 7 - 4, kantenLaenge * 5 + 20);
		g.drawLine(kantenLaenge * 3, kantenLaenge * 5 + 25, kantenLaenge * 7, kantenLaenge * 5 + 25);
		g.drawString("D", kantenLaenge * 5 - 2, kantenLaenge * 5 + 40);
		g.drawLine(kantenLaenge * 5, kantenLaenge - 5, kantenLaenge * 9, kantenLaenge - 5);
		g.drawString("E", kantenLaenge * 7 - 2, kantenLaenge - 10);
	}

	/**
	 * Same scheme for bits 0 to 5, counting from 1: A twice on the right (rows 2–3 and 6–7, all
	 * odd), B further right over rows 3 to 6, C on the left over rows 5 to 8, D twice below, E
	 * below columns 3 to 6 and F above columns 5 to 8.
	 */
	private void drawBezeichnung6VariablenDiagramm(Graphics g) {
		g.drawLine(kantenLaenge * 9 + 5, kantenLaenge * 2, kantenLaenge * 9 + 5, kantenLaenge * 4);
		g.drawString("A", kantenLaenge * 9 + 10, kantenLaenge * 3 + 4);
		g.drawLine(kantenLaenge * 9 + 5, kantenLaenge * 6, kantenLaenge * 9 + 5, kantenLaenge * 8);
		g.drawString("A", kantenLaenge * 9 + 10, kantenLaenge * 7 + 4);
		g.drawLine(kantenLaenge * 9 + 25, kantenLaenge * 3, kantenLaenge * 9 + 25, kantenLaenge * 7);
		g.drawString("B", kantenLaenge * 9 + 30, kantenLaenge * 5 + 4);
		g.drawLine(kantenLaenge - 5, kantenLaenge * 5, kantenLaenge - 5, kantenLaenge * 9);
		g.drawString("C", kantenLaenge - 20, kantenLaenge * 7 + 4);
		g.drawLine(kantenLaenge * 2, kantenLaenge * 9 + 5, kantenLaenge * 4, kantenLaenge * 9 + 5);
		g.drawString("D", kantenLaenge * 3 - 4, kantenLaenge * 9 + 20);
		g.drawLine(kantenLaenge * 6, kantenLaenge * 9 + 5, kantenLaenge * 8, kantenLaenge * 9 + 5);
		g.drawString("D", kantenLaenge * 7 - 4, kantenLaenge * 9 + 20);
		g.drawLine(kantenLaenge * 3, kantenLaenge * 9 + 25, kantenLaenge * 7, kantenLaenge * 9 + 25);
		g.drawString("E", kantenLaenge * 5 - 2, kantenLaenge * 9 + 40);
		g.drawLine(kantenLaenge * 5, kantenLaenge - 5, kantenLaenge * 9, kantenLaenge - 5);
		g.drawString("F", kantenLaenge * 7 - 2, kantenLaenge - 10);

	}

	/**
	 * Asks for a view of the first i colored terms; repaint only queues a paint request, so
	 * paintComponent reads the flag and count later on the event dispatch thread.
	 */
	public void slide(int i) {
		this.slide = true;
		this.anzahlSlide = i;
		this.repaint();
	}

	/**
	 * Any model change schedules a full repaint, since every drawing method reads the model
	 * afresh.
	 */
	public void modelChanged() {
		this.repaint();
	}

	/**
	 * A marking is handled like any other model change.
	 */
	public void modelMarked() {
		modelChanged();
	}

	/**
	 * Each call starts a separate KVSlideshowThread on this panel and model, and the call returns
	 * at once.
	 */
	public void modelSlide() {
		KVSlideshowThread thread = new KVSlideshowThread(this, this.model);
		thread.start();
	}

	/**
	 * Maps the click to a cell by integer division by the edge length, where column 0 and row 0
	 * are the label margin. With 4 variables, a click at (130, 95) gives x=3, y=2 and passes
	 * f4Va[1][2], which is 7, to setWertFeldAt.
	 */
	@Override
	public void mouseClicked(MouseEvent arg) {
		int x = arg.getX() / kantenLaenge;
		int y = arg.getY() / kantenLaenge;
		int anzahl = model.getAnzahlVariablen();
		if (anzahl == 2 || anzahl == 4 || anzahl == 6) {
			// For square layouts the side is sqrt(2^n), i.e. 2, 4 or 8; clicks beyond it or in the
			// margin reach the empty branch and change nothing.
			if (x == 0 || y == 0 || x > Math.sqrt(Math.pow(2, this.model.getAnzahlVariablen()))
					|| y > Math.sqrt(Math.pow(2, this.model.getAnzahlVariablen())))
				;
			else {
				if (this.model.getAnzahlVariablen() == 2) {
					this.model.setWertFeldAt(f2Va[y - 1][x - 1]);
				} else if (this.model.getAnzahlVariablen() == 4) {
					this.model.setWertFeldAt(f4Va[y - 1][x - 1]);
				} else if (this.model.getAnzahlVariablen() == 6) {
					this.model.setWertFeldAt(f6Va[y - 1][x - 1]);
				}
			}
		} else if (anzahl == 3) {
			// The 3-variable grid is 4 columns by 2 rows, so a larger x or y is ignored.
			if (x == 0 || y == 0 || x > 4 || y > 2)
				;
			else {
				this.model.setWertFeldAt(f3Va[y - 1][x - 1]);
			}
		} else if (anzahl == 5) {
			// The 5-variable grid is 8 columns by 4 rows.
			if (x == 0 || y == 0 || x > 8 || y > 4)
				;
			else {
				this.model.setWertFeldAt(f5Va[y - 1][x - 1]);
			}
		}
	}

	/**
	 * Only clicks are handled; MouseListener requires the other four handlers, which are left
	 * empty.
	 */
	@Override
	public void mouseEntered(MouseEvent arg) {

	}

	@Override
	public void mouseExited(MouseEvent arg) {

	}

	@Override
	public void mousePressed(MouseEvent arg) {

	}

	@Override
	public void mouseReleased(MouseEvent arg) {

	}

}
