/*
 * Copies all bytes from an input stream to an output stream in chunks of the buffer size and
 * returns the total copied; neither stream is closed here.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class StreamsKt {
    public static final long copyTo(InputStream inputStream, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        byte[] buffer = new byte[bufferSize];
        int read = inputStream.read(buffer);
        long bytesCopied = 0;
        // Stops only when read returns -1; a read of zero bytes writes nothing and the loop
        // continues.
        while (read >= 0) {
            out.write(buffer, 0, read);
            bytesCopied += (long) read;
            read = inputStream.read(buffer);
        }
        return bytesCopied;
    }
}
