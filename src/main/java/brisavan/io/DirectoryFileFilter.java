/*
 * Accepts only directories, serving both as a Swing file-chooser filter and as a java.io file
 * filter.
 */
package brisavan.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DirectoryFileFilter extends FileFilter implements java.io.FileFilter {

    public boolean accept(File f) {
        return f.isDirectory();
    }
    
    public String getDescription() {
        return "Directories";
    }
    
}
