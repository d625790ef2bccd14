/*
 * Parses a one-line Java source with the javac v8 parser, then takes the first class definition
 * among the parsed top-level definitions. It then passes that class, together with an Env built
 * from the tree, to the code generator.
 */
package brisavan.compiler;

import com.sun.tools.javac.v8.JavaCompiler;
import com.sun.tools.javac.v8.comp.Env;
import com.sun.tools.javac.v8.comp.Gen;
import com.sun.tools.javac.v8.tree.Tree;
import com.sun.tools.javac.v8.util.Context;
import com.sun.tools.javac.v8.util.List;

import java.io.InputStream;
import java.io.StringBufferInputStream;

public class Test1 {

	public static void main(String[] args) throws Throwable {
		System.out.println("Starting Compiler...");

		Context ctx = new Context();
		new List();
		JavaCompiler compiler = new JavaCompiler(ctx);
		Tree.TopLevel tree = compiler.parse("Test", getSourceInputStream());
		Tree.ClassDef classDef = null;
		List defs = tree.defs;
		Object o[] = defs.toArray(new Object[defs.length()]);
		// Only the first ClassDef is used. If the source declared none, classDef stays null and is
		// still passed to genClass.
		for(int i = 0; i < o.length; i++){
			if(o[i] instanceof Tree.ClassDef){
				classDef = (Tree.ClassDef)o[i];
				break;
			}
		}
		System.out.println("classDef: " + classDef);
		
		Env env = new Env(tree, "Hello");
		Gen g = Gen.instance(ctx);
		g.genClass(env, classDef);
		
		System.out.println("Finished Compiling.");
	}

	private static InputStream getSourceInputStream() throws Exception {
		StringBuffer b = new StringBuffer();

		b.append("class Test {}");

		return new StringBufferInputStream(b.toString());
	}
}
