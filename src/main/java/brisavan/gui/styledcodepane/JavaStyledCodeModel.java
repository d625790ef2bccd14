/*
 * Builds a Java syntax-highlighting model by registering entities through the inherited setStyle
 * overloads. Each call derives a fresh Style from the context's default style, adds the entity to
 * the model's key-phrase or bounded-section list, and maps the entity to that Style. Keywords get
 * bold red, comments green and double-quoted strings blue. main opens a window showing a
 * StyledCodePane driven by this model.
 */
package brisavan.gui.styledcodepane;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.text.StyleContext;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

/**
 * JavaStyledCodeModel formats Java code.
 */

public class JavaStyledCodeModel extends DefaultStyledCodeModel
 {

  TabSet tabSet = null;

  public JavaStyledCodeModel()
   {
    super(new StyleContext());

    TabStop[] stops = new TabStop[10];
    for (int i = 0; i < stops.length; i++) stops[i] = new TabStop(i * 0.5f);
    tabSet = new TabSet(stops);

    Color codeColor = new Color(200, 0, 0);
    Color commentColor = new Color(0, 140, 0);
    
  //key phrases
    
    setStyle(new KeyPhrase("package"), codeColor, Font.BOLD);
    // The one-argument KeyPhrase constructor is case sensitive, and the formatter only takes
    // matches with no letter or digit on either side, so "int" inside "print" stays unstyled.
    setStyle(new KeyPhrase("import"), codeColor, Font.BOLD);
    
    setStyle(new KeyPhrase("public"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("protected"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("private"), codeColor, Font.BOLD);
    
    setStyle(new KeyPhrase("class"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("interface"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("extends"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("implements"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("super"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("new"), codeColor, Font.BOLD);

    setStyle(new KeyPhrase("static"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("void"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("int"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("double"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("short"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("byte"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("boolean"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("char"), codeColor, Font.BOLD);
    
    setStyle(new KeyPhrase("if"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("else"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("then"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("for"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("do"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("while"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("break"), codeColor, Font.BOLD);
    setStyle(new KeyPhrase("continue"), codeColor, Font.BOLD);
   
  //bounded text sections
    
   setStyle(new BoundedTextSection("/*", "*/"), commentColor);
   // Lists keep call order and bounded sections are applied after key phrases, so keywords inside
   // comments turn green, and where sections overlap the later-registered one wins.
   setStyle(new SingleLineComment("//"), commentColor);
   setStyle(new BoundedTextSection("\"", "\""), Color.blue);
  }
  
  public static void main(String[] args) {
		// The pane formats nothing at construction; formatting runs on setText or when a non-arrow
		// key is released.
		StyledCodePane wp = new StyledCodePane(new JavaStyledCodeModel());
		JFrame f = new JFrame();
		f.setContentPane(new JScrollPane(wp));
		f.setSize(400, 400);
		f.show();
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
