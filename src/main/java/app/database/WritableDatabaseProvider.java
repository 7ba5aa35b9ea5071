/*
 * Exposes one writable SQLite database; both database helpers implement it through
 * getWritableDatabase.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

public interface WritableDatabaseProvider {
    SQLiteDatabase getDatabase();
}
