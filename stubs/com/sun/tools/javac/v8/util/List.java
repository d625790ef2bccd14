/*
 * Stand-in for the list class of the javac v8 internal API, which no registry serves; it holds the
 * definitions of a parsed top level.
 */
package com.sun.tools.javac.v8.util;

import java.util.ArrayList;

public class List extends ArrayList {

	public int length() {
		return size();
	}
}
