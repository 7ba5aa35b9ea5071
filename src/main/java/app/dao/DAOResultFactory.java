/*
 * Wraps one cursor and a mapper. Every reader closes the cursor in a finally, so each factory
 * serves a single read.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a query's cursor through a row mapper; each read closes the cursor.
 */
public class DAOResultFactory<T> {

    private final Cursor cursor;
    private final RowMapper<? extends T> mapper;

    public DAOResultFactory(Cursor cursor, RowMapper<? extends T> mapper) {
        this.cursor = cursor;
        this.mapper = mapper;
    }

    /**
     * The first row, or null when there is none.
     */
    public T first() {
        try {
            // moveToFirst is false on an empty cursor, giving null; rows after the first are
            // ignored.
            return cursor.moveToFirst() ? mapper.mapRow(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public T getSingle() {
        return first();
    }

    public List<T> toArray() {
        List<T> items = new ArrayList<>();
        try {
            // A fresh cursor sits before the first row, so moveToNext visits every row; an empty
            // cursor gives an empty list.
            while (cursor.moveToNext()) {
                items.add(mapper.mapRow(cursor));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    public List<T> toList() {
        return toArray();
    }

    public int count() {
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
