/*
 * Maps rows of the offline_map table in the user-data database to OfflineRegion objects. It also
 * offers two table-wide helpers, a row-count check and a clear. Every call goes through the shared
 * helper instance from UserDataDatabaseHelper.getInstance.
 */
package app.offline;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.dao.BaseDao;
import app.dao.RowMapper;
import app.database.UserDataDatabaseHelper;

public class OfflineRegionDao extends BaseDao implements RowMapper<OfflineRegion> {

    public OfflineRegionDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));
    }

    public static boolean hasOfflineMaps(Context context) {
        UserDataDatabaseHelper dbHelper = UserDataDatabaseHelper.getInstance(context);
        SQLiteDatabase database = dbHelper.getDatabase();
        // queryNumEntries counts all rows, so a single stored region makes this true.
        return DatabaseUtils.queryNumEntries(database, "offline_map") > 0;
    }

    @Override
    public OfflineRegion mapRow(Cursor row) {
        OfflineRegion region = new OfflineRegion();
        // Only these five columns are read; tile counts, size and map version stay at their
        // defaults.
        region.setRegionName(getString(row, "region_name"));
        region.setLastUpdated(getDate(row, "last_updated"));
        region.setCountryId(getInt(row, "country_id"));
        region.setCountryName(getString(row, "country_name"));
        region.setRegionId(getInt(row, "region_id"));
        return region;
    }

    public void clearOfflineMaps() {
        delete("offline_map", null);
    }
}
