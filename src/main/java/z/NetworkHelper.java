/*
 * Loads typefaces for font requests and keeps them in a 16-entry LRU cache keyed by request
 * identifier and style. loadTypeface fetches the family through c_2.d, reduces it to one result
 * code, builds the Typeface and caches it. getFontAsync merges concurrent requests for the same
 * key: the first caller creates a reply list under lock and starts a single load, and later
 * callers only append to it. getFontSync loads inline or waits on the shared executor with a
 * timeout. All outcomes reach the caller through a_2.b.
 */
package z;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

class NetworkHelper {
    static final androidx.collection.LruCache<String, Typeface> typefaceCache = new androidx.collection.LruCache<>(16);
    /**
     * One background-priority worker thread that ends after 10000 ms idle, so all loads using it
     * run one at a time.
     */
    private static final ExecutorService sharedExecutor =
            ExecutorHelper.createExecutor("fonts-androidx", android.os.Process.THREAD_PRIORITY_BACKGROUND, 10000);

    /**
     * Guards pendingCallbacks, which maps each key with a load in flight to the replies waiting on
     * it.
     */
    static final Object lock = new Object();

    static final androidx.collection.SimpleArrayMap<String, ArrayList<androidx.core.util.Consumer<TypefaceResult>>> pendingCallbacks = new androidx.collection.SimpleArrayMap<>();

    private static String createCacheKey(androidx.core.provider.FontRequest request, int style) {
        // An identifier "abc" with style 1 gives the key "abc-1".
        return request.getIdentifier() + "-" + style;
    }

    // Reduces the family status and the per-font results to one code; 0 means success.
    @SuppressLint("WrongConstant")
    private static int getResultCode(FileUtils.FontFamilyResult result) {
        // A family status of 1 maps to -2 and any other non-zero status to -3.
        int resultCode = result.getStatusCode();
        if (resultCode != 0) {
            if (resultCode != 1) {
                return -3;
            }
            return -2;
        }

        FileUtils.FontInfo[] fonts = result.getFonts();
        // A successful status with no fonts maps to 1.
        if (fonts == null || fonts.length == 0) {
            return 1;
        }
        for (FileUtils.FontInfo font : fonts) {
            int fontResultCode = font.getResultCode();

            // The first font with a non-zero code decides: [0, 3, 0] gives 3, and [0, -5] gives
            // -3.
            if (fontResultCode != 0) {
                if (fontResultCode < 0) {
                    return -3;
                }
                return fontResultCode;
            }

        }
        return 0;
    }

    static final class TypefaceResult {
        final Typeface typeface;
        final int resultCode;

        @SuppressLint("WrongConstant")
        TypefaceResult(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }

        TypefaceResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        boolean isSuccess() {
            return resultCode == 0;
        }

    }

    static TypefaceResult loadTypeface(String key, Context context, androidx.core.provider.FontRequest request,
                                         int style) {
        // Checking the cache here lets a load that was queued behind another load of the same key
        // return without fetching again.
        Typeface cachedTypeface = typefaceCache.get(key);
        if (cachedTypeface != null) {
            return new TypefaceResult(cachedTypeface);
        }
        final int result;
        try {
            FileUtils.FontFamilyResult familyResult =
                    c_2.d(context, request, null);
            result = getResultCode(familyResult);
            if (result != 0) {
                return new TypefaceResult(result);
            }
            Typeface typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(
                    context, null, familyResult.getFonts(), style);
            if (typeface != null) {
                typefaceCache.put(key, typeface);
                return new TypefaceResult(typeface);
            }

            // Creation returning null yields -3, and the typeface is not cached.
            return new TypefaceResult(-3);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup's NameNotFoundException is reported as -1.
            return new TypefaceResult(-1);
        }
    }

    static Typeface getFontAsync(final Context context, final androidx.core.provider.FontRequest request,
                                 final int style, Executor executor, final a_2 fontCallback) {
        final String key = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            // On a cache hit the callback runs right away on the calling thread, before this
            // method returns.
            fontCallback.b(new TypefaceResult(typeface));
            return typeface;
        }

        final androidx.core.util.Consumer<TypefaceResult> reply = new androidx.core.util.Consumer<TypefaceResult>() {
            @Override
            public void accept(final TypefaceResult result) {
                fontCallback.b(result);
            }
        };
        synchronized (lock) {
            ArrayList<androidx.core.util.Consumer<TypefaceResult>> pending = pendingCallbacks.get(key);
            // A load for this key is already in flight, so this reply joins it and the caller gets
            // null.
            if (pending != null) {
                pending.add(reply);
                return null;
            }
            ArrayList<androidx.core.util.Consumer<TypefaceResult>> callbacks = new ArrayList<>();
            callbacks.add(reply);
            pendingCallbacks.put(key, callbacks);
        }

        Callable<TypefaceResult> fetcher = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() {
                TypefaceResult typefaceResult = loadTypeface(key, context, request, style);
                return typefaceResult;
            }
        };
        Executor executorToUse = (executor == null) ? sharedExecutor : executor;
        ExecutorHelper.executeAsync(executorToUse, fetcher, new androidx.core.util.Consumer<TypefaceResult>() {
            @Override
            public void accept(TypefaceResult typefaceResult) {
                final ArrayList<androidx.core.util.Consumer<TypefaceResult>> replies;
                synchronized (lock) {
                    replies = pendingCallbacks.get(key);
                    // The reply list is looked up and removed in one locked step, so a later
                    // request for the key starts a new load.
                    if (replies == null) return;
                    pendingCallbacks.remove(key);
                }
                // The replies can be called outside the lock because the list has already left the
                // map, so no caller can add to it now. They run on the handler thread captured
                // from the first caller.
                for (int i = 0; i < replies.size(); i++) {
                    replies.get(i).accept(typefaceResult);
                }
            }
        });
        // Apart from a cache hit, the typeface arrives only through the callback.
        return null;
    }

    static Typeface getFontSync(final Context context, final androidx.core.provider.FontRequest request, a_2 fontCallback,
                                int style, int timeoutMillis) {
        final String key = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(key);
        if (typeface != null) {
            fontCallback.b(new TypefaceResult(typeface));
            return typeface;
        }
        // -1 means no timeout: the load runs directly on the calling thread.
        if (timeoutMillis == -1) {
            TypefaceResult typefaceResult = loadTypeface(key, context, request, style);
            fontCallback.b(typefaceResult);
            return typefaceResult.typeface;
        }
        Callable<TypefaceResult> fetcher = new Callable<TypefaceResult>() {
            @Override
            public TypefaceResult call() {
                return loadTypeface(key, context, request, style);
            }
        };
        try {
            // Because the shared executor has one thread, async loads queued before this one run
            // first and use up the timeout.
            TypefaceResult typefaceResult = ExecutorHelper.awaitResult(
                    sharedExecutor, fetcher, timeoutMillis);
            fontCallback.b(typefaceResult);
            return typefaceResult.typeface;
        } catch (InterruptedException e) {
            // A timeout or interruption reports -3 and returns null, while the load keeps running
            // and may still fill the cache.
            fontCallback.b(new TypefaceResult(-3));
            return null;
        }
    }

}
