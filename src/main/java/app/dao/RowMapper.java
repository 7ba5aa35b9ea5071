/*
 * Turns the row a cursor is currently on into one object.
 */
package app.dao;

import android.database.Cursor;

/**
 * Maps the cursor's current row to one item.
 */
public interface RowMapper<T> {
    T mapRow(Cursor row);
}
