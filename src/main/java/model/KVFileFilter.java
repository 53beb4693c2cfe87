/*
 * Accepts directories, so the chooser can still browse folders, and any file ending in ".kvd" in
 * any letter case.
 */
package model;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Der Filter für KVD-Dateien im Dateiauswahldialog.
 *
 */
public class KVFileFilter extends FileFilter {
	
	public boolean accept(File datei) {
		return datei.isDirectory() || datei.getName().toLowerCase().endsWith(".kvd");
	}
	
	public String getDescription() {
		return "KVD-Dateien (*.kvd)";
	}
}
