// Stand-in for Firebase (needs Google's servers, not reached from these machines): the files a native
// crash session leaves (used by the app's copy of the Crashlytics native component).
package com.google.firebase.crashlytics.internal;

import java.io.File;

public interface NativeSessionFileProvider {
    File getMinidumpFile();

    File getBinaryImagesFile();

    File getMetadataFile();

    File getSessionFile();

    File getAppFile();

    File getDeviceFile();
}
