/*
 * Stand-in part of the app's backend: builds the POI database file (geozonepois.db) that the app
 * installs on first start, from the server's catalogue, with the tables and columns that the app's
 * DAOs read (app/dao/PointOfInterestDao, PollStatusDao, app/comment/data/CommentDao,
 * app/suggestion/SuggestionDao; cat after Category's JSON fields). Texts and coordinates the app
 * reads through KeyedTextCodec are stored encoded, by the app's own codec. Needs Android's SQLite
 * (Robolectric's, when the server runs in a test or the start command).
 */
package stubserver;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Iterator;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.KeyedTextCodec;

final class PoiDatabaseFile {

    private static final String[] SCHEMA = {
        "CREATE TABLE poi (_id INTEGER PRIMARY KEY, poi_icon_id INTEGER DEFAULT 0, longitude TEXT, latitude TEXT, priority REAL,"
            + " name TEXT, address TEXT, hours TEXT, fees TEXT, details_en TEXT, details_de TEXT, details_fr TEXT,"
            + " details_zh TEXT, directions TEXT, comment TEXT, website TEXT, image TEXT, rating INTEGER DEFAULT 0, begins INTEGER DEFAULT 0,"
            + " ends INTEGER DEFAULT 0, show_booking_link INTEGER DEFAULT 0, locality TEXT, contact_phone_number TEXT,"
            + " contact_email_address TEXT, contact_mobile_number TEXT, show_contact_details INTEGER DEFAULT 0, country_id INTEGER DEFAULT 0,"
            + " show_social_media_links INTEGER DEFAULT 0, instagram_url TEXT, twitter_url TEXT, facebook_url TEXT,"
            + " nzmca_directory_id INTEGER DEFAULT 0, profile_video_url TEXT, show_profile_video INTEGER DEFAULT 0, show_trip_advisor INTEGER DEFAULT 0,"
            + " featured INTEGER DEFAULT 0, recommended INTEGER DEFAULT 0, maximum_stay TEXT, promotional_text TEXT, show_mobile_bookings INTEGER DEFAULT 0)",
        "CREATE TABLE poicat (cat__id INTEGER, poi__id INTEGER, major INTEGER)",
        "CREATE INDEX poicat_poi ON poicat (poi__id)",
        "CREATE TABLE cat (_id INTEGER PRIMARY KEY, parent__id INTEGER, menu_icon_id INTEGER, display TEXT,"
            + " display_full TEXT, display_full_de TEXT, display_full_fr TEXT, display_full_zh TEXT, subtitle TEXT,"
            + " subtitle_de TEXT, subtitle_fr TEXT, subtitle_zh TEXT, cat_ad TEXT, cat_image TEXT, flags INTEGER,"
            + " coef INTEGER, major_color TEXT, custom TEXT)",
        "CREATE TABLE user_comment (_id INTEGER PRIMARY KEY, poi_id INTEGER, user_id INTEGER, modified INTEGER,"
            + " comment_text_en TEXT, comment_text_de TEXT, comment_text_fr TEXT, comment_text_zh TEXT, reply_text_en TEXT,"
            + " reply_text_de TEXT, reply_text_fr TEXT, reply_text_zh TEXT, rating INTEGER, photo_id INTEGER,"
            + " comment_text_language TEXT DEFAULT 'en', reply_text_language TEXT DEFAULT 'en')",
        "CREATE TABLE suggestion (id INTEGER PRIMARY KEY, poi_id INTEGER, type TEXT, title_en TEXT, title_de TEXT,"
            + " title_fr TEXT, title_zh TEXT, url TEXT, image_url TEXT, text_color TEXT, menu_icon_id INTEGER, cooldown REAL,"
            + " previous_suggestion_id INTEGER, show_distance INTEGER, latitude REAL, longitude REAL, outer_radius REAL,"
            + " inner_radius REAL, expires_at INTEGER, description_en TEXT, description_de TEXT, description_fr TEXT,"
            + " description_zh TEXT, install_delay REAL, parameters TEXT, disabled INTEGER DEFAULT 0)",
        "CREATE TABLE status (poll_version INTEGER, update_id INTEGER, update_timestamp INTEGER)",
    };

    private static final String[] COMMENT_TEXTS = {"comment_text_en", "comment_text_de", "comment_text_fr", "comment_text_zh",
        "reply_text_en", "reply_text_de", "reply_text_fr", "reply_text_zh"};

    private PoiDatabaseFile() {
    }

    static byte[] build(Backend backend, String base, int version) throws Exception {
        File file = File.createTempFile("geozonepois", ".db");
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.disableWriteAheadLogging();
            for (String sql : SCHEMA) {
                db.execSQL(sql);
            }
            db.beginTransaction();
            for (JSONObject entry : backend.catalogue) {
                JSONObject item = entry.getJSONObject("item");
                switch (entry.getString("kind")) {
                    case "category":
                        insert(db, "cat", item, null);
                        break;
                    case "poi":
                        insertPoi(db, backend.encodedPoi(item, base));
                        break;
                    case "comment":
                        insertComment(db, Backend.withDates(new JSONObject(item.toString()), "modified"));
                        break;
                    default:
                        insert(db, "suggestion", Backend.withDates(new JSONObject(item.toString()), "expires_at"), null);
                }
            }
            ContentValues status = new ContentValues();
            status.put("poll_version", 1);
            status.put("update_id", backend.updateId());
            status.put("update_timestamp", Instant.now().getEpochSecond());
            db.insertOrThrow("status", null, status);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.setVersion(version);
        } finally {
            db.close();
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
    }

    /** The poll's POI (texts already encoded), with coordinates stored as the codec's number text. */
    private static void insertPoi(SQLiteDatabase db, JSONObject poi) throws JSONException {
        KeyedTextCodec codec = new KeyedTextCodec(poi.getLong("_id"));
        ContentValues values = new ContentValues();
        values.put("latitude", codec.encodeNumber(poi.getDouble("latitude")));
        values.put("longitude", codec.encodeNumber(poi.getDouble("longitude")));
        insert(db, "poi", poi, values);
        ContentValues link = new ContentValues();
        link.put("poi__id", poi.getLong("_id"));
        link.put("cat__id", poi.getInt("category_major"));
        link.put("major", 1);
        db.insertOrThrow("poicat", null, link);
        JSONArray others = poi.optJSONArray("category_others");
        for (int i = 0; others != null && i < others.length(); i++) {
            link.put("cat__id", others.getInt(i));
            link.put("major", 0);
            db.insertOrThrow("poicat", null, link);
        }
    }

    /** Comment texts are stored encoded with the comment's id as key, as CommentDao reads them. */
    private static void insertComment(SQLiteDatabase db, JSONObject comment) throws JSONException {
        KeyedTextCodec codec = new KeyedTextCodec(comment.getLong("_id"));
        ContentValues values = new ContentValues();
        for (String field : COMMENT_TEXTS) {
            if (comment.has(field)) {
                values.put(field, codec.encodeText(comment.getString(field)));
            }
        }
        insert(db, "user_comment", comment, values);
    }

    /** Inserts the item's fields that are columns of the table; values already given win. */
    private static void insert(SQLiteDatabase db, String table, JSONObject item, ContentValues given) throws JSONException {
        ContentValues values = given == null ? new ContentValues() : given;
        java.util.Set<String> columns = columns(db, table);
        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!columns.contains(key) || values.containsKey(key) || item.isNull(key)) {
                continue;
            }
            Object value = item.get(key);
            if (value instanceof Integer || value instanceof Long) {
                values.put(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                values.put(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                values.put(key, (Boolean) value ? 1 : 0);
            } else {
                values.put(key, value.toString());
            }
        }
        db.insertOrThrow(table, null, values);
    }

    private static java.util.Set<String> columns(SQLiteDatabase db, String table) {
        java.util.Set<String> names = new java.util.HashSet<>();
        try (android.database.Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
