/*
 * Stand-in for the code generator of the javac v8 internal API, which no registry serves.
 * It hands the work on to the JDK's own compiler and keeps the class files in memory.
 */
package com.sun.tools.javac.v8.comp;

import com.sun.tools.javac.v8.tree.Tree;
import com.sun.tools.javac.v8.util.Context;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.tools.FileObject;
import javax.tools.ForwardingJavaFileManager;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileManager;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

public class Gen {

	public static Gen instance(Context context) {
		return new Gen();
	}

	/**
	 * Compiles the source of the environment's top level in memory, writing no file, and
	 * returns whether the class of classDef came out.
	 */
	public boolean genClass(Env env, Tree.ClassDef classDef) {
		final Set classes = new HashSet();
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		JavaFileManager fileManager = new ForwardingJavaFileManager(compiler.getStandardFileManager(null, null, null)) {
			public JavaFileObject getJavaFileForOutput(JavaFileManager.Location location, final String className, JavaFileObject.Kind kind, FileObject sibling) {
				return new SimpleJavaFileObject(URI.create("mem:///" + className.replace('.', '/') + kind.extension), kind) {
					public OutputStream openOutputStream() {
						classes.add(className);
						return new ByteArrayOutputStream();
					}
				};
			}
		};
		boolean compiled = compiler.getTask(null, fileManager, null, null, null, Collections.singletonList(env.toplevel.sourcefile)).call().booleanValue();
		return compiled && classes.contains(classDef.name);
	}
}
