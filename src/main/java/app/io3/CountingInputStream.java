/*
 * Abstract stream base that keeps a running total in bytesRead. addBytes adds its argument unless
 * it is -1.
 */
package app.io3;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {
    private long bytesRead = 0;

    protected void countByte(int b) {
        addBytes(b);
    }

    protected void addBytes(long b) {
        if (b != -1) {
            this.bytesRead += b;
        }
    }
}
