/*
 * Keeps the per-user SQLite database: user input with a sent flag, deals with their orders and
 * vouchers, suggestion seen state, favourites, offline and Mapsforge map records, category filters
 * and bookings. One lazily created helper is shared across the process. onCreate builds every
 * table for a new file. onUpgrade replays one step per version crossed, so an older file gains the
 * tables and columns added since its version. The table builders use IF NOT EXISTS and are shared
 * by both paths. Each open applies the same synchronous and journal settings as the POI database.
 */
package app.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import nz.co.zenteto.app_component.profile.booking.model.BookingType;

public class UserDataDatabaseHelper extends SQLiteOpenHelper implements WritableDatabaseProvider {

    /**
     * Shared helper, created by the first getInstance call.
     */
    private static UserDataDatabaseHelper instance;

    /**
     * Only the first call's Context is used; every later call returns that same helper.
     */
    public static UserDataDatabaseHelper getInstance(Context context) {

        if (instance == null) {
            instance = new UserDataDatabaseHelper(context);
        }

        return instance;
    }

    private UserDataDatabaseHelper(Context context) {
        // A stored version below 24 triggers onUpgrade on the next open; a new file goes straight
        // to onCreate.
        super(context, "userdata.db", null, 24);
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void close() {
        // Because getDatabase calls getWritableDatabase, this may open the database first; it
        // closes that handle before the helper itself.
        getDatabase().close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // user_input ids use AUTOINCREMENT, so SQLite never reuses the id of a deleted row;
        // isSent, content and type must be given on every insert.
        String INPUT_FIELD_TABLE_NAME = "user_input";
        String CREATE_INPUT_FIELD_TABLE =
                "CREATE TABLE IF NOT EXISTS " +INPUT_FIELD_TABLE_NAME+" ("+
                        "_id integer PRIMARY KEY AUTOINCREMENT,"+
                        "isSent integer NOT NULL ,"+
                        "content text NOT NULL ,"+
                        "poi_id INTEGER,"+ // For the POI associated with the user input
                        "type text NOT NULL);";

        db.execSQL(CREATE_INPUT_FIELD_TABLE);

        // deal is created here with every column that later upgrade steps add, so a new file needs
        // none of those ALTERs. Its flags default to not notified, not seen, in range and not
        // claimed.
        String CREATE_DEAL_TABLE =
                "CREATE TABLE deal (" +
                        "id  INTEGER " +
                        "  PRIMARY KEY, "
                        + "poi_id INTEGER, "
                        + "title TEXT, "
                        + "description TEXT, "
                        + "terms_and_conditions TEXT, "
                        + "price TEXT,"
                        + "discount REAL, "
                        + "starts_at TEXT,"
                        + "ends_at TEXT, "
                        + "claimed_count INTEGER ,"
                        + "redemptions INTEGER , "
                        + "maximum_redemptions INTEGER, "
                        + "maximum_redemptions_per_user INTEGER, "
                        + "longitude REAL, "
                        + "latitude REAL, "
                        + "poi_icon INTEGER, "
                        + "claimed_date TEXT, "
                        + "original_price TEXT, "
                        + "discount_price TEXT, "
                        + "has_notified_user INTEGER DEFAULT 0,"
                        + "is_seen INTEGER DEFAULT 0,"
                        + "is_inrange INTEGER DEFAULT 1,"
                        + "promo_lines TEXT,"
                        + "is_claimed INTEGER DEFAULT 0,"
                        + "presentation TEXT);";

        db.execSQL(CREATE_DEAL_TABLE);

        // product_order is keyed by order_id, and email_sent starts at 0.
        final String CREATE_ORDER_TABLE = "CREATE TABLE IF NOT EXISTS product_order (" +
                "order_id INTEGER "+
                " PRIMARY KEY ," +
                "dealId INTEGER ," +
                "total_price TEXT , " +
                "receipt_url TEXT, " +
                "order_date TEXT," +
                "email_sent INTEGER DEFAULT 0);";

        db.execSQL(CREATE_ORDER_TABLE);

        // voucher has no key, so one order or deal can hold any number of voucher codes.
        String CREATE_VOUCHER_TABLE = "CREATE TABLE IF NOT EXISTS voucher ("
                + "dealId INTEGER ,"
                + "order_id INTEGER ,"
                + "voucher_code TEXT);";
        db.execSQL(CREATE_VOUCHER_TABLE);

        // The shared builders create the remaining tables in their current form; upgrade steps
        // call the same builders.
        createSuggestionTable(db);
        createFavouriteItemTable(db);
        createOfflineMapTable(db);
        createMapsforgeMapTable(db);
        createCategoryFilterTable(db);
        createBookingTable(db);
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

        // API 11 and later use write-ahead logging, and earlier levels keep a persistent rollback
        // journal; either setting is applied on every open.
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

    /**
     * Each block runs when the upgrade crosses its version, and blocks run top to bottom, so steps
     * apply in version order. Example: from 18 to 24, the blocks for 19, 20, 21, 22 and 24 run.
     * The block for 23 is skipped because the booking table created for 22 already has its
     * columns. An ALTER that adds a column the table already has throws, so each block must only
     * run for files that lack its columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (oldVersion <=10 && newVersion >=11) {

            // Deals from files at version 10 or below lack is_inrange; existing rows get 1.
            db.execSQL("ALTER TABLE deal ADD COLUMN is_inrange INTEGER DEFAULT 1;");

        }

        if (oldVersion <=11 && newVersion >=12) {

            // The seen-state suggestion table first appears here, already with date_activated; the
            // step for 21 depends on that.
            createSuggestionTable(db);

            db.execSQL("ALTER TABLE deal ADD COLUMN original_price TEXT;");

            db.execSQL("ALTER TABLE deal ADD COLUMN discount_price TEXT;");
        }

        if (oldVersion <=12 && newVersion >=13) {

            // IF NOT EXISTS makes the create a no-op if the table is somehow already present.
            createFavouriteItemTable(db);

        }

        if (oldVersion <=13 && newVersion >=14) {

            createOfflineMapTable(db);
        }

        if (oldVersion <=14 && newVersion >=15) {

            // mapsforge_map arrives at 15 and offline_map at 14, both through the same builders
            // onCreate uses.
            createMapsforgeMapTable(db);
        }

        if (oldVersion <=15 && newVersion >=16) {

            createCategoryFilterTable(db);
        }

        if (oldVersion <=16 && newVersion >=17) {

            // Adds display columns to the seen-state suggestion table; for files below 12, this
            // runs right after the step for 12 creates the table.
            db.execSQL("ALTER TABLE suggestion ADD COLUMN image_url TEXT;");

            db.execSQL("ALTER TABLE suggestion ADD COLUMN text_color TEXT;");

            db.execSQL("ALTER TABLE suggestion ADD COLUMN menu_icon_id INTEGER");

        }

        if (oldVersion <=17 && newVersion >=18) {

            // Older user_input rows get a NULL poi_id.
            db.execSQL("ALTER TABLE user_input ADD COLUMN poi_id INTEGER;");
        }

        if (oldVersion <=18 && newVersion >=19) {

            db.execSQL("ALTER TABLE deal ADD COLUMN promo_lines TEXT");
        }

        if (oldVersion <=19 && newVersion >=20) {

            db.execSQL("ALTER TABLE suggestion ADD COLUMN link_url TEXT");
        }

        // oldVersion >= 12 excludes files whose suggestion table was just created by the step for
        // 12 with date_activated already in place; adding the column again would throw.
        if (oldVersion <=20 && newVersion >=21 && oldVersion >=12) {

            db.execSQL("ALTER TABLE suggestion ADD COLUMN date_activated TEXT;");
        }

        if (oldVersion <=21 && newVersion >=22) {

            createBookingTable(db);
        }

        // A booking table created during an upgrade from before 22 already has these columns
        if (oldVersion <=22 && newVersion >=23 && oldVersion >=22) {

            // Existing bookings get the ACCOMMODATION constant's name as type; the enum name is
            // placed directly into the SQL text.
            db.execSQL("ALTER TABLE booking ADD type TEXT DEFAULT "
                    + BookingType.ACCOMMODATION.name() + ";");
            db.execSQL("ALTER TABLE booking ADD photo_url TEXT");
        }

        if (oldVersion <=23 && newVersion >=24) {

            // Deals created before 24 get a NULL presentation.
            db.execSQL("ALTER TABLE deal ADD COLUMN presentation TEXT");
        }

    }

    /**
     * Keyed by (file_name, map_id): the same file can be listed under several map ids, but a
     * repeated pair conflicts with the key.
     */
    private void createMapsforgeMapTable(SQLiteDatabase db) {
        String MAPSFORGE_MAP_TABLE_NAME = "mapsforge_map";

        final String CREATE_MAPSFORGE_MAP_TABLE =
                "CREATE TABLE IF NOT EXISTS " + MAPSFORGE_MAP_TABLE_NAME + " (" +
                        "name text NOT NULL, " +
                        "file_name text NOT NULL, " +
                        "map_id INTEGER NOT NULL, " +
                        "PRIMARY KEY (file_name, map_id));";

        db.execSQL(CREATE_MAPSFORGE_MAP_TABLE);
    }

    private void createOfflineMapTable(SQLiteDatabase db) {

        String OFFLINE_MAP_TABLE_NAME = "offline_map";

        // Keyed by (country_id, region_name); region_id is stored but is not part of the key, so
        // two rows may share it.
        final String CREATE_OFFLINE_MAP_TABLE =
                "CREATE TABLE IF NOT EXISTS " + OFFLINE_MAP_TABLE_NAME + " ("+
                        "country_id integer NOT NULL, " +
                        "country_name text NOT NULL, " +
                        "region_name text NOT NULL, " +
                        "region_id integer NOT NULL, " +
                        "last_updated text, "+
                        "PRIMARY KEY (country_id, region_name));";

        db.execSQL(CREATE_OFFLINE_MAP_TABLE);
    }

    /**
     * Holds per-suggestion seen state keyed by the suggestion id from the POI database; is_seen
     * defaults to 0.
     */
    private void createSuggestionTable(SQLiteDatabase db) {

        String CREATE_SUGGESTION_TABLE =
                "CREATE TABLE IF NOT EXISTS suggestion (" +
                        "id INTEGER"+
                        " PRIMARY KEY,"+
                        " is_seen INTEGER DEFAULT 0," +
                        "date_received TEXT," +
                        " date_activated TEXT) ";

        db.execSQL(CREATE_SUGGESTION_TABLE);
    }

    private void createFavouriteItemTable(SQLiteDatabase db) {

        String FAVOURITE_ITEM_TABLE_NAME = "favourite_item";

        // Each favourite gets its own AUTOINCREMENT id, so nothing here stops the same poi_id from
        // being saved twice.
        final String CREATE_FAVOURITE_ITEM_TABLE =
                "CREATE TABLE IF NOT EXISTS " + FAVOURITE_ITEM_TABLE_NAME + " (" +
                        "id integer PRIMARY KEY AUTOINCREMENT,"+
                        "poi_id integer NOT NULL ,"+
                        "date_created text NOT NULL);";

        db.execSQL(CREATE_FAVOURITE_ITEM_TABLE);
    }

    private void createCategoryFilterTable(SQLiteDatabase db) {

        String CATEGORY_FILTER_TABLE_NAME = "category_filter";

        // The composite key lets a category have many filter categories, while a repeated pair
        // conflicts.
        final String CREATE_CATEGORY_FILTER_TABLE =
                "CREATE TABLE IF NOT EXISTS " + CATEGORY_FILTER_TABLE_NAME + " ("+
                        "category_id INTEGER, " +
                        "filter_category_id INTEGER, " +
                        "PRIMARY KEY (category_id, filter_category_id))";


        db.execSQL(CREATE_CATEGORY_FILTER_TABLE);
    }

    private void createBookingTable(SQLiteDatabase db) {

        String BOOKING_TABLE_NAME = "booking";

        // order_id is the key, so each order holds one booking row, with guest counts kept per age
        // group.
        final String CREATE_BOOKING_TABLE =
                "CREATE TABLE IF NOT EXISTS " + BOOKING_TABLE_NAME +
                        " (order_id INTEGER " +
                        " PRIMARY KEY ," +
                        "poi_id INTEGER ," +
                        "accomodation_type_id TEXT, " +
                        "total_price TEXT , " +
                        "receipt_url TEXT, " +
                        "room_type TEXT,"+
                        "arrival_date TEXT,"+
                        "depature_date TEXT," +
                        "guest_count_adult INTEGER, " +
                        "guest_count_children INTEGER, " +
                        "guest_count_infants INTEGER, " +
                        "type TEXT, " +
                        "photo_url TEXT);";


        db.execSQL(CREATE_BOOKING_TABLE);
    }
}
