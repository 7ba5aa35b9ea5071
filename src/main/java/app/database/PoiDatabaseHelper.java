package app.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class PoiDatabaseHelper extends SQLiteOpenHelper implements WritableDatabaseProvider {

    private static PoiDatabaseHelper instance;

    /**
     * Created lazily on the first call. Later calls return the same helper whatever Context they
     * pass.
     */
    public static PoiDatabaseHelper getInstance(Context context) {

        if (instance == null) {
            instance = new PoiDatabaseHelper(context);
        }

        return instance;
    }

    /**
     * Replaces the shared instance with a newly created helper.
     */
    public static void reinitialize(Context ctx) {
        // Anyone still holding the previous helper keeps using it.
        instance = new PoiDatabaseHelper(ctx);
    }

    private PoiDatabaseHelper(Context context) {
        super(context, "geozonepois.db", null, 133);
    }

    @Override
    public void close() {
        // getDatabase opens a writable handle if none is open, so close may open the file just
        // before closing it.
        getDatabase().close();
        super.close();
    }


    @Override
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    @TargetApi(11)
    public void onOpen(SQLiteDatabase db) {
        Cursor c = null;
        try {
            // synchronous=OFF stops waiting for data to reach disk, giving up durability on power
            // loss for write speed.
            c = db.rawQuery("PRAGMA synchronous=OFF", null);
        } finally {
            if (c != null)
                c.close();
            c = null;
        }

        // WAL needs API 11. Older devices fall back to a persistent rollback journal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            db.enableWriteAheadLogging();
        } else {
            try {
                c = db.rawQuery("PRAGMA journal_mode=PERSIST", null);
            } finally {
                if (c != null)
                    c.close();
                c = null;
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
