/*
 * Copies character streams and reads a whole Reader into a String. readText collects everything in
 * a StringWriter through copyTo$default, which fills in the buffer size before calling copyTo.
 */
package app.io;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import kotlin.jvm.internal.Intrinsics;

public final class ReadersKt {
    public static final long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        char[] buffer = new char[bufferSize];
        int read = reader.read(buffer);
        long charsCopied = 0;
        // read returns -1 only at end of stream, and each chunk is written and counted. Copying
        // 10,000 chars with an 8192 buffer takes two chunks, 8192 and 1808, and returns 10000.
        while (read >= 0) {
            out.write(buffer, 0, read);
            charsCopied += (long) read;
            read = reader.read(buffer);
        }
        return charsCopied;
    }

    public static long copyTo$default(Reader reader, Writer writer, int bufferSize, int mask, Object marker) throws IOException {
        if ((mask & 2) != 0) {
            // 8192 is the buffer size used when the caller does not give one.
            bufferSize = 8192;
        }
        return copyTo(reader, writer, bufferSize);
    }

    public static final String readText(Reader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        StringWriter stringWriter = new StringWriter();
        // Mask 2 makes copyTo$default ignore the 0 passed here and use an 8192-char buffer.
        copyTo$default(reader, stringWriter, 0, 2, (Object) null);
        String text = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        return text;
    }
}
