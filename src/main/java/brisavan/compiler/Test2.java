/*
 * Constructs the javac v8 Main with an empty string argument.
 */
package brisavan.compiler;

import com.sun.tools.javac.v8.Main;

public class Test2 {

	public static void main(String[] args) {
		new Main("");
	}
}
