package brisavan.gui.styledcodepane;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

/**
 * Paints a translucent light grey band across the full component width at the caret's line, then
 * draws the caret on top.
 */
public class LineHighlightingCaret extends DefaultCaret implements ChangeListener { 

    boolean hasChanged = true;

    public LineHighlightingCaret() {
        addChangeListener(this);
    }

    public void stateChanged(ChangeEvent e) {
        System.out.println("here");
        hasChanged = true;
    }

    public void paint(Graphics g) {
        JTextComponent text = getComponent();
        int width = text.getSize().width;
        Point p = getMagicCaretPosition();
        if (p != null) {
            // The band is fixed at 10 pixels high. Nothing is drawn while the magic caret position
            // is null.
            Rectangle bounds = new Rectangle(0, p.y, width, 10);
            damage(bounds);
            // Translucent, because the caret paints after the text and would otherwise hide it.
            g.setColor(new Color(230,230,230,75));
            g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
            hasChanged = false;
        }
        super.paint(g);
    }
}
