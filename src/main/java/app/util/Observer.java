/*
 * A FileObserver built from a File. When the watched file is closed after a write, it makes its
 * FileContentLiveData reload that file's text. The File-based super constructor needs API 29 or
 * later.
 */
package app.util;

import android.os.FileObserver;

import java.io.File;

public final class Observer extends FileObserver{

    final FileContentLiveData liveData;

    Observer(File file, FileContentLiveData liveData) {
        super(file);
        this.liveData = liveData;
    }

    @Override
    public void onEvent(int event, String path) {
        if (event == FileObserver.CLOSE_WRITE) {
            FileContentLiveData.triggerLoad(liveData,FileContentLiveData.getFileName(liveData));
        }
    }
}
