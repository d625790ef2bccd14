/*
 * Stand-in for the syntax tree classes of the javac v8 internal API, which no registry serves.
 * The trees themselves come from the JDK's own parser (see JavaCompiler).
 */
package com.sun.tools.javac.v8.tree;

import com.sun.tools.javac.v8.util.List;

import javax.tools.JavaFileObject;

public class Tree {

	/**
	 * A parsed source file; defs holds one ClassDef per class declared in it.
	 */
	public static class TopLevel extends Tree {
		public JavaFileObject sourcefile;
		public List defs = new List();

		public TopLevel(JavaFileObject sourcefile) {
			this.sourcefile = sourcefile;
		}
	}

	/**
	 * A class declaration, printed as the JDK's parser prints it.
	 */
	public static class ClassDef extends Tree {
		public String name;
		String text;

		public ClassDef(String name, String text) {
			this.name = name;
			this.text = text;
		}

		public String toString() {
			return text;
		}
	}
}
