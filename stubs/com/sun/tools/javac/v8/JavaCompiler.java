/*
 * Stand-in for the compiler front end of the javac v8 internal API, which no registry serves.
 * It hands the parsing on to the JDK's own compiler (javax.tools and JavacTask).
 */
package com.sun.tools.javac.v8;

import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.util.JavacTask;
import com.sun.tools.javac.v8.tree.Tree;
import com.sun.tools.javac.v8.util.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Collections;
import java.util.Iterator;

import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

public class JavaCompiler {

	Context context;

	public JavaCompiler(Context context) {
		this.context = context;
	}

	/**
	 * Parses the source read from input as the file filename.java.
	 */
	public Tree.TopLevel parse(String filename, InputStream input) throws IOException {
		final String source = new String(input.readAllBytes());
		JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///" + filename + ".java"), JavaFileObject.Kind.SOURCE) {
			public CharSequence getCharContent(boolean ignoreEncodingErrors) {
				return source;
			}
		};
		Tree.TopLevel toplevel = new Tree.TopLevel(file);
		JavacTask task = (JavacTask)ToolProvider.getSystemJavaCompiler().getTask(null, null, null, null, null, Collections.singletonList(file));
		for (Iterator units = task.parse().iterator(); units.hasNext();) {
			for (Iterator decls = ((CompilationUnitTree)units.next()).getTypeDecls().iterator(); decls.hasNext();) {
				Object decl = decls.next();
				if (decl instanceof ClassTree)
					toplevel.defs.add(new Tree.ClassDef(((ClassTree)decl).getSimpleName().toString(), decl.toString()));
			}
		}
		return toplevel;
	}
}
