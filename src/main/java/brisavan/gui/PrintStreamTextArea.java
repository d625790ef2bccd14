/*
 * A text area that doubles as an output sink. getNewPrintStream returns a PrintStream whose print,
 * println and write overrides turn their argument into text and pass it to append, which adds the
 * text and then scrolls to the bottom. Several such streams can feed one area. The stream's
 * superclass is built on a NullOutputStream, so whatever reaches that underlying stream does not
 * reach the area.
 */
package brisavan.gui;

import brisavan.io.NullOutputStream;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.PrintStream;

import javax.swing.JTextArea;

public class PrintStreamTextArea extends JTextArea
{
	public PrintStream getNewPrintStream()
	{
		return new MyPrintStream();
	}
	
	
	public void clear()
	{
		setText ("");
	}
	
	
	public void append (String string)
	{
		super.append (string);
		doLayout();
		Dimension d = getSize();
		// After layout, a 1x1 rectangle on the last pixel row is made visible, so an enclosing
		// scroll pane follows the newest text.
		scrollRectToVisible (new Rectangle(0, d.height - 1, 1, 1));
	}
	

	private class MyPrintStream extends PrintStream
	{
		public MyPrintStream()
		{
			super (new NullOutputStream());
		}	


		public void print (boolean b)
		{
			PrintStreamTextArea.this.append (String.valueOf (b));
		}


		public void print (char c)
		{
			PrintStreamTextArea.this.append (String.valueOf (c));
		}


		public void print (char[] c)
		{
			PrintStreamTextArea.this.append (String.valueOf (c));
		}


		public void print (double d)
		{
			PrintStreamTextArea.this.append (String.valueOf (d));
		}


		public void print (float f)
		{
			PrintStreamTextArea.this.append (String.valueOf (f));
		}


		public void print (int i)
		{
			PrintStreamTextArea.this.append (String.valueOf (i));
		}


		public void print (long l)
		{
			PrintStreamTextArea.this.append (String.valueOf (l));
		}


		public void print (Object o)
		{
			PrintStreamTextArea.this.append (String.valueOf (o));
		}


		public void print (String s)
		{
			PrintStreamTextArea.this.append (s);
		}


		public void println()
		{
			PrintStreamTextArea.this.append ("\n");
		}


		/**
		 * Each println variant appends the value and then a newline as two separate appends, each
		 * followed by a scroll.
		 */
		public void println (boolean b)
		{
			PrintStreamTextArea.this.append (String.valueOf (b));
			println();
		}


		public void println (char c)
		{
			PrintStreamTextArea.this.append (String.valueOf (c));
			println();
		}


		public void println (char[] c)
		{
			PrintStreamTextArea.this.append (String.valueOf (c));
			println();
		}


		public void println (double d)
		{
			PrintStreamTextArea.this.append (String.valueOf (d));
			println();
		}


		public void println (float f)
		{
			PrintStreamTextArea.this.append (String.valueOf (f));
			println();
		}


		public void println (int i)
		{
			PrintStreamTextArea.this.append (String.valueOf (i));
			println();
		}


		public void println (long l)
		{
			PrintStreamTextArea.this.append (String.valueOf (l));
			println();
		}


		public void println (Object o)
		{
			PrintStreamTextArea.this.append (String.valueOf (o));
			println();
		}


		public void println (String s)
		{
			PrintStreamTextArea.this.append (s);
			println();
		}


		public void write (char[] c)
		{
			print (c);
		}


		public void write (int i)
		{
			// One int becomes one char, so 65 prints A, and a multi-byte character written one
			// byte at a time appears as separate chars.
			print ((char)i);
		}


		public void write (byte[] b, int off, int len)
		{
			// Bytes written as a block, as a redirected console writes them, are decoded in the
			// platform's default charset.
			PrintStreamTextArea.this.append (new String (b, off, len));
		}


		public void write (String s)
		{
			print (s);
		}


		public void write (String s, int i, int j)
		{
			// j is a length, not an end index: ("hello", 1, 3) gives "ell".
			print (s.substring (i, i + j));
		}
	}
}
