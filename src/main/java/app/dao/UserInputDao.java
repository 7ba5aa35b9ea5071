/*
 * Stores user inputs in the user_input table of the user-data database and maps its rows back to
 * UserInput. getUnsent reads rows whose isSent column encodes false, and removeInputs then clears
 * them. Comments are rewritten with the given flag. Other types are deleted, together with any
 * file named in their JSON content. deleteActionInputs removes every row of each POI that has a
 * sent input whose content contains the delete action.
 */
package app.dao;

import kotlin.text.StringsKt;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.userinput.model.UserInput;

import app.database.UserDataDatabaseHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;

import nz.co.zenteto.app_component.map.offline.OfflineMapFiles;



public final class UserInputDao extends BaseDao implements RowMapper<UserInput> {

    private final String tableName;
    private final String[] columns;

    public UserInputDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));
        Intrinsics.checkNotNullParameter(context, "context");
        this.tableName = "user_input";
        this.columns = new String[]{"_id", "isSent", "content", "type", "poi_id"};
    }

    private final ContentValues toContentValues(UserInput input) {
        ContentValues vals = new ContentValues();
        // A null server id leaves _id out of the values instead of writing null into it.
        if (input.getServerId() != null) {
            vals.put("_id", input.getServerId());
        }
        // The isSent column takes the pending flag, encoded by encodeBoolean, and getUnsent
        // selects rows where it encodes false.
        vals.put("isSent", encodeBoolean(input.getPending()));
        // Content is written from getDisplayText, while mapRow reads it back through
        // setFallbackText.
        vals.put("content", input.getDisplayText());
        vals.put("type", input.getType());
        vals.put("poi_id", input.getPoiId());
        return vals;
    }

    /**
     * Comments are not deleted: they are written again with the pending flag set to isSent. Every
     * other type has its row deleted by _id, and its file_path file removed first when present.
     */
    public final void removeInputs(List<UserInput> inputs, boolean isSent) {
        Intrinsics.checkNotNullParameter(inputs, "inputs");
        Iterator it = inputs.iterator();
        while (it.hasNext()) {
            UserInput ui = (UserInput) it.next();
            if (Intrinsics.areEqual(ui.getType(), "comment")) {
                ui.setPending(isSent);
                replaceInput(ui);
            } else {
                // The content of every non-comment input is parsed as JSON, and content that is
                // not a JSON object makes the parse or getJsonObject throw, which ends the loop
                // with the remaining inputs untouched.
                JsonElement filePath = (JsonElement) ((Map) kotlinx.serialization.json.JsonElementKt.getJsonObject(kotlinx.serialization.json.Json.Default.parseToJsonElement(ui.getDisplayText()))).get("file_path");
                if (filePath != null) {
                    String path = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(filePath).getContent();
                    // A blank or whitespace-only file_path deletes no file, but the row is still
                    // removed below.
                    if (!StringsKt.isBlank(path)) {
                        OfflineMapFiles.deleteFile(path);
                    }
                }
                // String.valueOf turns a null server id into the text "null".
                delete(this.tableName, "_id = ?", String.valueOf(ui.getServerId()));
            }
        }
    }

    public final void deleteActionInputs() {
        // The LIKE pattern needs the exact text "action":"delete" with no spaces around the colon.
        // Once one sent row of a POI matches, all rows for that POI go, unsent ones and comments
        // included.
        delete(this.tableName, "poi_id IN  (SELECT poi_id FROM user_input WHERE isSent = 1 AND user_input.content LIKE ?)", "%\"action\":\"delete\"%");
    }

    @Override
    public UserInput mapRow(Cursor row) {
        Intrinsics.checkNotNullParameter(row, "row");
        Long serverId = getLongOrNull(row, "_id");
        Boolean bool = getBoolean(row, "isSent");
        Intrinsics.checkNotNullExpressionValue(bool, "getBoolean(row, \"isSent\")");
        boolean isSent = bool.booleanValue();
        String type = getString(row, "type");
        Intrinsics.checkNotNullExpressionValue(type, "getString(row, \"type\")");
        Long poiId = getLongOrNull(row, "poi_id");
        // The first constructor argument is always null here, and the stored content is applied
        // afterwards through setFallbackText.
        UserInput ui = new UserInput(null, serverId, isSent, type, poiId);
        String content = getString(row, "content");
        Intrinsics.checkNotNullExpressionValue(content, "getString(row, \"content\")");
        ui.setFallbackText(content);
        return ui;
    }

    public final List<UserInput> getUnsent() {
        QueryBuilder builder = new QueryBuilder();
        // A call returns at most 500 rows, lowest _id first, so more than 500 unsent inputs take
        // repeated calls after earlier ones are cleared.
        builder.table(this.tableName).columns(this.columns).where("isSent = ?").whereArgs(String.valueOf(encodeBoolean(false))).limit("500").orderBy("_id ASC");
        List list = new DAOResultFactory<>(query(builder), this).toArray();
        Intrinsics.checkNotNullExpressionValue(list, "DAOResultFactory<UserInp\u2026builder), this).toArray()");
        return list;
    }

    public final boolean hasComment(long poiId) {
        QueryBuilder builder = new QueryBuilder();
        builder.table(this.tableName).columns(this.columns).where("type = ? AND poi_id = ?").whereArgs("comment", String.valueOf(poiId));
        // Every matching row is mapped before counting, and one or more comments for the POI gives
        // true.
        return new DAOResultFactory<>(query(builder), this).count() > 0;
    }

    public final long insertInput(UserInput ui) {
        Intrinsics.checkNotNullParameter(ui, "ui");
        return insert(this.tableName, toContentValues(ui));
    }

    /**
     * removeInputs uses this path to rewrite comments with their new flag.
     */
    public final long replaceInput(UserInput ui) {
        Intrinsics.checkNotNullParameter(ui, "ui");
        return replace(this.tableName, toContentValues(ui));
    }
}
