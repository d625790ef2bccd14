/*
 * Collects the files that match a filter from a whole directory tree, and takes the last path
 * element of a file's name.
 */
package brisavan.io;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class IOUtils {

    public static FileFilter DIRECTORY_FILE_FILTER = new brisavan.io.DirectoryFileFilter();
    
    
    public static List getFileListRecursively(File dir, FileFilter ff) {
        List list = new ArrayList();
        getFileListRecursively(dir, ff, list);
        return list;
    }
    
    /**
     * Adds this directory's matches first, then descends into every subdirectory whether the
     * filter accepts it or not; a null from listFiles (not a directory, or an I/O error) counts as
     * empty.
     */
    public static void getFileListRecursively(File dir, FileFilter ff, List list) {

        File[] files = dir.listFiles(ff);
        int size = files == null ? 0 : files.length;
        for (int i = 0; i < size; i++) {
            list.add(files[i]);
        }
        
        files = dir.listFiles(DIRECTORY_FILE_FILTER);
        size = files == null ? 0 : files.length;
        for (int i = 0; i < size; i++) {
            getFileListRecursively(files[i], ff, list);
        }
        
    }

    
    /**
     * Returns the text after the last separator, so /tmp/a.txt gives "a.txt"; with no separator,
     * -1 + 1 keeps the whole path.
     */
    public static String getMostAbstractFileName(File file) {
        String fullPath = file.getAbsolutePath();
        int lastSlash = fullPath.lastIndexOf(File.separator);
        return fullPath.substring(lastSlash+1);
        
    }
    
}
