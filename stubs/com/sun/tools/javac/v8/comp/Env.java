/*
 * Stand-in for the attribution environment of the javac v8 internal API, which no registry serves.
 */
package com.sun.tools.javac.v8.comp;

import com.sun.tools.javac.v8.tree.Tree;

public class Env {

	public Tree.TopLevel toplevel;
	public Object info;

	public Env(Tree.TopLevel toplevel, Object info) {
		this.toplevel = toplevel;
		this.info = info;
	}
}
