/*
 * Starts the program by passing a new KVModel(2) to a new KVFrame.
 */
package start;

import gui.KVFrame;

import model.KVModel;

/**
 * Startklasse. Ruft den Konstruktur des Model- und Frame-Objektes auf
 */
public class ProjektMain {
  
  public static void main(String[] args) {
	  new KVFrame(new KVModel(2));
  }
}
