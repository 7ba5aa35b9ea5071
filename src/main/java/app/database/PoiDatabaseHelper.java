/*
 * Keeps the SQLite database of POIs, categories, user comments, suggestions and sync status,
 * shared across the process through one lazily created helper. The first getInstance call fixes
 * the Context used, and reinitialize swaps in a fresh helper that later getInstance calls return.
 * On first open, onCreate builds empty tables plus a single status row. Every open then runs
 * onOpen, which turns off synchronous writes and picks a journal mode by platform level. Callers
 * reach the database through getDatabase, which always asks for the writable handle.
 */
package app.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class PoiDatabaseHelper extends SQLiteOpenHelper implements WritableDatabaseProvider {

    /**
     * Shared helper; it stays null until the first getInstance or reinitialize call.
     */
    private static PoiDatabaseHelper instance;

    /**
     * Only the Context passed on the first call is used; later calls return the same helper
     * whatever Context they pass.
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
        // Callers already holding the previous helper keep it; this only changes what getInstance
        // returns from now on.
        instance = new PoiDatabaseHelper(ctx);
    }

    private PoiDatabaseHelper(Context context) {
        // Opens the file by name with the default cursor factory; SQLiteOpenHelper compares the
        // stored schema version with 133 to decide whether onCreate or onUpgrade runs.
        super(context, "geozonepois.db", null, 133);
    }

    @Override
    public void close() {
        // getDatabase goes through getWritableDatabase, so close first opens the database if it
        // isn't already open, then closes that handle before super.close releases the helper.
        getDatabase().close();
        super.close();
    }


    @Override
    public SQLiteDatabase getDatabase() {
        // Always the writable handle, so readers and writers get the same SQLiteDatabase object;
        // the first call may create the file and run onCreate.
        return getWritableDatabase();
    }


    /**
     * The downloaded database arrives with its tables (DatabaseUpdater); a database made here
     * gets the same empty tables, so the DAOs find them before the first download.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS poi (_id INTEGER PRIMARY KEY, poi_icon_id INTEGER, longitude TEXT,"
                + " latitude TEXT, priority REAL, name TEXT, address TEXT, hours TEXT, fees TEXT, details_en TEXT,"
                + " details_de TEXT, details_fr TEXT, details_zh TEXT, directions TEXT, comment TEXT, website TEXT,"
                + " image TEXT, rating INTEGER, begins INTEGER, ends INTEGER, show_booking_link INTEGER, locality TEXT,"
                + " contact_phone_number TEXT, contact_email_address TEXT, contact_mobile_number TEXT,"
                + " show_contact_details INTEGER, country_id INTEGER, show_social_media_links INTEGER,"
                + " instagram_url TEXT, twitter_url TEXT, facebook_url TEXT, nzmca_directory_id INTEGER,"
                + " profile_video_url TEXT, show_profile_video INTEGER, show_trip_advisor INTEGER, featured INTEGER,"
                + " recommended INTEGER, maximum_stay TEXT, promotional_text TEXT, show_mobile_bookings INTEGER)");
        // poicat links categories to POIs and has no key, so nothing here stops the same pair from
        // appearing twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS poicat (cat__id INTEGER, poi__id INTEGER, major INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS cat (_id INTEGER PRIMARY KEY, parent__id INTEGER, menu_icon_id INTEGER,"
                + " display TEXT, display_full TEXT, display_full_de TEXT, display_full_fr TEXT, display_full_zh TEXT,"
                + " subtitle TEXT, subtitle_de TEXT, subtitle_fr TEXT, subtitle_zh TEXT, cat_ad TEXT, cat_image TEXT,"
                + " flags INTEGER, coef INTEGER, major_color TEXT, custom TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_comment (_id INTEGER PRIMARY KEY, poi_id INTEGER, user_id INTEGER,"
                + " modified INTEGER, comment_text_en TEXT, comment_text_de TEXT, comment_text_fr TEXT,"
                + " comment_text_zh TEXT, reply_text_en TEXT, reply_text_de TEXT, reply_text_fr TEXT, reply_text_zh TEXT,"
                + " rating INTEGER, photo_id INTEGER, comment_text_language TEXT, reply_text_language TEXT)");
        // disabled defaults to 0 for rows inserted without it; SuggestionDao.getActiveSuggestions
        // filters on this column.
        db.execSQL("CREATE TABLE IF NOT EXISTS suggestion (id INTEGER PRIMARY KEY, poi_id INTEGER, type TEXT,"
                + " title_en TEXT, title_de TEXT, title_fr TEXT, title_zh TEXT, url TEXT, image_url TEXT,"
                + " text_color TEXT, menu_icon_id INTEGER, cooldown REAL, previous_suggestion_id INTEGER,"
                + " show_distance INTEGER, latitude REAL, longitude REAL, outer_radius REAL, inner_radius REAL,"
                + " expires_at INTEGER, description_en TEXT, description_de TEXT, description_fr TEXT,"
                + " description_zh TEXT, install_delay REAL, parameters TEXT, disabled INTEGER DEFAULT 0)");
        // One status row: the poll asks for everything newer than update_id 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS status (poll_version INTEGER, update_id INTEGER, update_timestamp INTEGER)");
        // onCreate runs only when the file is first created, so the status row is seeded once; the
        // IF NOT EXISTS on the table does not guard this insert.
        db.execSQL("INSERT INTO status (poll_version, update_id, update_timestamp) VALUES (?, ?, ?)",
                new Object[]{1, 0, 0});
    }

    @Override
    @TargetApi(11)
    public void onOpen(SQLiteDatabase db) {
        Cursor c = null;
        try {
            c = db.rawQuery("PRAGMA synchronous=OFF", null);
        } finally {
            if (c != null)
                c.close();
            c = null;
        }

        // Write-ahead logging is available from API 11 (HONEYCOMB), which @TargetApi(11) declares
        // for this method; older devices get a persistent rollback journal instead.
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
