/*
 * Reads and writes suggestion rows in the POI database and turns each row into a Suggestion. Every
 * mapped row gets two extra lookups. The first fetches its seen flag and activation date from the
 * user-data database through SuggestionSeenDao. The second, when previous_suggestion_id is set,
 * loads the previous suggestion through getSuggestionById, which maps again and so follows the
 * whole chain. getActiveSuggestions supplies the candidates that getSuggestionsNear filters by
 * distance and by the user's current location. Saving writes the content row here, while seen
 * state is written separately through updateSeenState.
 */
package app.suggestion;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.database.PoiDatabaseHelper;
import app.dao.BaseDao;
import app.dao.DAOResultFactory;
import app.dao.RowMapper;
import json.JsonProvider;
import app.favourites.SuggestionLocationKt;
import app.model.SuggestionSeenState;
import app.context.LocationExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import app.util.UserLocation;
import nz.co.zenteto.core.util.DistanceUtils;
import nz.co.zenteto.core.util.TimeUtils;
import nz.co.zenteto.data_and_sync.entity.ImportAction;
import nz.co.zenteto.data_and_sync.entity.Parameter;
import nz.co.zenteto.data_and_sync.entity.Suggestion;

public final class SuggestionDao extends BaseDao implements RowMapper<Suggestion> {

    private final String tableName;

    /**
     * Column list for the builder-based lookups by id; getActiveSuggestions selects * instead.
     */
    private final String[] columns;

    /**
     * Per-user seen state lives in the user-data database, so it goes through its own DAO.
     */
    private final SuggestionSeenDao seenDao;

    /**
     * Shared formatter that builds the quoted value lists used in IN clauses.
     */
    public static final SqlListFormatter Companion = new SqlListFormatter(null);

    public static final class SqlListFormatter {

        private SqlListFormatter() {
        }

        /**
         * Wraps each value in single quotes and joins them with ", ". Example: ["a", "b'c"] gives
         * 'a', 'b''c'. An empty list gives the empty string.
         */
        public final String toSqlList(final List<String> listOfStrings) {

            if (listOfStrings.isEmpty()) {
                return "";
            }

            final StringBuilder sb = new StringBuilder();

            // Single quotes are doubled so a value cannot end the SQL literal early
            final Iterator iterator = listOfStrings.iterator();
            sb.append('\'').append(String.valueOf(iterator.next()).replace("'", "''")).append('\'');

            while (iterator.hasNext()) {
                sb.append(", '").append(String.valueOf(iterator.next()).replace("'", "''")).append('\'');
            }

            String joined = sb.toString();

            return joined;
        }

        /**
         * Public entry that delegates to the private constructor; Companion passes null for the
         * marker.
         */
        public SqlListFormatter(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public SuggestionDao(Context context) {
        // Suggestion content comes from the POI database, through its shared helper.
        super(context, PoiDatabaseHelper.getInstance(context));

        this.tableName = "suggestion";
        this.seenDao = new SuggestionSeenDao(context);
        this.columns = new String[] {"id", "poi_id", "type", "title_en", "title_de", "title_fr", "title_zh", "type", "url", "image_url", "text_color", "menu_icon_id", "cooldown", "previous_suggestion_id", "show_distance", "latitude", "longitude", "outer_radius", "inner_radius", "expires_at", "description_en", "description_de", "description_fr", "description_zh", "install_delay", "parameters"};

    }

    public void deleteSuggestion(Suggestion suggestion) {

        Intrinsics.checkNotNullParameter(suggestion, "suggestion");

        // Deletes by id only; the seen-state row in the user-data database is left in place.
        delete(tableName, "id=?", String.valueOf(suggestion.getId()));
    }

    public List<Suggestion> getActiveSuggestions() {

        // A row counts as active when it isn't disabled, has a positive outer radius, and has
        // either no expiry or an expiry at or after now, both in epoch seconds. Example: with now
        // at 1000, expires_at 1000 is kept and 999 is dropped. A NULL outer_radius fails the > 0
        // test and is dropped too.
        Cursor cursor = rawQuery("Select *  FROM "+tableName+" as s WHERE disabled = ? " +
                " AND outer_radius > 0 "+
                " AND (s.expires_at >= ? OR s.expires_at IS NULL)",
                String.valueOf(toDbBoolean(false)), String.valueOf(TimeUtils.nowEpochSeconds()));

        // Each row goes through mapRow, so every active suggestion also costs a seen-state query
        // plus any previous-suggestion chain.
        final List<Suggestion> array = new DAOResultFactory<Suggestion>(cursor, this).toArray();
        Intrinsics.checkNotNullExpressionValue(array, "DAOResultFactory(cursor, this).toArray()");

        return array;
    }

    @Override
    public Suggestion mapRow(Cursor cursor) {

        Intrinsics.checkNotNullParameter(cursor, "row");

        // Rows read from the database are always marked as UPDATE.
        ImportAction importAction = ImportAction.UPDATE;
        Long id = getLong(cursor, "id");
        Long poiId = getLong(cursor, "poi_id");
        String type = getString(cursor, "type");
        String title = getString(cursor, "title_en");
        String titleDe = getString(cursor, "title_de");
        String titleFr = getString(cursor, "title_fr");
        String titleZh = getString(cursor, "title_zh");
        String imageUrl = getString(cursor, "image_url");
        String textColor = getString(cursor, "text_color");
        // menu_icon_id is read as a primitive int and boxed below, so the value passed on is never
        // null.
        int menuIconId = getInt(cursor, "menu_icon_id");
        String url = getString(cursor, "url");
        Float cooldown = getFloat(cursor, "cooldown");
        Long previousSuggestionId = getLong(cursor, "previous_suggestion_id");
        Boolean showDistance = getBoolean(cursor, "show_distance");
        Double latitude = getDouble(cursor, "latitude");
        Double longitude = getDouble(cursor, "longitude");
        Double outerRadius = getDouble(cursor, "outer_radius");
        Double innerRadius = getDouble(cursor, "inner_radius");
        Date expiresAt = getDateFromEpochSeconds(cursor, "expires_at");
        String description = getString(cursor, "description_en");
        String descriptionDe = getString(cursor, "description_de");
        String descriptionZh = getString(cursor, "description_zh");
        String descriptionFr = getString(cursor, "description_fr");
        Float installDelay = getFloat(cursor, "install_delay");
        String parameters = getString(cursor, "parameters");

        Parameter deserializedParameters;

        // NULL or blank parameters give no Parameter; other text is decoded as JSON with the app's
        // shared Json instance and throws if it doesn't match Parameter.
        if (parameters == null) {
            deserializedParameters = null;
        } else if (StringsKt.isBlank(parameters)) {
            deserializedParameters = null;
        } else {
            Json json = JsonProvider.getJson();
            KSerializer<Object> serializer = SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Parameter.class));

            deserializedParameters = (Parameter) json.decodeFromString(serializer, parameters);

        }

        // id, show_distance, longitude, latitude, outer_radius and type must be present; each
        // check throws on null before the Suggestion is built, while the other fields may stay
        // null.
        Intrinsics.checkNotNullExpressionValue(id, "getLong(row, \"id\")");
        long longValue = id;
        Integer menuIconIdValue = menuIconId;
        Intrinsics.checkNotNullExpressionValue(showDistance, "getBoolean(row, \"show_distance\")");
        boolean booleanValue = showDistance;
        Intrinsics.checkNotNullExpressionValue(longitude, "getDouble(row, \"longitude\")");
        double longitudeValue = longitude;
        Intrinsics.checkNotNullExpressionValue(latitude, "getDouble(row, \"latitude\")");
        double latitudeValue = latitude;
        Intrinsics.checkNotNullExpressionValue(outerRadius, "getDouble(row, \"outer_radius\")");
        double outerRadiusValue = outerRadius;
        Intrinsics.checkNotNullExpressionValue(type, "getString(row, \"type\")");

        Suggestion suggestion = new Suggestion(longValue, poiId, title, titleZh, titleDe, titleFr, description, descriptionDe, descriptionFr, descriptionZh, false, imageUrl, textColor, menuIconIdValue, url, booleanValue, importAction, cooldown, previousSuggestionId, longitudeValue, latitudeValue, outerRadiusValue, innerRadius, type, false, expiresAt, null, installDelay, deserializedParameters, null);

        // One query against the user-data database per mapped row; when no row exists there, the
        // suggestion keeps the seen values set at construction.
        SuggestionSeenState suggestionSeenState = seenDao.getSeenState(suggestion.getId());

        if (suggestionSeenState != null) {
            suggestion.setSeen(suggestionSeenState.isSeen());
            suggestion.setDateActivated(suggestionSeenState.getDateActivated());
        }

        Number previousSuggestion = suggestion.getPreviousSuggestionId();
        if (previousSuggestion != null){
            // Goes through mapRow again: mapping A whose previous is B, whose previous is C, loads
            // B and then C, each with its own seen-state query.
            suggestion.setPreviousSuggestion(getSuggestionById(previousSuggestion.longValue()));
        }

        return suggestion;
    }

    public Suggestion getSuggestionById(final long id) {
        BaseDao.QueryBuilder builder = new QueryBuilder();
        // Binds the id as a query argument and returns the first row mapped by DAOResultFactory.
        builder.from(this.tableName).select(this.columns).where("id = ?").whereArgs(String.valueOf(id));

        final Cursor retrieved = query(builder);

        return new DAOResultFactory<Suggestion>(retrieved, this).first();
    }

    public List<Suggestion> getSuggestionsByIds(List<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");

        final BaseDao.QueryBuilder builder = new BaseDao.QueryBuilder();
        // Ids are inlined as quoted literals by toSqlList rather than bound; an empty list yields
        // id IN (), which SQLite accepts and which matches no rows.
        builder.from(this.tableName).select(this.columns).where("id IN (" + SuggestionDao.Companion.toSqlList(ids) + ')');

        final Cursor retrieved = query(builder);

        final List<Suggestion> array = new DAOResultFactory<Suggestion>(retrieved, this).toArray();
        Intrinsics.checkNotNullExpressionValue(array, "DAOResultFactory(retriev\u2026builder), this).toArray()");

        return array;
    }

    public List<Suggestion> getSuggestionsNear(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");

        List<Suggestion> nearbySuggestions = new ArrayList<>();

        List<Suggestion> suggestions = getActiveSuggestions();

        Iterator iterator = suggestions.iterator();

        while (iterator.hasNext()) {
            Suggestion suggestion = (Suggestion) iterator.next();
            Location suggestionLocation = SuggestionLocationKt.toLocation(suggestion);
            // A candidate passes when isWithinDistance accepts the suggestion's location with its
            // outer radius against the given location, with 20 km converted to meters as the last
            // argument.
            boolean withinRadius = LocationExtensionsKt.isWithinDistance(suggestionLocation, suggestion.getOuterRadius(), location, DistanceUtils.toMeters(20, DistanceUtils.DistanceUnit.KILOMETERS));

            // Because && short-circuits, UserLocation.get runs again for every candidate
            // that passes the distance test.
            if (withinRadius && suggestion.isActiveFor(UserLocation.get(getContext())))
            {
                nearbySuggestions.add(suggestion);
            }
        }

        // Order follows getActiveSuggestions; an empty list means no active suggestion qualified.
        return nearbySuggestions;
    }

    public void saveSuggestion(Suggestion suggestion) {
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");

        // A plain insert of the content row; seen state is stored separately by updateSeenState.
        insert(tableName, toContentValues(suggestion));
    }

    public boolean updateSeenState(Suggestion suggestion){
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");

        // Only the id, seen flag and activation date go to the user-data database.
        SuggestionSeenState seenState = new SuggestionSeenState(suggestion.getId(), suggestion.isSeen(), suggestion.getDateActivated());

        return seenDao.insertSeenState(seenState);
    }

    public ContentValues toContentValues(Suggestion suggestion) {
        Intrinsics.checkNotNullParameter(suggestion, "suggestion");
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", suggestion.getId());
        contentValues.put("poi_id", suggestion.getPoiId());
        contentValues.put("type", suggestion.getType());
        contentValues.put("title_en", suggestion.getTitleEn());
        contentValues.put("title_fr", suggestion.getTitleFr());
        contentValues.put("title_de", suggestion.getTitleDe());
        contentValues.put("title_zh", suggestion.getTitleZh());
        contentValues.put("image_url", suggestion.getImageUrl());
        contentValues.put("text_color", suggestion.getTextColor());
        contentValues.put("menu_icon_id", suggestion.getMenuIconId());
        contentValues.put("url", suggestion.getUrl());
        contentValues.put("cooldown", suggestion.getCooldown());
        contentValues.put("previous_suggestion_id", suggestion.getPreviousSuggestionId());
        contentValues.put("show_distance", this.toDbBoolean(suggestion.getShowDistance()));
        contentValues.put("latitude", suggestion.getLatitude());
        contentValues.put("longitude", suggestion.getLongitude());
        contentValues.put("outer_radius", suggestion.getOuterRadius());
        contentValues.put("inner_radius", suggestion.getInnerRadius());
        // Milliseconds become whole epoch seconds to match the query in getActiveSuggestions.
        // Integer division truncates, so 5999 ms is stored as 5. A null expiry stays NULL, which
        // the active query treats as never expiring.
        contentValues.put("expires_at", suggestion.getExpiresAt() == null ? null : suggestion.getExpiresAt().getTime() / 1000);
        contentValues.put("description_en", suggestion.getDescriptionEn());
        contentValues.put("description_de", suggestion.getDescriptionDe());
        contentValues.put("description_fr", suggestion.getDescriptionFr());
        contentValues.put("description_zh", suggestion.getDescriptionZh());
        contentValues.put("install_delay", suggestion.getInstallDelay());
        // Booleans go through toDbBoolean, so disabled matches the toDbBoolean(false) value that
        // getActiveSuggestions binds.
        contentValues.put("disabled", this.toDbBoolean(suggestion.getDisabled()));
        // Stored as the Parameter's toString text, while mapRow decodes this column as JSON.
        contentValues.put("parameters", suggestion.getParameters() != null ? suggestion.getParameters().toString() : null);

        return contentValues;
    }
}
