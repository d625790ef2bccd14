/*
 * Stand-in for the compiler context of the javac v8 internal API, which no registry serves.
 * brisavan.compiler.Test1 only constructs it and passes it on.
 */
package com.sun.tools.javac.v8.util;

public class Context {
}
