/*
 * Stand-in for the command line entry of the javac v8 internal API, which no registry serves.
 * brisavan.compiler.Test2 only constructs it with a program name.
 */
package com.sun.tools.javac.v8;

public class Main {

	String name;

	public Main(String name) {
		this.name = name;
	}
}
