/*
 * Replaces the device's POI database with a fresh download when none exists or its recorded
 * version is below this build's. upgrade() lets one run at a time through a process-wide flag and
 * does the work on its own thread. install() downloads to a side file, closes the open database,
 * swaps the file in, reopens it and records the version, and the thread then broadcasts success or
 * the error text. needsUpdate() checks the same file and version that install() writes.
 */
package nz.co.zenteto.data_and_sync.database.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.AppPrefs;
import app.database.DatabaseUpdateResult;
import app.database.PoiDatabaseHelper;
import app.urls.ApiUrls;
import http.HttpRequest;
import nz.co.zenteto.data_and_sync.net.HTTPException;

/**
 * Delivers the POI database: downloads geozonepois.db from the file host's root, puts it in place
 * of the device's copy and records its version. The result is broadcast to this app as
 * ACTION_DATABASE_UPDATED with a DatabaseUpdateResult under "data".
 */
public class DatabaseUpdater {

    public static final String ACTION_DATABASE_UPDATED = "nz.co.zenteto.ACTION_DATABASE_UPDATED";

    private static final String DATABASE_NAME = "geozonepois.db";

    /**
     * The POI database version this build reads, the one PoiDatabaseHelper opens.
     */
    private static final int DATABASE_VERSION = 133;

    /**
     * Static, so every instance in the process shares one flag and isUpdateInProgress needs no
     * instance.
     */
    private static final AtomicBoolean running = new AtomicBoolean();

    private final Context context;

    public DatabaseUpdater(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * True when there is no POI database yet or the installed one is older than this build reads.
     */
    public boolean needsUpdate() {
        // Example: a recorded version of 132 needs an update; 133 with the file present does not.
        return !context.getDatabasePath(DATABASE_NAME).exists()
                || AppPrefs.getDbVersion(context) < DATABASE_VERSION;
    }

    public static boolean isUpdateInProgress(Context context) {
        return running.get();
    }

    /**
     * Downloads and installs the database on a background thread; a call while one runs does
     * nothing, its caller gets that run's broadcast.
     */
    public void upgrade() {
        // Only the caller that flips the flag from false to true starts a thread.
        if (!running.compareAndSet(false, true)) {
            return;
        }
        new Thread(() -> {
            DatabaseUpdateResult result;
            try {
                install();
                result = new DatabaseUpdateResult(true, null);
            } catch (IOException | HTTPException e) {
                result = new DatabaseUpdateResult(false, e.toString());
            } finally {
                // Cleared before the broadcast, so a receiver that calls upgrade() again can start
                // a new run.
                running.set(false);
            }
            Intent intent = new Intent(ACTION_DATABASE_UPDATED);
            intent.setPackage(context.getPackageName());
            intent.putExtra("data", result);
            context.sendBroadcast(intent);
        }, "DatabaseUpdater").start();
    }

    private void install() throws IOException, HTTPException {
        File target = context.getDatabasePath(DATABASE_NAME);
        // The old database stays in use until the download is complete; a failed download throws
        // before the old file is touched.
        File download = new File(target.getPath() + ".download");
        target.getParentFile().mkdirs();

        HttpRequest request = new HttpRequest(AppPrefs.getUserAgent(context));
        // path() replaces any path on the host URL, so the file comes from the host's root.
        request.setUrl(Uri.parse(ApiUrls.offlineMapsUrl()).buildUpon().path(DATABASE_NAME).build().toString());
        HttpURLConnection connection = request.get();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new HTTPException(connection.getResponseCode(), connection.getResponseMessage(), null);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(download)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }

        // The old copy goes with its journal files; DAOs made after this open the new one.
        PoiDatabaseHelper.getInstance(context).close();
        context.deleteDatabase(DATABASE_NAME);
        // renameTo reports failure by returning false; the exception carries that failure into the
        // broadcast.
        if (!download.renameTo(target)) {
            throw new IOException("Could not install " + download);
        }
        PoiDatabaseHelper.reinitialize(context);
        // Recorded last, so needsUpdate() stays true when any earlier step fails.
        AppPrefs.setDbVersion(context, DATABASE_VERSION);
    }
}
