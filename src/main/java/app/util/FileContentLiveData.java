/*
 * A LiveData holding the text of a named file in the app cache directory, reloaded whenever that
 * file is closed after a write. The constructor creates the file if it is absent, picks a
 * FileObserver by API level and starts a first load. onActive and onInactive start and stop
 * watching, so change events arrive only while the LiveData has active observers. Each load reads
 * the file on an AsyncTask worker and delivers the text through setValue in onPostExecute, on the
 * main thread.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.FileObserver;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;

import app.context.ContextExtensionsKt;

public final class FileContentLiveData extends LiveData<String> {
    private final Context context;
    private final String fileName;
    private final FileObserver observer;

    public FileContentLiveData(Context context, String fileName) {
        super();
        this.context = context;
        this.fileName = fileName;
        File file = new File(context.getCacheDir(), fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // The IOException from createNewFile is checked; rethrow lets it leave the
                // constructor unchanged.
                throw rethrow(e);
            }
        }
        FileObserver fileObserver;
        // API 28 and below use the path-based FileObserver constructor. Newer versions use
        // Observer, which needs the File constructor available from API 29. Both react only to
        // CLOSE_WRITE.
        if (Build.VERSION.SDK_INT <= 28) {
            fileObserver = new FileObserver(file.getPath()) {
                @Override
                public void onEvent(int event, String path) {
                    if (event == FileObserver.CLOSE_WRITE) {
                        FileContentLiveData.triggerLoad(FileContentLiveData.this, FileContentLiveData.getFileName(FileContentLiveData.this));
                    }
                }
            };
        } else {
            fileObserver = new Observer(file, this);
        }
        this.observer = fileObserver;
        // The initial load runs whether or not anything is observing, so the value is filled
        // before watching starts.
        loadContent(fileName);
    }

    /**
     * These static accessors let the anonymous observer, the load task and Observer reach private
     * fields and the protected setValue.
     */
    public static final Context getContext(FileContentLiveData liveData) {
        return liveData.context;
    }

    public static final String getFileName(FileContentLiveData liveData) {
        return liveData.fileName;
    }

    public static final void triggerLoad(FileContentLiveData liveData, String name) {
        liveData.loadContent(name);
    }

    public static final void deliverValue(FileContentLiveData liveData, String content) {
        liveData.setValue(content);
    }

    @SuppressLint("StaticFieldLeak")
    private void loadContent(final String str) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return ContextExtensionsKt.readCacheFileText(FileContentLiveData.getContext(FileContentLiveData.this), str);
            }

            @Override
            protected void onPostExecute(String content) {
                FileContentLiveData.deliverValue(FileContentLiveData.this, content);
            }
        }.execute(new Void[0]);
    }

    @Override
    protected void onActive() {
        observer.startWatching();
    }

    @Override
    protected void onInactive() {
        observer.stopWatching();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw
        // while the original checked exception is thrown at runtime. The declared return type lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }
}
