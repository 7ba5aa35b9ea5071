/*
 * Reads and writes one sync status kept in the "status" table of the POI database, and maps that
 * table's columns to a SyncRecord. getStatus queries poll_version, update_id and update_timestamp
 * and maps the first row through mapRow. setStatus and setUpdateId write only through update on
 * that table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.favourites.SyncRecord;

import app.database.PoiDatabaseHelper;


public class PollStatusDao extends BaseDao implements RowMapper<SyncRecord> {
    private String[] columns;

    public PollStatusDao(Context ctx) {
        super(ctx, PoiDatabaseHelper.getInstance(ctx));
        this.columns = new String[]{"poll_version", "update_id", "update_timestamp"};
    }

    /**
     * poll_version is not put here, so setStatus never writes it, although mapRow reads it into
     * updatedAt.
     */
    private ContentValues toContentValues(SyncRecord status) {
        ContentValues vals = new ContentValues();
        vals.put("update_id", Long.valueOf(status.getFetchedAt()));
        // Stored in whole seconds: the milliseconds from getTime() are divided by 1000 and
        // truncated, so 90,500 ms is stored as 90.
        vals.put("update_timestamp", Long.valueOf(status.getLastSeen().getTime() / 1000));
        return vals;
    }

    @Override
    public SyncRecord mapRow(Cursor cur) {
        SyncRecord status = new SyncRecord();
        status.setUpdatedAt(getLong(cur, "poll_version"));
        status.setFetchedAt(getLong(cur, "update_id"));
        status.setLastSeen(getDate(cur, "update_timestamp"));
        return status;
    }

    public SyncRecord getStatus() {
        QueryBuilder q = new QueryBuilder();
        q.table("status").columns(this.columns);
        return (SyncRecord) new DAOResultFactory<>(query(q), this).first();
    }

    public void setStatus(SyncRecord s) {
        update("status", toContentValues(s));
    }

    public void setUpdateId(long updateId) {
        ContentValues vals = new ContentValues();
        vals.put("update_id", Long.valueOf(updateId));
        update("status", vals);
    }
}
