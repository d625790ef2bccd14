/*
 * Counts lines in .java files under two fixed source folders, printing each file's count, then the
 * per-folder and combined totals. getLineCountForDirectory recurses into subfolders, because the
 * filter admits directories as well as .java files. getLineCountForFile does the counting for each
 * file.
 */
package brisavan.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;

public class LineCounter {

	static FileFilter JAVA_FILTER;
	
	static {
		JAVA_FILTER = new FileFilter() {
			public boolean accept(File f) {
				// Directories must pass the filter so the walk can descend into them; the suffix
				// test is case-sensitive, so a .JAVA file is skipped.
				if (f.getAbsolutePath().endsWith(".java") || f.isDirectory()) {
					return true;
				}
				return false;
			}	
		};
	}
	
	public static void main( String[] args) throws Exception {
		int dbtoolT =		getLineCountForDirectory( new File( "/projects/dbtool/trunk/dbtool/src"));
		int brisavanT =	getLineCountForDirectory( new File( "/projects/brisavan/src"));
		
		System.out.println();
		System.out.println("DBTool:\t\t" + dbtoolT);
		System.out.println("Brisavan:\t" + brisavanT);
		System.out.println("----------------");
		// Sums both folder counts; a missing folder adds 0.
		System.out.println("Total:\t\t" + (dbtoolT + brisavanT));
		System.out.println("\n\n");
	}
	
	private static int getLineCountForFile(File file) throws IOException {
		int lineCount = 0;
		BufferedReader in = new BufferedReader( new FileReader(file));
		while (in.ready()){
			in.readLine();
			++lineCount;
		}
		in.close();
		return lineCount;
	}
	
	private static int getLineCountForDirectory(File dir) throws IOException {
		int total = 0;
		// listFiles returns null when dir does not exist or is not a directory; such a folder
		// counts no lines.
		File[] files = dir.listFiles(JAVA_FILTER);
		if (files == null) return 0;
		for(int i = 0; i < files.length; i++){
			File f = files[i];
			if (f.isDirectory()){
				// A subfolder's total is added to this folder's total.
				total += getLineCountForDirectory(f);
			}
			else {
				int count = getLineCountForFile(f);
				System.out.println(count + "\t" + f.getAbsolutePath());
				total += count;
			}
		}
		return total;
	}
	
}
