/*
 * Hides a window when Escape is pressed in a component inside it, by registering one shared key
 * listener on each nested component at construction.
 */
package brisavan.gui.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class EscapeHandler extends KeyAdapter {
    
    Window window = null;

    public EscapeHandler(Window window_) {
        window = window_;
        addListener(window);
    }

    /**
     * Walks the component tree depth first; the window itself never gets the listener, and
     * components added after construction are not reached.
     */
    private void addListener(Container cont) {

        int size = cont.getComponentCount();
        Component comp;
        
        for (int i = 0; i < size; i++) {
            comp = cont.getComponent(i);
            if (comp instanceof Container) {
                addListener((Container)comp);                
            }
            comp.addKeyListener(this);
        }
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            window.hide();  
        }
    }

}
