/*
 * Subclasses get typed reads that treat absent and NULL columns alike, and conversions of booleans
 * and dates to and from their stored numbers. Database access goes through query, raw query, write
 * and transaction wrappers, each of which fetches the database from the helper on every call. Many
 * methods are plain aliases of another with the same result. QueryBuilder carries the pieces of
 * one SELECT into query.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Date;

import app.database.WritableDatabaseProvider;
import app.util.KeyedTextCodec;

/**
 * Base of every DAO: typed column reads, the database's forms for booleans (0/1) and dates (whole
 * epoch seconds), and thin wrappers over the helper's writable database.
 */
public abstract class BaseDao {

    private final Context context;
    /**
     * Asked for its database on every access rather than holding one.
     */
    private final WritableDatabaseProvider helper;

    /**
     * Codec for the encoded text columns; a DAO keys it with the row id before each use.
     */
    protected final KeyedTextCodec codec = new KeyedTextCodec();

    /**
     * Encodes coordinates into the stored form, so that SQL comparisons use the same form.
     */
    protected final KeyedTextCodec numberEncoder = new KeyedTextCodec();

    public BaseDao(Context context, WritableDatabaseProvider helper) {
        this.context = context;
        this.helper = helper;
    }

    public Context getContext() {
        return context;
    }

    protected SQLiteDatabase getDatabase() {
        return helper.getDatabase();
    }

    // region column reads: a NULL or missing column reads as null (0 for getInt)

    private static boolean isNull(Cursor c, String column) {
        // getColumnIndex returns -1 for a column the cursor lacks, which is treated like NULL
        // instead of throwing.
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index);
    }

    public String getString(Cursor c, String column) {
        // The cursor read happens only after the null check, so a missing column's -1 index is
        // never used.
        return isNull(c, column) ? null : c.getString(c.getColumnIndex(column));
    }

    public int getInt(Cursor c, String column) {
        // A NULL and a stored 0 both read as 0 here, so use getLong where the difference matters.
        return isNull(c, column) ? 0 : c.getInt(c.getColumnIndex(column));
    }

    public Long getLong(Cursor c, String column) {
        return isNull(c, column) ? null : c.getLong(c.getColumnIndex(column));
    }

    public Long getLongOrNull(Cursor c, String column) {
        return getLong(c, column);
    }

    public Double getDouble(Cursor c, String column) {
        return isNull(c, column) ? null : c.getDouble(c.getColumnIndex(column));
    }

    public Float getFloat(Cursor c, String column) {
        return isNull(c, column) ? null : c.getFloat(c.getColumnIndex(column));
    }

    public Boolean getBoolean(Cursor c, String column) {
        // Any non-zero value reads as true, not only 1.
        return isNull(c, column) ? null : c.getInt(c.getColumnIndex(column)) != 0;
    }

    /**
     * Dates are stored as whole epoch seconds (see toDbDate).
     */
    public Date getDate(Cursor c, String column) {
        Long seconds = getLong(c, column);
        // Seconds become milliseconds, so a stored 90 reads as a Date of 90,000 ms.
        return seconds == null ? null : new Date(seconds * 1000L);
    }

    public Date getDateFromEpochSeconds(Cursor c, String column) {
        return getDate(c, column);
    }

    // endregion

    // region stored forms

    public int toDbBoolean(boolean value) {
        return value ? 1 : 0;
    }

    public int encodeBoolean(boolean value) {
        return toDbBoolean(value);
    }

    public int booleanToInt(boolean value) {
        return toDbBoolean(value);
    }

    public Long toDbDate(Date date) {
        // Integer division drops the sub-second part: 1,500 ms is stored as 1, so a round trip
        // through getDate gives 1,000 ms.
        return date == null ? null : date.getTime() / 1000L;
    }

    public Long formatDate(Date date) {
        return toDbDate(date);
    }

    public String encodeText(String text) {
        // Null passes through unencoded, and the result depends on how the codec was keyed.
        return text == null ? null : codec.encodeText(text);
    }

    public String decodeText(String text) {
        return text == null ? null : codec.decodeText(text);
    }

    // endregion

    // region database access

    public Cursor query(QueryBuilder q) {
        // There is no GROUP BY or HAVING. A null columns array selects every column, and limit is
        // SQL text such as "1".
        return getDatabase().query(q.table, q.columns, q.selection, q.selectionArgs, null, null, q.orderBy, q.limit);
    }

    public Cursor retrieve(QueryBuilder q) {
        return query(q);
    }

    public Cursor rawQuery(String sql, String... args) {
        return getDatabase().rawQuery(sql, args);
    }

    public long insert(String table, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        return getDatabase().insert(table, null, values);
    }

    public long insertRow(String table, ContentValues values) {
        return insert(table, values);
    }

    public long replace(String table, ContentValues values) {
        // REPLACE removes a row that conflicts on a unique key before inserting, and returns the
        // new row id or -1.
        return getDatabase().replace(table, null, values);
    }

    public long insertOrReplace(String table, ContentValues values) {
        return replace(table, values);
    }

    public int delete(String table, String where, String... args) {
        // A null where deletes every row; the result is the number of rows removed.
        return getDatabase().delete(table, where, args);
    }

    public int deleteRows(String table, String where, String... args) {
        return delete(table, where, args);
    }

    public int update(String table, ContentValues values, String where, String... args) {
        return getDatabase().update(table, values, where, args);
    }

    /**
     * Updates every row of the table.
     */
    public int update(String table, ContentValues values) {
        // Passes a null where clause with no arguments, so no row is skipped.
        return update(table, values, null);
    }

    public int updateAll(String table, ContentValues values) {
        return update(table, values);
    }

    public void beginTransaction() {
        // Call order is begin, do the work, setTransactionSuccessful, then endTransaction in a
        // finally. Ending without the success mark rolls the work back.
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    // endregion

    /**
     * A SELECT on one table; each setter returns the builder.
     */
    public static class QueryBuilder {
        /**
         * Unset parts stay null and reach SQLiteDatabase.query as null.
         */
        private String table;
        private String[] columns;
        private String selection;
        private String[] selectionArgs;
        private String orderBy;
        private String limit;

        public QueryBuilder from(String table) {
            this.table = table;
            return this;
        }

        public QueryBuilder table(String table) {
            return from(table);
        }

        public QueryBuilder setTable(String table) {
            return from(table);
        }

        public QueryBuilder columns(String... columns) {
            this.columns = columns;
            return this;
        }

        public QueryBuilder select(String... columns) {
            return columns(columns);
        }

        public QueryBuilder setColumns(String... columns) {
            return columns(columns);
        }

        public QueryBuilder where(String selection) {
            this.selection = selection;
            return this;
        }

        public QueryBuilder setSelection(String selection) {
            return where(selection);
        }

        public QueryBuilder args(String... args) {
            this.selectionArgs = args;
            return this;
        }

        public QueryBuilder whereArgs(String... args) {
            return args(args);
        }

        public QueryBuilder setSelectionArgs(String... args) {
            return args(args);
        }

        public QueryBuilder orderBy(String orderBy) {
            this.orderBy = orderBy;
            return this;
        }

        public QueryBuilder setOrderBy(String orderBy) {
            return orderBy(orderBy);
        }

        /**
         * Kept as text because SQLiteDatabase.query takes the limit as a string.
         */
        public QueryBuilder limit(String limit) {
            this.limit = limit;
            return this;
        }
    }
}
