/*
 * Holds the value types of a font family lookup. FontInfo describes one font: uri, ttcIndex,
 * weight, italic and its own result code. FontFamilyResult adds an overall status code to an array
 * of FontInfo. requestFont wraps the caller's FontCallback and handler in an a_2 and hands it to
 * NetworkHelper, which loads either blocking with a timeout or asynchronously on its shared
 * executor.
 */
package z;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

import androidx.core.util.Preconditions;

public class FileUtils {
    public static class FontInfo {
        private final Uri uri;
        private final int ttcIndex;

        private final int weight;
        private final boolean italic;

        private final int resultCode;

        @Deprecated
        public FontInfo(Uri uri, int ttcIndex,
                        int weight, boolean italic, int resultCode) {
            // The uri is required, and Preconditions.checkNotNull throws NullPointerException for
            // null.
            this.uri = Preconditions.checkNotNull(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        static FontInfo create(Uri uri, int ttcIndex,
                               int weight, boolean italic, int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public Uri getUri() {
            return uri;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getResultCode() { return resultCode; }
    }

    public static class FontFamilyResult {
        private final int statusCode;

        private final FontInfo[] fonts;

        @Deprecated
        public FontFamilyResult(int statusCode, FontInfo[] fonts) {
            this.statusCode = statusCode;
            // The array is kept as given, and getFonts returns that same array.
            this.fonts = fonts;
        }

        static FontFamilyResult create(int statusCode,
                                       FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        public int getStatusCode() {
            return statusCode;
        }

        public FontInfo[] getFonts() {
            return fonts;
        }
    }

    public static class FontCallback {
        public void onFontLoaded(Typeface typeface) {
            // Both base methods throw NullPointerException through throw null, so a subclass must
            // override any callback that can be reached.
            throw null;
        }

        public void onError(int reason) {
            throw null;
        }
    }

    public static Typeface requestFont(final Context context,
                                       final androidx.core.provider.FontRequest request, final int style, final boolean isBlockingFetch,
                                       final int timeout, final Handler handler,
                                       final FontCallback fontCallback) {
        final a_2 callback = new a_2(fontCallback, handler);
        // The timeout only applies to the blocking path, where -1 loads on the calling thread. The
        // async path passes a null executor, which selects NetworkHelper's shared one, and returns
        // a typeface only on a cache hit.
        return isBlockingFetch
                ? NetworkHelper.getFontSync(context, request,
                callback, style, timeout)
                : NetworkHelper.getFontAsync(context, request,
                style, null, callback);
    }
}
