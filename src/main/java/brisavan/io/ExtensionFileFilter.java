package brisavan.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * This is just a generic extension filter.
 * Pass it a string like "swf", "gif", etc., and then use this
 * class along with its parent's accept methods to filter based
 * on extension.
 * <br>
 */
public class ExtensionFileFilter extends FileFilter implements java.io.FileFilter {

    String extension = null;

    public ExtensionFileFilter(String s) {
        // "gif" and ".gif" behave alike; an empty string throws StringIndexOutOfBoundsException
        // here.
        if (s.charAt(0) != '.') {
            extension = new StringBuffer(".").append(s).toString();
        } else {
            extension = s;
        }
    }
    public boolean accept(File f) {
        // A case-sensitive suffix match on the whole path; directories are not excluded.
        return f.getPath().endsWith(extension);
    }
    
    public String getDescription() {
        return new StringBuffer("Extension: ").append(extension).toString();
    }

}
