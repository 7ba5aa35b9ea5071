/*
 * Persists deals in the "deal" table of the user-data database and answers the queries that decide
 * which deals are shown, counted and notified. Two flags drive most filters. is_inrange is set by
 * syncDeals and markAllOutOfRange. is_claimed keeps a deal out of the expiry delete and out of
 * syncDeals' out-of-range marking. A deal counts as current when ends_at is null or not before
 * now, with now written through toDbDate in the same form as stored dates. Every list query maps
 * rows through mapRow, and every write builds its values with toContentValues.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.Date;
import java.util.List;

import nz.co.zenteto.data_and_sync.entity.Deal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.database.UserDataDatabaseHelper;


public final class DealDao extends BaseDao implements RowMapper<Deal> {

    /**
     * The companion holds no state; this field is its single shared instance.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String TABLE_NAME = "deal";
    /**
     * Column order here does not affect mapping, because mapRow reads each value by name. A new
     * column must be added here, in mapRow and in toContentValues together.
     */
    private static final String[] COLUMNS = {
            "id",
            "poi_id",
            "title",
            "description",
            "terms_and_conditions",
            "price",
            "discount",
            "starts_at",
            "ends_at",
            "redemptions",
            "maximum_redemptions",
            "maximum_redemptions_per_user",
            "latitude",
            "longitude",
            "poi_icon",
            "claimed_date",
            "has_notified_user",
            "is_claimed",
            "is_seen",
            "original_price",
            "discount_price",
            "is_inrange",
            "presentation"
    };

    public DealDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final int countInRangeByPoi(long poiId) {
        // Counts the deals for one point of interest that are in range and not expired, whether
        // claimed or not.
        String query = "SELECT COUNT(id) as count from " + TABLE_NAME + " where poi_id=? AND is_inrange=? AND (ends_at >= ? OR ends_at IS NULL)";
        Cursor cursor = rawQuery(query,
                String.valueOf(poiId),
                String.valueOf(toDbBoolean(true)),
                toDbDate(new Date()).toString());
        try {
            cursor.moveToFirst();
            return getInt(cursor, "count");
        } finally {
            cursor.close();
        }
    }

    public final void deleteExpiredUnclaimed() {
        // Removes only unclaimed deals with a known end date before now. Claimed deals and deals
        // without an end date are kept however old they are.
        delete(TABLE_NAME,
                "is_claimed=? AND (ends_at IS NOT NULL AND ends_at < ? )",
                String.valueOf(toDbBoolean(false)),
                toDbDate(new Date()).toString());
    }

    public final List<Deal> findUnclaimedInRange() {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from(TABLE_NAME)
                .columns(COLUMNS)
                .where("is_claimed=? AND is_inrange =? AND (ends_at >= ? OR ends_at IS NULL)")
                .args(String.valueOf(toDbBoolean(false)),
                        String.valueOf(toDbBoolean(true)),
                        toDbDate(new Date()).toString());

        List<Deal> out = new DAOResultFactory<Deal>(query(queryBuilder), this).toArray();
        Intrinsics.checkNotNullExpressionValue(out, "DAOResultFactory<Deal>(r\u2026builder), this).toArray()");
        return out;
    }

    public final List<Deal> findClaimed() {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from(TABLE_NAME)
                .columns(COLUMNS)
                .where("is_claimed=?")
                .args(String.valueOf(toDbBoolean(true)));

        List<Deal> out = new DAOResultFactory<Deal>(query(queryBuilder), this).toArray();
        Intrinsics.checkNotNullExpressionValue(out, "DAOResultFactory<Deal>(r\u2026builder), this).toArray()");
        return out;
    }

    public final Deal findById(long id) {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from(TABLE_NAME)
                .columns(COLUMNS)
                .where("id=?")
                .args(String.valueOf(id));

        return (Deal) (new DAOResultFactory<Deal>(query(queryBuilder), this)).first();
    }

    public final List<Deal> findAll() {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from(TABLE_NAME)
                .columns(COLUMNS);

        List<Deal> out = new DAOResultFactory<Deal>(query(queryBuilder), this).toArray();
        Intrinsics.checkNotNullExpressionValue(out, "DAOResultFactory<Deal>(r\u2026builder), this).toArray()");
        return out;
    }

    public final List<Deal> findByPoiIdInRange(long poiId) {
        // Unlike the other in-range queries, this one has no expiry filter, so expired in-range
        // deals are included. Rows come back with the highest discount_price first.
        QueryBuilder queryBuilder = new QueryBuilder()
                .from(TABLE_NAME)
                .columns(COLUMNS)
                .where("poi_id=? AND is_inrange =?")
                .args(String.valueOf(poiId), String.valueOf(toDbBoolean(true)))
                .orderBy("discount_price DESC");

        List<Deal> out = new DAOResultFactory<Deal>(query(queryBuilder), this).toArray();
        Intrinsics.checkNotNullExpressionValue(out, "DAOResultFactory<Deal>(r\u2026builder), this).toArray()");
        return out;
    }

    /**
     * Current, in-range deals whose has_notified_user flag is still false.
     */
    public final List<Deal> findNotNotifiedInRange() {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from(TABLE_NAME)
                .columns(COLUMNS)
                .where("(ends_at >= ? OR ends_at IS NULL)  AND has_notified_user = ? AND is_inrange =?")
                .args(toDbDate(new Date()).toString(), String.valueOf(toDbBoolean(false)), String.valueOf(toDbBoolean(true)));

        List<Deal> out = new DAOResultFactory<Deal>(query(queryBuilder), this).toArray();
        Intrinsics.checkNotNullExpressionValue(out, "DAOResultFactory<Deal>(r\u2026builder), this).toArray()");
        return out;
    }

    @Override
    public Deal mapRow(Cursor row) {
        Intrinsics.checkNotNullParameter(row, "row");

        final Long id = getLong(row, "id");
        final Long poiId = getLong(row, "poi_id");
        final String title = getString(row, "title");
        final String description = getString(row, "description");
        final String termsAndConditions = getString(row, "terms_and_conditions");
        Long price = getLong(row, "price");
        Float discount = getFloat(row, "discount");
        Date startsAt = getDate(row, "starts_at");
        Date endsAt = getDate(row, "ends_at");
        int redemptions = getInt(row, "redemptions");
        int maximumRedemptions = getInt(row, "maximum_redemptions");
        int maximumRedemptionsPerUser = getInt(row, "maximum_redemptions_per_user");
        Double longitude = getDouble(row, "longitude");
        Double latitude = getDouble(row, "latitude");
        Boolean hasNotifiedUser = getBoolean(row, "has_notified_user");
        Date claimedDate = getDate(row, "claimed_date");
        Boolean isClaimed = getBoolean(row, "is_claimed");
        Boolean isSeen = getBoolean(row, "is_seen");
        String discountPrice = getString(row, "discount_price");
        String originalPrice = getString(row, "original_price");
        Boolean isInRange = getBoolean(row, "is_inrange");
        String presentation = getString(row, "presentation");

        // Required columns are checked and unboxed here. A null id, poi_id, title, price,
        // discount, coordinate or flag fails at once. Description, terms, dates, the price strings
        // and presentation may be null.
        Intrinsics.checkNotNullExpressionValue(id, "getLong(row, \"id\")");
        long longValue = id;
        Intrinsics.checkNotNullExpressionValue(poiId, "getLong(row, \"poi_id\")");
        long longValue2 = poiId;
        Intrinsics.checkNotNullExpressionValue(title, "getString(row, \"title\")");
        Intrinsics.checkNotNullExpressionValue(price, "getLong(row, \"price\")");
        long longValue3 = price;
        Intrinsics.checkNotNullExpressionValue(discount, "getFloat(row, \"discount\")");
        float floatValue = discount;
        Intrinsics.checkNotNullExpressionValue(latitude, "getDouble(row, \"latitude\")");
        double doubleValue = latitude;
        Intrinsics.checkNotNullExpressionValue(longitude, "getDouble(row, \"longitude\")");
        double doubleValue2 = longitude;
        Intrinsics.checkNotNullExpressionValue(hasNotifiedUser, "getBoolean(row, \"has_notified_user\")");
        boolean booleanValue = hasNotifiedUser;
        Intrinsics.checkNotNullExpressionValue(isClaimed, "getBoolean(row, \"is_claimed\")");
        boolean booleanValue2 = isClaimed;
        Intrinsics.checkNotNullExpressionValue(isSeen, "getBoolean(row, \"is_seen\")");
        boolean booleanValue3 = isSeen;
        Intrinsics.checkNotNullExpressionValue(isInRange, "getBoolean(row, \"is_inrange\")");
        boolean booleanValue4 = isInRange;

        // The fixed 0, false, 0.0d and null arguments fill constructor slots this table has no
        // column for, so those values are never read back from storage.
        return new Deal(longValue, longValue2, title, description, termsAndConditions, longValue3, floatValue, startsAt, endsAt,
                0, redemptions, maximumRedemptions, maximumRedemptionsPerUser, false, originalPrice, discountPrice,
                presentation, 0.0d, doubleValue, doubleValue2, booleanValue, null, claimedDate, booleanValue2,
                booleanValue3, booleanValue4);

    }

    // Merges the given deals with the stored ones and returns whether anything changed
    public final boolean syncDeals(List<Deal> deals) {
        Intrinsics.checkNotNullParameter(deals, "deals");
        boolean hasChanges = false;

        // Working copies, so the removals below never touch the caller's list or the query result.
        List<Deal> newList = CollectionsKt.toMutableList(deals);
        List<Deal> dbList = CollectionsKt.toMutableList(findAll());

        // Deals present both in the incoming list and in storage, matched by Deal.equals. With
        // incoming A,B and stored B,C this is B; A is then inserted, and C is handled as a deal
        // that has gone.
        List<Deal> intersection = CollectionsKt.toMutableList(deals);
        intersection.retainAll(dbList);
        // All writes from here to endTransaction commit together.
        beginTransaction();
        for (Deal newDeal : intersection) {
            for (Deal dbDeal : dbList) {
                // When the stored copy is unclaimed, the incoming deal absorbs it through
                // updateFrom and is written back. A change is reported only when the incoming deal
                // was not in range before that merge. The inner loop stops at the first match.
                if (Intrinsics.areEqual(newDeal, dbDeal) && !dbDeal.isClaimed()) {
                    hasChanges = hasChanges || !newDeal.isInRange();
                    newDeal.updateFrom(dbDeal);
                    updateDeal(newDeal);
                    break;
                } else if (Intrinsics.areEqual(newDeal, dbDeal) && dbDeal.isClaimed()) {
                    dbDeal.setInRange(true);
                    updateDeal(dbDeal);
                }
            }
        }

        newList.removeAll(intersection);

        // Deals never stored before are inserted and always count as a change.
        for (Deal newDeal : newList) {
            insertDeal(newDeal);
            hasChanges = true;
        }

        dbList.removeAll(intersection);

        // Stored deals missing from the incoming list: unclaimed ones are marked out of range and
        // reported as a change, and claimed ones are left as they are. In the example above, C
        // ends up out of range if it is unclaimed, so the call returns true.
        for (Deal dbDeal : dbList) {
            if (!dbDeal.isClaimed()) {
                dbDeal.setInRange(false);
                updateDeal(dbDeal);
                hasChanges = true;
            }
        }

        setTransactionSuccessful();
        endTransaction();
        return hasChanges;
    }

    public final void insertDeal(Deal deal) {
        Intrinsics.checkNotNullParameter(deal, "deal");
        insert(TABLE_NAME, toContentValues(deal));
    }

    public final void replaceDeal(Deal deal) {
        Intrinsics.checkNotNullParameter(deal, "deal");
        replace(TABLE_NAME, toContentValues(deal));
    }

    public final void markAllSeen() {
        ContentValues cv = new ContentValues();
        cv.put("is_seen", toDbBoolean(true));
        // Only in-range deals become seen; out-of-range rows keep their is_seen value.
        update(TABLE_NAME, cv, "is_inrange =?", String.valueOf(toDbBoolean(true)));
    }

    public final int countUnclaimedInRange() {
        // Uses the same filter as findUnclaimedInRange (unclaimed, in range, not expired), counted
        // instead of loaded.
        String query = "SELECT COUNT(id) as count from " + TABLE_NAME + " where is_claimed=? AND is_inrange=? AND (ends_at >= ? OR ends_at IS NULL)";
        Cursor cursor = rawQuery(query,
                String.valueOf(toDbBoolean(false)),
                String.valueOf(toDbBoolean(true)),
                toDbDate(new Date()).toString());
        try {
            cursor.moveToFirst();
            return getInt(cursor, "count");
        } finally {
            cursor.close();
        }
    }

    public final int countUnseenUnclaimed() {
        // Like countUnclaimedInRange but also requires is_seen to be false, so after markAllSeen
        // this drops to 0 for current deals.
        String query = "SELECT COUNT(id) as count from " + TABLE_NAME
            + " where is_claimed = ? AND is_seen =? AND is_inrange=? AND (ends_at >= ? OR ends_at IS NULL)";
        Cursor cursor = rawQuery(query,
                String.valueOf(toDbBoolean(false)),
                String.valueOf(toDbBoolean(false)),
                String.valueOf(toDbBoolean(true)),
                toDbDate(new Date()).toString());
        try {
            cursor.moveToFirst();
            return getInt(cursor, "count");
        } finally {
            cursor.close();
        }
    }

    public final void updateDeal(Deal deal) {
        Intrinsics.checkNotNullParameter(deal, "deal");

        // Matches on id, so a deal whose id is not stored updates no row, and nothing is inserted.
        update(
            TABLE_NAME,
            toContentValues(deal),
            "id=?",
            String.valueOf(deal.getId())
        );
    }

    public final void markAllOutOfRange() {
        ContentValues cv = new ContentValues();
        cv.put("is_inrange", toDbBoolean(false));
        // Clears is_inrange on every row, claimed ones included, unlike syncDeals.
        updateAll(TABLE_NAME, cv);
    }

    public final List<Deal> findInRange() {
        QueryBuilder queryBuilder = new QueryBuilder();
        queryBuilder.from(TABLE_NAME)
                .columns(COLUMNS)
                .where("(ends_at >= ? OR ends_at IS NULL) AND is_inrange =?")
                .args(toDbDate(new Date()).toString(), String.valueOf(toDbBoolean(true)));

        List<Deal> out = new DAOResultFactory<Deal>(query(queryBuilder), this).toArray();
        Intrinsics.checkNotNullExpressionValue(out, "DAOResultFactory<Deal>(r\u2026builder), this).toArray()");
        return out;
    }

    /**
     * Booleans go through toDbBoolean and dates through toDbDate. These are the same conversions
     * the queries apply to their arguments, so stored values and compared values agree.
     */
    public final ContentValues toContentValues(Deal deal) {
        Intrinsics.checkNotNullParameter(deal, "deal");
        ContentValues cv = new ContentValues();

        cv.put("id", deal.getId());
        cv.put("poi_id", deal.getPoiId());
        cv.put("title", deal.getTitle());
        cv.put("description", deal.getDescription());
        cv.put("terms_and_conditions", deal.getTermsAndConditions());
        cv.put("price", deal.getPrice());
        cv.put("discount", deal.getDiscount());
        cv.put("starts_at", toDbDate(deal.getStartsAt()));
        cv.put("ends_at", toDbDate(deal.getEndsAt()));
        cv.put("redemptions", deal.getRedemptions());
        cv.put("maximum_redemptions", deal.getMaximumRedemptions());
        cv.put("maximum_redemptions_per_user", deal.getMaximumRedemptionsPerUser());
        cv.put("latitude", deal.getLatitude());
        cv.put("longitude", deal.getLongitude());
        cv.put("has_notified_user", toDbBoolean(deal.hasNotifiedUser()));
        cv.put("claimed_date", toDbDate(deal.getClaimedDate()));
        cv.put("is_claimed", toDbBoolean(deal.isClaimed()));
        cv.put("is_seen", toDbBoolean(deal.isSeen()));
        cv.put("original_price", deal.getOriginalPrice());
        cv.put("discount_price", deal.getDiscountPrice());
        cv.put("is_inrange", toDbBoolean(deal.isInRange()));
        cv.put("presentation", deal.getPresentation());

        return cv;
    }

    /**
     * Empty holder; the public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
