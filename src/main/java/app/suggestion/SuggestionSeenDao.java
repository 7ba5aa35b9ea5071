/*
 * Keeps each suggestion's seen flag and activation date in the user-data database's suggestion
 * table, keyed by suggestion id. SuggestionDao reads it while mapping rows and writes it through
 * insertSeenState.
 */
package app.suggestion;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.dao.BaseDao;
import app.dao.DAOResultFactory;
import app.dao.RowMapper;
import app.database.UserDataDatabaseHelper;
import app.model.SuggestionSeenState;

public class SuggestionSeenDao extends BaseDao implements RowMapper<SuggestionSeenState>  {

    private String[] columns;

    public SuggestionSeenDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));

        columns = new String[]{"id","is_seen", "date_received", "date_activated"};
    }

    @Override
    public SuggestionSeenState mapRow(Cursor row) {

        // Builds the state from id, is_seen and date_activated only.
        return new SuggestionSeenState(getLong(row, "id"), getBoolean(row, "is_seen"),  getDate(row, "date_activated"));
    }

    public SuggestionSeenState getSeenState(long suggestionId){

        QueryBuilder selectSeenState = new QueryBuilder();
        // Looks up one row by bound id and returns the first mapped result.
        selectSeenState.from("suggestion").select(columns).where("id = ?").whereArgs(String.valueOf(suggestionId));

        Cursor cursor = query(selectSeenState);

        return new DAOResultFactory<SuggestionSeenState>(cursor, this).first();
    }

    public boolean insertSeenState(SuggestionSeenState seenState){

        // Replaces the suggestion's earlier state; true when replace returns a row id above -1.
        return this.replace("suggestion", this.toContentValues(seenState)) > -1L;
    }

    public ContentValues toContentValues(SuggestionSeenState seenState) {
        // Writes the id, seen flag and activation date; toDbBoolean and toDbDate give the stored
        // forms that getBoolean and getDate in mapRow read back.
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", seenState.getId());
        contentValues.put("is_seen", this.toDbBoolean(seenState.isSeen()));
        contentValues.put("date_activated", this.toDbDate(seenState.getDateActivated()));

        return contentValues;
    }
}
