/*
 * Stores and reads points of interest in a local SQLite database through the BaseDao helpers,
 * keeping the poi table and its poicat category-link table in step. savePoi and deletePoi write
 * both tables. The read methods (nearby box, name search, category tree, featured, deals,
 * favourites, lookup by id) each build a partial PointOfInterest from only the columns their query
 * selects. Each sets the shared codec key to the row id before decoding that row's text columns,
 * then passes the result through toListItem to attach categories and the favourite flag.
 * Coordinate bounds are bound in numberEncoder form.
 */
package app.dao;

import kotlin.collections.CollectionsKt;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppPrefs;
import app.database.PoiDatabaseHelper;
import app.context.BooleanExtensionsKt;
import app.context.StringExtensionsKt;
import app.favourites.FavouriteItem;
import map.region.RegionCorner;
import map.region.RegionUtilsKt;
import mapregion.BoundingBox;
import deals.model.PoiWithCategories;
import nz.co.zenteto.core.util.DistanceUtils;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.Deal;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;
import app.util.DistanceSorter;

/**
 * Also acts as its own RowMapper: findById hands this instance to DAOResultFactory, so mapRow
 * turns each full poi row into a PoiWithCategories.
 */
public final class PointOfInterestDao extends BaseDao implements RowMapper<PoiWithCategories> {

    /**
     * Supplies the category list attached to every item in toListItem.
     */
    private final CategoryRepository categoryRepository;

    /**
     * Supplies the favourite flag attached to every item in toListItem.
     */
    private final FavouriteDao favouriteDao;

    /**
     * Table names that are concatenated into the SQL strings below. The raw queries in queryNearby
     * and searchByName spell the same names out literally, so a rename must change both places.
     */
    private final String poiTable = "poi";
    private final String poiCategoryTable = "poicat";
    /**
     * Projection used only by findById. It must name every column that mapRow reads, or the getX
     * lookup in mapRow would find no such column.
     */
    private final String[] columnNames = {
        "_id",
        "longitude",
        "latitude",
        "priority",
        "name",
        "address",
        "hours",
        "fees",
        "details_en",
        "directions",
        "comment",
        "website",
        "image",
        "rating",
        "begins",
        "ends",
        "show_booking_link",
        "locality",
        "details_de",
        "details_fr",
        "details_zh",
        "contact_phone_number",
        "contact_email_address",
        "contact_mobile_number",
        "show_contact_details",
        "country_id",
        "poi_icon_id",
        "country_id",
        "show_social_media_links",
        "instagram_url",
        "twitter_url",
        "facebook_url",
        "nzmca_directory_id",
        "profile_video_url",
        "show_profile_video",
        "show_trip_advisor",
        "featured",
        "recommended",
        "maximum_stay",
        "promotional_text",
        "show_mobile_bookings"
    };

    /**
     * Both helper DAOs are built here, once per DAO instance, with the same context.
     */
    public PointOfInterestDao(Context context) {
        super(context, PoiDatabaseHelper.getInstance(context));
        categoryRepository = new CategoryRepository(context);
        favouriteDao = new FavouriteDao(context);
    }

    /**
     * Builds one poicat link row. isMajor marks the POI's main category; the queries below filter
     * on major = 1 to pick it out.
     */
    private ContentValues toCategoryValues(int catId, long liveId, boolean isMajor) {
        ContentValues values = new ContentValues();
        values.put("cat__id", catId);
        values.put("major", isMajor);
        values.put("poi__id", liveId);
        return values;
    }

    /**
     * Text fields are written through the encoded* accessors, so the table holds encoded text that
     * the read paths turn back with decodeText after codec.setKey. Most flags go through toInt and
     * are stored as 0 or 1.
     */
    private ContentValues toContentValues(PointOfInterest poi) {
        ContentValues values = new ContentValues();
        values.put("_id", poi.id());
        values.put("address", poi.encodedAddress());
        values.put("poi_icon_id", poi.iconId());
        values.put("latitude", poi.latitudeText());
        values.put("longitude", poi.longitudeText());
        values.put("priority", poi.priority());
        values.put("name", poi.name());
        values.put("contact_phone_number", poi.encodedPhoneNumber());
        values.put("contact_email_address", poi.encodedEmailAddress());
        values.put("contact_mobile_number", poi.encodedMobileNumber());
        values.put("hours", poi.encodedHours());
        values.put("fees", poi.encodedFees());
        values.put("details_en", poi.encodedDetailsEn());
        values.put("details_de", poi.encodedDetailsDe());
        values.put("details_fr", poi.encodedDetailsFr());
        values.put("details_zh", poi.encodedDetailsZh());
        values.put("directions", poi.encodedDirections());
        values.put("comment", poi.encodedComment());
        values.put("website", poi.encodedWebsite());
        values.put("image", poi.encodedImage());
        values.put("rating", poi.rating());
        values.put("begins", poi.begins());
        values.put("ends", poi.ends());
        values.put("show_booking_link", BooleanExtensionsKt.toInt(poi.isShowBookingLink()));
        values.put("show_contact_details", BooleanExtensionsKt.toInt(poi.showContactDetails()));
        values.put("country_id", poi.countryId());
        values.put("show_social_media_links", BooleanExtensionsKt.toInt(poi.showSocialMediaLinks()));
        values.put("twitter_url", poi.encodedTwitterUrl());
        values.put("facebook_url", poi.encodedFacebookUrl());
        values.put("instagram_url", poi.encodedInstagramUrl());
        values.put("show_trip_advisor", BooleanExtensionsKt.toInt(poi.showTripAdvisorReviews()));
        values.put("nzmca_directory_id", poi.nzmcaDirectoryId());
        values.put("show_profile_video", BooleanExtensionsKt.toInt(poi.showProfileVideo()));
        values.put("profile_video_url", poi.encodedProfileVideoUrl());
        values.put("featured", poi.isFeatured());
        values.put("recommended", poi.isRecommended());
        values.put("maximum_stay", poi.maximumStay());
        values.put("promotional_text", poi.promoText());
        values.put("show_mobile_bookings", poi.mobileBookingType());
        values.put("locality", poi.locality());
        return values;
    }

    /**
     * Every item returned by this DAO passes through here. It costs two extra lookups per row
     * (categories, then favourite), so a list of 40 rows runs 80 more queries.
     */
    private PoiWithCategories toListItem(PointOfInterest poi){
        PoiWithCategories pointOfInterest = new PoiWithCategories(poi, null, false);

        pointOfInterest.setCategories(categoryRepository.findByPoiId(pointOfInterest.getId()));
        pointOfInterest.setFavourite(favouriteDao.existsByPoiId(pointOfInterest.getId()));
        return pointOfInterest;
    }

    /**
     * Category links are removed only when a poi row was actually deleted. Deleting an id that is
     * not in the table leaves poicat untouched.
     */
    public final void deletePoi(PointOfInterest p) {
        long result = delete(poiTable, "_id = ?", String.valueOf(p.id()));
        if (result != 0) {
            delete(poiCategoryTable, "poi__id = ?", String.valueOf(p.id()));
        }
    }

    /**
     * Upserts the poi row, then rebuilds its category links from scratch. For example, major
     * category 7 with others [3, 5] leaves three poicat rows for this id, with only the row for 7
     * marked major.
     */
    public final void savePoi(PointOfInterest p) {
        long result = insertOrReplace(poiTable, toContentValues(p));

        // The links are rewritten only when insertOrReplace returns a positive result.
        if (result > 0) {
            beginTransaction();
            // Old links go first, so a category the POI no longer has does not survive the upsert.
            delete(poiCategoryTable, "poi__id = ?", String.valueOf(p.id()));
            insert(poiCategoryTable, toCategoryValues(p.majorCategoryId(), p.id(), true));

            // A null list of other categories is allowed and yields just the major link.
            if (p.categoryOthersIds() != null) {
                for (int catId : p.categoryOthersIds()) {
                    insert(poiCategoryTable, toCategoryValues(catId, p.id(), false));
                }
            }

            // Marked successful before endTransaction so that the delete and the inserts commit
            // together.
            setTransactionSuccessful();
            endTransaction();
        }
    }

    /**
     * Builds the favourites list. The order follows queryAll, and each entry is a full findById
     * load.
     */
    public final List<PoiWithCategories> loadAllCategoryPois() {

        List<PoiWithCategories> pois = new ArrayList<>();

        List<FavouriteItem> favourites = new FavouriteDao(getContext()).queryAll().toArray();

        for (FavouriteItem favourite : favourites) {
            PoiWithCategories _poi = findById(favourite.getId());
            // A favourite whose POI is no longer in the poi table is skipped rather than added as
            // null.
            if (_poi == null) {
                continue;
            }
            pois.add(_poi);
        }

        return pois;
    }

    /**
     * Searches around the device location, or around the origin POI when there is no device
     * location. If the device search finds nothing, it retries around the origin POI. The result
     * is always sorted by distance from searchLocation, so after a retry it is still ordered from
     * the device position.
     */
    public final List<PoiWithCategories> loadNearbyPois(Location location, Location originPoiLocation){

        Location searchLocation = location;
        if (searchLocation == null){
            searchLocation = originPoiLocation;
        }

        List<PoiWithCategories> pois = queryNearby(searchLocation);

        // The retry only happens when a device location was given. Without one, the first search
        // already used originPoiLocation.
        if (pois.isEmpty() && location != null) {
            pois = queryNearby(originPoiLocation);
        }

        return CollectionsKt.sortedWith(pois, DistanceSorter.Companion.comparatorFor(searchLocation));
    }

    /**
     * Returns POIs inside a square box around the location that link to one of three fixed
     * category ids and meet the fixed minimum priority.
     */
    private List<PoiWithCategories> queryNearby(Location location) {

        // This argument is filled with DistanceUtils.toMeters in loadFeatured, so here the box
        // reaches 20 km.
        Map<RegionCorner, LatLng> corners = RegionUtilsKt.boundingBoxAround(location, 20000.0F);

        // The bottom-right latitude is the lower bound and the top-left latitude the upper. The
        // top-left longitude is the lower bound and the bottom-right longitude the upper, matching
        // the BETWEEN order in the query.
        LatLng bottomRight = corners.get(RegionCorner.BottomRight);
        LatLng topLeft = corners.get(RegionCorner.TopLeft);

        // GROUP BY p._id collapses the join, which yields one row per matching category link, back
        // to one row per POI.
        Cursor cursor = rawQuery("Select p.*  " +
                "FROM " + "poi" + " as p INNER JOIN " + "poicat" + " AS pc ON p._id = pc.poi__id " +
                "WHERE (p.latitude BETWEEN ? AND ?) AND (p.longitude BETWEEN ? AND ?)  " +
                "AND (pc.cat__id = ? OR pc.cat__id = ? OR pc.cat__id = ?)  " +
                "AND p.priority >= ? GROUP BY p._id",
                numberEncoder.encodeNumber(bottomRight.latitude),
                numberEncoder.encodeNumber(topLeft.latitude),
                numberEncoder.encodeNumber(topLeft.longitude),
                numberEncoder.encodeNumber(bottomRight.longitude),
                "4", "114", "107", "2");

        // Only the id, the name and the decoded image are filled in. Other fields keep the
        // constructor defaults.
        List<PoiWithCategories> pois = new DAOResultFactory<>(cursor, c -> {
            long id = getLong(c, "_id");

            PointOfInterest p = new PointOfInterest(id, 0, 0.0, 0.0, 0.0, getString(c, "name"),
                null, null, null, null, null, null, null, null, null, null, null,
                0, 0, 0, false, 0, null, null, null, null, 0, false, 0, false,
                null, null, null, null, false, false, null, false, false, null, null, 0, null, null,
                -34, 4095, null);
            // The shared codec is keyed to this row's id before decodeText runs on any of its
            // columns. Keep this call ahead of every decode in the row.
            codec.setKey(id);
            p.setImageFallback(decodeText(getString(c, "image")));

            return toListItem(p);
        }).toArray();

        return pois;
    }

    /**
     * Name search across all POIs. It considers only each POI's major category link and leaves out
     * one fixed category id.
     */
    public final List<PoiWithCategories> searchByName(String keyword, int limit) {
        // A null keyword becomes an empty string through orEmpty, so the pattern is "%%" and every
        // row with a non-null name matches. Results are ordered by name descending and cut at
        // limit.
        Cursor cursor = rawQuery("SELECT  p._id, p.address, p.name, p.country_id   " +
                "FROM " + "poi" + " AS p  INNER JOIN " + "poicat" + " AS pc ON p._id = pc.poi__id  " +
                        "WHERE p.name like ? AND pc.cat__id != ? AND pc.major = 1 " +
                        "GROUP BY p._id ORDER BY name DESC LIMIT ?",
                "%" + StringExtensionsKt.orEmpty(keyword) + "%", "132", String.valueOf(limit));

        // Fills only the id, name and country id, plus the decoded address, which is enough for a
        // result list.
        List<PoiWithCategories> pois = new DAOResultFactory<>(cursor, c -> {
            long id = getLong(c, "_id");
            String name = getString(c, "name");
            int countryId = getInt(c, "country_id");

            PointOfInterest p = new PointOfInterest(id, 0, 0.0, 0.0, 0.0, name,
                null, null, null, null, null, null, null, null, null, null, null,
                0, 0, 0, false, 0, null, null, null, null, 0, false, countryId, false,
                null, null, null, null, false, false, null, false, false, null, null, 0, null, null,
                -268435490, 4095, null);
            codec.setKey(id);
            p.setAddressFallback(decodeText(getString(c, "address")));

            return toListItem(p);
        }).toArray();

        return pois;
    }

    /**
     * Maps a row of the queryCategory result.
     */
    private PoiWithCategories toPoi(Category category, Cursor c){
        Long id = getLong(c, "_id");
        int catIcon = getInt(c, "category_icon");
        // When the category sets isUsePoiMapIcon, the POI's own icon is used. Otherwise the
        // category's menu icon is used. The category icon is also passed on separately as catIcon.
        int icon = !category.isUsePoiMapIcon() ? getInt(c, "category_icon"): getInt(c, "poi_icon_id");
        String name = getString(c, "name");
        Boolean showContact = getBoolean(c, "show_contact_details");
        int countryId = getInt(c, "country_id");
        String promotionalText = getString(c, "promotional_text");
        int mobileBooking = getInt(c, "show_mobile_bookings");
        Boolean showBookingLink = getBoolean(c, "show_booking_link");
        Double priority = getDouble(c, "priority");
        String locality = getString(c, "locality");

        PointOfInterest p = new PointOfInterest(id, icon, 0.0, 0.0, priority, name,
            null, null, null, null, null, null, null, null, null, null, null,
            0, 0, 0, showBookingLink, catIcon, null, null, null, null, 0, showContact, countryId, false,
            null, null, null, null, false, false, null, false, false, null, promotionalText, mobileBooking,
            locality, null,
            -405798964, 2303, null);

        codec.setKey(id);
        // Coordinates are stored raw, not decoded. Only the text columns go through decodeText.
        p.setLongitudeFallback(getString(c, "longitude"));
        p.setLatitudeFallback(getString(c, "latitude"));
        p.setAddressFallback(decodeText(getString(c, "address")));
        p.setImageFallback(decodeText(getString(c, "image")));
        // The category's major_color, selected as "color", is kept as the item's cached value.
        p.setCachedValue(getString(c, "color"));

        // Flags the POI when DealDao counts at least one in-range deal for it. This runs one extra
        // query per row.
        p.setFlag(new DealDao(getContext()).countInRangeByPoi(p.id()) > 0);

        return toListItem(p);
    }

    /**
     * A null query becomes an empty string, which matches every name through the LIKE patterns.
     */
    public final List<PoiWithCategories> searchByCategory(Category category, BoundingBox region, String query, int limit) {
        return queryCategory(category, region, StringExtensionsKt.orEmpty(query), limit);
    }

    /**
     * Both special ids return their list without looking at region. For other categories, an empty
     * region gives an empty list without querying, and otherwise at most 40 rows come back.
     */
    public final List<PoiWithCategories> loadByCategory(Category category, BoundingBox region) {

        // -2 lists the favourites, -1 the POIs with deals
        switch (category.getCategoryId()){
            case -2:
                return loadAllCategoryPois();
            case -1:
                return loadDeals();
        }

        return region.isEmpty() ?
            CollectionsKt.emptyList():
            queryCategory(category, region, "", 40);
    }

    /**
     * The recursive CTE "parent" collects the category tree. When the category id is 0 it starts
     * from every cat whose flags share a bit with 1024. Otherwise it starts from that one
     * category. It then adds children whose flags have no bit in common with 32. POIs linked to
     * any category in the tree are returned, best priority first, one row each.
     */
    private List<PoiWithCategories> queryCategory(Category category, BoundingBox region, String keyword, int limit){
        // In the partner app the keyword is also compared with the directory id column instead of
        // _id, so an exact id typed as the query finds that POI.
        String colName = AppPrefs.isPartnerApp(getContext())? "p.nzmca_directory_id": "p._id";

        String filter = "";
        String filterFields = "";

        // Extra facility filters only apply to real categories. Id 0 skips the lookup.
        if (category.getCategoryId() != 0) {
            List<Integer> filterCatIds = new CategoryFilterDao(getContext()).findFilterIdsByCategory(category);

            if (filterCatIds.size() > 0){
                filterFields = ", facilitypois as (";
                filterFields += " SELECT p._id from " + poiTable + " AS p ";
                filterFields += " INNER JOIN " + poiCategoryTable + " AS pc ON p._id = pc.poi__id ";
                filterFields += " where cat__id IN ("+TextUtils.join(",", filterCatIds)+") ";
                filterFields += " group by p._id ";
                // A POI passes only if it has at least as many links among the filter ids as there
                // are filter ids. With [5, 9] it needs links to both 5 and 9.
                filterFields += " having count(p._id) >= "+filterCatIds.size();
                filterFields += ") ";

                // The ids are integers joined into the SQL text, so no bind arguments are added
                // for them.
                filter = " AND p._id IN (Select _id from facilitypois) ";
            }
        }

        // The bind arguments must stay in the same order as the "?" marks. The first three feed
        // the CTE seed, the next one feeds the child flag mask, two feed the CASE columns, three
        // feed the keyword tests, one is the unbounded switch, four are the box bounds and the
        // last is the limit. When region is unbounded, '1' turns the box test into a constant 1,
        // so coordinates are ignored.
        Cursor cursor = rawQuery("With RECURSIVE parent(_id, menu_icon_id, major_color) AS (" +
                " Select pc._id, pc.menu_icon_id, pc.major_color from cat pc " +
                " where CASE WHEN ? = '0' THEN pc.flags& ?  ELSE pc._id = ? END" +
                " UNION" +
                " Select pc._id, pc.menu_icon_id, pc.major_color from cat pc" +
                " Join parent as p on pc.parent__id = p._id " +
                " WHERE  pc.flags& ? = 0 ) "+filterFields+
                "SELECT p._id, p.poi_icon_id, p.address, p.longitude, p.latitude, p.name, p.image, " +
                "p.country_id, p.locality, p.show_contact_details, p.priority, " +
                " c.menu_icon_id as category_icon, c.major_color as color ," +
                " CASE WHEN ? = '0' THEN NULL ELSE c.menu_icon_id END as category_icon," +
                " CASE WHEN ? = '0' THEN NULL ELSE c.major_color END as color ," +
                "promotional_text, show_mobile_bookings,show_booking_link " +
                "FROM " + poiTable + " AS p  INNER JOIN " + poiCategoryTable + " AS pc ON p._id = pc.poi__id" +
                " INNER JOIN parent AS c on pc.cat__id = c._id " +
                "WHERE  (p.name like ? OR p.locality like ? OR " + colName + " = ?)  " +
                "AND CASE WHEN ? = '1' THEN 1  ELSE ((p.longitude BETWEEN ?  AND  ?)  AND (p.latitude BETWEEN ?  AND ?) ) END" + filter +
                " GROUP BY p._id " +
                "ORDER BY priority DESC " +
                "LIMIT ?",
            String.valueOf(category.getCategoryId()),
            "1024",
            String.valueOf(category.getCategoryId()),
            "32",
            String.valueOf(category.getCategoryId()),
            String.valueOf(category.getCategoryId()),
            "%" + keyword + "%",
            "%" + keyword + "%",
            keyword,
            String.valueOf(booleanToInt(region.isUnbounded())),
            numberEncoder.encodeNumber(region.getMinLongitude()),
            numberEncoder.encodeNumber(region.getMaxLongitude()),
            numberEncoder.encodeNumber(region.getMinLatitude()),
            numberEncoder.encodeNumber(region.getMaxLatitude()),
            String.valueOf(limit));

        // Each row goes through toPoi with the same category, which picks the icon for every row.
        List<PoiWithCategories> pois = new DAOResultFactory<>(cursor, c -> toPoi(category, c)).toArray();

        return pois;
    }

    /**
     * Loads the full record by primary key, using the explicit columnNames projection and mapRow.
     */
    public final PoiWithCategories findById(long id) {

        QueryBuilder builder = new QueryBuilder();
        builder.table(poiTable)
            .columns(columnNames)
            .where("_id=?")
            .whereArgs(String.valueOf(id));

        // first() yields the single match. Callers in this class check for null when the id is
        // absent.
        return new DAOResultFactory<>(query(builder), this).first();
    }

    /**
     * A lighter lookup than findById. It fills name, icon, coordinates, contact and booking flags
     * and locality, and is used to build the deals list.
     */
    public final PoiWithCategories findSummaryById(long id) {

        Cursor cursor = rawQuery("SELECT  p._id, p.name, p.image, p.longitude, p.latitude, " +
            "p.show_contact_details, p.poi_icon_id, p.locality, show_mobile_bookings " +
            "FROM " + poiTable + " AS p WHERE p._id =?", String.valueOf(id));

        PoiWithCategories listItem = new DAOResultFactory<>(cursor, c -> {
            String name = getString(c, "name");
            Long liveId = getLong(c, "_id");
            Boolean showContactDetails = getBoolean(c, "show_contact_details");
            int poi_icon_id = getInt(c, "poi_icon_id");
            int showMobileBooking = getInt(c, "show_mobile_bookings");
            String locality = getString(c, "locality");

            PointOfInterest p = new PointOfInterest(liveId, poi_icon_id, 0.0, 0.0, 0.0, name,
                null, null, null, null, null, null, null, null, null, null, null,
                0, 0, 0, false, 0, null, null, null, null, 0, showContactDetails, 0, false,
                null, null, null, null, false, false, null, false, false, null, null, showMobileBooking,
                locality, null,
                -134217764, 2559, null);

            codec.setKey(liveId);
            p.setImageFallback(decodeText(getString(c, "image")));
            p.setLatitudeFallback(getString(c, "latitude"));
            p.setLongitudeFallback(getString(c, "longitude"));

            return toListItem(p);

        }).first();

        return listItem;
    }

    /**
     * Returns up to 100 featured or recommended POIs within 100 km of the location. Only each
     * POI's major category link is considered, and one fixed category id is left out. A null
     * location gives an empty list without querying.
     */
    public final List<PoiWithCategories> loadFeatured(Location location) {

        if (location == null) {
            return CollectionsKt.emptyList();
        }

        HashMap<RegionCorner, LatLng> bounds = RegionUtilsKt.boundingBoxAround(location, DistanceUtils.toMeters(100, DistanceUtils.DistanceUnit.KILOMETERS));

        LatLng bottomRight = bounds.get(RegionCorner.BottomRight);
        LatLng topLeft = bounds.get(RegionCorner.TopLeft);

        // There is no ORDER BY, so which 100 rows come back when more match is up to the database.
        Cursor cursor = rawQuery("SELECT p._id, p.image, p.longitude, p.latitude, p.name, " +
            "p.details_en, p.details_de, p.details_fr, p.details_zh," +
            "p.country_id, p.priority," +
            "p.featured, p.recommended  FROM "+ poiTable+" p " +
            "INNER JOIN "+poiCategoryTable+" pc on pc.poi__id = p._id " +
            " WHERE (p.featured = ? OR p.recommended = ?) " +
            " AND (p.latitude BETWEEN ? AND ?) AND (p.longitude BETWEEN ? AND ?) " +
            " AND pc.cat__id != ? AND pc.major = ? LIMIT 100",
            "1", "1", numberEncoder.encodeNumber(bottomRight.latitude),
            numberEncoder.encodeNumber(topLeft.latitude),
            numberEncoder.encodeNumber(topLeft.longitude),
            numberEncoder.encodeNumber(bottomRight.longitude), "132", "1");

        // The four language detail texts are decoded here, as well as the image, so featured cards
        // can show a description.
        List<PoiWithCategories> pois = new DAOResultFactory<>(cursor, c -> {

            Long id = getLong(c, "_id");
            String name = getString(c, "name");
            Double priority = getDouble(c, "priority");
            int countryId = getInt(c, "country_id");
            Boolean featured = getBoolean(c, "featured");
            Boolean recommended = getBoolean(c, "recommended");

            PointOfInterest p = new PointOfInterest(id, 0, 0.0, 0.0, priority, name,
                null, null, null, null, null, null, null, null, null, null, null,
                0, 0, 0, false, 0, null, null, null, null, 0, false, countryId, false,
                null, null, null, null, false, false, null, featured, recommended, null, null, 0, null, null,
                -268435506, 3999, null);

            codec.setKey(id);
            p.setImageFallback(decodeText(getString(c, "image")));
            p.setLongitudeFallback(getString(c, "longitude"));
            p.setLatitudeFallback(getString(c, "latitude"));
            p.setDetailsEnFallback(decodeText(getString(c, "details_en")));
            p.setDetailsDeFallback(decodeText(getString(c, "details_de")));
            p.setDetailsZhFallback(decodeText(getString(c, "details_zh")));
            p.setDetailsFrFallback(decodeText(getString(c, "details_fr")));

            return toListItem(p);
        }).toArray();

        return pois;
    }

    /**
     * Builds the list for the deals category. One summary entry is added for each deal that
     * findInRange returns, and each entry is flagged.
     */
    private List<PoiWithCategories> loadDeals() {
        List<PoiWithCategories> pois = new ArrayList<>();

        DealDao dao = new DealDao(getContext());
        List<Deal> deals = dao.findInRange();

        for (Deal item : deals) {
            // A deal whose POI is not in the poi table is skipped.
            PoiWithCategories poi = findSummaryById(item.getPoiId());
            if (poi == null) {
                continue;
            }

            // The flag is set directly here. The per-POI deal count that toPoi runs is not needed,
            // since the POI came from an in-range deal.
            poi.getPointOfInterest().setFlag(true);
            pois.add(poi);
        }

        return pois;
    }

    /**
     * Maps a full row read with the columnNames projection. Every encoded text column is decoded
     * into its fallback setter. Latitude and longitude are stored as read.
     */
    @Override
    public PoiWithCategories mapRow(Cursor c) {

        Long id = getLong(c, "_id");
        int poi_icon_id = getInt(c, "poi_icon_id");
        Double priority = getDouble(c, "priority");
        String name = getString(c, "name");
        int rating = getInt(c, "rating");
        int begins = getInt(c, "begins");
        int ends = getInt(c, "ends");
        Boolean showBookingLink = getBoolean(c, "show_booking_link");
        Boolean showContactDetails = getBoolean(c, "show_contact_details");
        int countryId = getInt(c, "country_id");
        Boolean showSocialMediaLinks = getBoolean(c, "show_social_media_links");
        Boolean showTripAdvisior = getBoolean(c, "show_trip_advisor");
        Boolean showProfileVideo = getBoolean(c, "show_profile_video");
        Boolean featured = getBoolean(c, "featured");
        Boolean recommended = getBoolean(c, "recommended");
        String maximumStay = getString(c, "maximum_stay");
        int showMobileBookings = getInt(c, "show_mobile_bookings");
        String locality = getString(c, "locality");
        Integer nzmcaId = getInt(c, "nzmca_directory_id");

        PointOfInterest poi = new PointOfInterest(id, poi_icon_id, 0.0, 0.0, priority, name,
            null, null, null, null, null, null, null, null, null, null, null,
            rating, begins, ends, showBookingLink, 0, null, null, null, null, 0,
            showContactDetails, countryId, showSocialMediaLinks, null, null, null, nzmcaId,
            showTripAdvisior, showProfileVideo, null, featured, recommended, maximumStay, null,
            showMobileBookings, locality, null,
            -941490228, 2321, null);


        // The key must be set to this row's id before the decodeText calls below. Otherwise the
        // text would be decoded with the key left by the previous row.
        codec.setKey(id);
        poi.setLongitudeFallback(getString(c, "longitude"));
        poi.setLatitudeFallback(getString(c, "latitude"));
        poi.setPhoneNumberFallback(decodeText(getString(c, "contact_phone_number")));
        poi.setEmailAddressFallback(decodeText(getString(c, "contact_email_address")));
        poi.setMobileNumberFallback(decodeText(getString(c, "contact_mobile_number")));
        poi.setAddressFallback(decodeText(getString(c, "address")));
        poi.setHoursFallback(decodeText(getString(c, "hours")));
        poi.setFeesFallback(decodeText(getString(c, "fees")));
        poi.setDirectionsFallback(decodeText(getString(c, "directions")));
        poi.setCommentFallback(decodeText(getString(c, "comment")));
        poi.setWebsiteFallback(decodeText(getString(c, "website")));
        poi.setImageFallback(decodeText(getString(c, "image")));
        poi.setDetailsEnFallback(decodeText(getString(c, "details_en")));
        poi.setDetailsDeFallback(decodeText(getString(c, "details_de")));
        poi.setDetailsFrFallback(decodeText(getString(c, "details_fr")));
        poi.setDetailsZhFallback(decodeText(getString(c, "details_zh")));
        poi.setTwitterUrlFallback(decodeText(getString(c, "twitter_url")));
        poi.setInstagramUrlFallback(decodeText(getString(c, "instagram_url")));
        poi.setFacebookUrlFallback(decodeText(getString(c, "facebook_url")));
        poi.setProfileVideoUrlFallback(decodeText(getString(c, "profile_video_url")));

        // Even the full record goes through toListItem, so findById also pays for the category and
        // favourite lookups.
        return toListItem(poi);
    }
}
