/*
 * Records favourite points of interest in favourite_item, one row per favourite holding a poi id
 * and a creation date. Lookups and deletes key on poi_id. queryAll returns the unevaluated
 * DAOResultFactory, so callers choose how to read it.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.Date;

import app.favourites.FavouriteItem;

import kotlin.jvm.internal.Intrinsics;

import app.database.UserDataDatabaseHelper;


public final class FavouriteDao extends BaseDao implements RowMapper<FavouriteItem> {

    private final String tableName = "favourite_item";
    private final String[] columns = new String[]{
            "id",
            "poi_id",
            "date_created"
    };

    public FavouriteDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));
    }

    private final FavouriteItem findByPoiId(long poiId) {
        QueryBuilder queryBuilder = (new QueryBuilder())
                .from(tableName)
                .columns(columns)
                .where("poi_id=?")
                .args(String.valueOf(poiId));

        return (FavouriteItem) (new DAOResultFactory<FavouriteItem>(query(queryBuilder), this)).first();
    }

    private final ContentValues toContentValues(FavouriteItem item) {
        ContentValues cv = new ContentValues();
        // The item's getId() value is written into poi_id, and mapRow reads it back as the poi id;
        // the id column is not written here.
        cv.put("poi_id", item.getId());
        cv.put("date_created", toDbDate(item.getDateCreated()));
        return cv;
    }

    public final void deleteByPoiId(long poiId) {
        delete(tableName, "poi_id=?", String.valueOf(poiId));
    }

    public final DAOResultFactory<FavouriteItem> queryAll() {
        QueryBuilder queryBuilder =(new QueryBuilder())
                .from(tableName)
                .columns(columns);
        return new DAOResultFactory<>(query(queryBuilder), this);
    }

    @Override
    public FavouriteItem mapRow(Cursor row) {
        Intrinsics.checkNotNullParameter(row, "row");
        Number number = getLong(row, "poi_id");
        Intrinsics.checkNotNullExpressionValue(number, "getLong(row, \"poi_id\")");
        long poiId = number.longValue();
        Date date = getDate(row, "date_created");
        // date_created must be non-null, so a row without a date fails here.
        Intrinsics.checkNotNullExpressionValue(date, "getDate(row, \"date_created\")");
        return new FavouriteItem(poiId, date);
    }

    public final void insertItem(FavouriteItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        insert(tableName, toContentValues(item));
    }

    public final boolean existsByPoiId(long poiId) {
        // A poi id of 0 answers false without querying, so 0 never counts as a favourite even if a
        // row holds it.
        return poiId != 0L && this.findByPoiId(poiId) != null;
    }
}
