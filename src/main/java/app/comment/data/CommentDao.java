/*
 * Stores and loads user comments on points of interest in the "user_comment" table, mapping each
 * Comment to a row and back. Writes go through toContentValues and reads through mapRow, which the
 * shared DAOResultFactory calls once per cursor row. Both directions key the inherited text codec
 * with the comment id before any text column is touched, so each text field can only be decoded
 * with the key of the row it was written under. Language columns hold enum names, and unreadable
 * names fall back to English on load.
 */
package app.comment.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.dao.BaseDao;
import app.dao.DAOResultFactory;
import app.dao.RowMapper;

import app.database.PoiDatabaseHelper;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import language.Language;

import nz.co.zenteto.app_component.profile.comment.Comment;

import app.util.KeyedTextCodec;

public final class CommentDao extends BaseDao implements RowMapper<Comment> {
    public static final Companion Companion = new Companion();
    /**
     * Column list used for every query built by this DAO; mapRow reads each of these columns by
     * name, so a column removed here breaks mapping.
     */
    private final String[] columns;
    private final String tableName;

    public CommentDao(Context context) {
        super(context, PoiDatabaseHelper.getInstance(context));
        this.tableName = "user_comment";
        this.columns = new String[]{"_id", "poi_id", "user_id", "modified", "comment_text_en", "comment_text_de", "comment_text_fr", "comment_text_zh", "reply_text_en", "reply_text_de", "reply_text_fr", "reply_text_zh", "rating", "photo_id", "comment_text_language", "reply_text_language"};
    }

    /**
     * Builds the row for insertComment; the codec key must be set before any encodeText call,
     * because every text field is encoded under the current key.
     */
    private final ContentValues toContentValues(Comment c) {
        ContentValues values = new ContentValues();
        // the text codec is keyed by the comment id
        this.codec.setKey(c.getId());
        values.put("_id", c.getId());
        Date modified = c.getModified();
        // Stores modified as whole seconds since the epoch, dropping milliseconds, e.g. 1500 ms
        // becomes 1.
        values.put("modified", modified.getTime() / (long)1000);
        values.put("poi_id", c.getPoiId());
        values.put("user_id", c.getUserId());
        values.put("photo_id", c.getPhotoId());
        values.put("rating", c.getRating());
        values.put("comment_text_en", encodeText(c.getCommentTextEn()));
        values.put("comment_text_zh", encodeText(c.getCommentTextZh()));
        values.put("comment_text_de", encodeText(c.getCommentTextDe()));
        values.put("comment_text_fr", encodeText(c.getCommentTextFr()));
        values.put("reply_text_en", encodeText(c.getReplyTextEn()));
        values.put("reply_text_zh", encodeText(c.getReplyTextZh()));
        values.put("reply_text_de", encodeText(c.getReplyTextDe()));
        values.put("reply_text_fr", encodeText(c.getReplyTextFr()));
        // Language values are stored by enum name, which mapRow parses back with valueOf.
        values.put("comment_text_language", c.getCommentTextLanguage().toString());
        values.put("reply_text_language", c.getReplyTextLanguage().toString());
        return values;
    }

    public final void deleteComment(Comment c) {
        delete(this.tableName, "_id=?", String.valueOf(c.getId()));
    }

    /**
     * Returns every comment for one point of interest, newest first; each row is turned into a
     * Comment by this class's mapRow.
     */
    public final List<Comment> getCommentsForPoi(long poiId) {
        QueryBuilder retrieval = new QueryBuilder();
        retrieval.setTable(this.tableName).setColumns(this.columns).setSelection("poi_id=?").setSelectionArgs(String.valueOf(poiId)).setOrderBy("modified DESC");
        List comments = new DAOResultFactory<>(this.retrieve(retrieval), this).toArray();
        return comments;
    }

    @Override
    public Comment mapRow(Cursor row) {
        KeyedTextCodec textCodec = this.codec;
        Number rowId = getLong(row, "_id");
        textCodec.setKey(rowId.longValue());
        String commentTextEn = decodeText(getString(row, "comment_text_en"));
        String commentTextZh = decodeText(getString(row, "comment_text_zh"));
        String commentTextDe = decodeText(getString(row, "comment_text_de"));
        String commentTextFr = decodeText(getString(row, "comment_text_fr"));
        String replyTextEn = decodeText(getString(row, "reply_text_en"));
        String replyTextZh = decodeText(getString(row, "reply_text_zh"));
        String replyTextDe = decodeText(getString(row, "reply_text_de"));
        String replyTextFr = decodeText(getString(row, "reply_text_fr"));
        Long id = getLong(row, "_id");
        Date modified = getDate(row, "modified");
        Long poiId = getLong(row, "poi_id");
        Long userId = getLong(row, "user_id");
        Long photoId = getLong(row, "photo_id");
        int rating = getInt(row, "rating");
        Language commentLanguage;
        // Parses the stored code case-insensitively, e.g. "de" becomes "DE" and Language.DE; an
        // unknown code such as "xx" makes valueOf throw and the comment language becomes English.
        try {
            String languageCode = getString(row, "comment_text_language");
            String upperCode = languageCode.toUpperCase(Locale.ROOT);
            commentLanguage = Language.valueOf(upperCode);
        } catch (IllegalArgumentException e) {
            commentLanguage = Language.EN;
        }

        Language replyLanguage;
        try {
            String languageCode = getString(row, "reply_text_language");
            String upperCode = languageCode.toUpperCase(Locale.ROOT);
            replyLanguage = Language.valueOf(upperCode);
        } catch (IllegalArgumentException e) {
            replyLanguage = Language.EN;
        }

        // The final constructor argument is always null for rows loaded here.
        return new Comment(id, poiId, userId, modified, commentTextEn, commentTextZh, commentTextDe, commentTextFr, replyTextEn, replyTextZh, replyTextDe, replyTextFr, rating, photoId, commentLanguage, replyLanguage,
                null);
    }

    /**
     * True when at least one row matches both the user and the point of interest; the count is
     * read through its "count" alias.
     */
    public final boolean hasUserCommented(long userId, long poiId) {
        String query = "SELECT COUNT(_id) as count from " + this.tableName + " where user_id =? AND poi_id = ?";
        String[] args = new String[]{String.valueOf(userId), String.valueOf(poiId)};
        Cursor cursor = this.rawQuery(query, args);
        boolean success;
        try {
            cursor.moveToFirst();
            success = this.getInt(cursor, "count") > 0;
        } finally {
            cursor.close();
        }

        return success;
    }

    public final void insertComment(Comment c) {
        insert(this.tableName, this.toContentValues(c));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
