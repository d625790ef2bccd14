/*
 * Discards every byte written to it, so output goes nowhere.
 */
package brisavan.io;

import java.io.OutputStream;

public class NullOutputStream extends OutputStream {
    
    public void write(int i) {
        return;
    }
    
}
