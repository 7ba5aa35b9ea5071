/*
 * Keeps a running count of bytes read: subclasses report reads through onRead or addBytesRead, and
 * rewind steps the count back.
 */
package app.io2;

import java.io.IOException;
import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {

    private final byte[] singleByte = new byte[1];
    private long bytesRead = 0;

    protected void onRead(int bytes) {
        addBytesRead(bytes);
    }

    protected void addBytesRead(long bytes) {
        // An end-of-stream result of -1 is skipped, so it never lowers the count.
        if (bytes != -1)
            this.bytesRead += bytes;
    }

    public long getBytesRead() {
        return this.bytesRead;
    }


    protected void rewind(long bytes) {
        this.bytesRead -= bytes;
    }

    /**
     * Subclasses must override read(byte[], int, int), because InputStream's own version calls
     * read() and would loop back here.
     */
    @Override
    public int read() throws IOException {
        int bytesRead = read(this.singleByte, 0, 1);

        if (bytesRead == -1)
            return -1;

        return this.singleByte[0] & 0xff;
    }
}
