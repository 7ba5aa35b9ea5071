package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.List;

import app.database.PoiDatabaseHelper;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.ImportAction;

/**
 * The POI database's cat table, with the poicat links of POIs to their categories. Flags: 4 marks
 * a facility, 1024 a main (map) category.
 */
public class CategoryDao extends BaseDao implements RowMapper<Category> {

    static final int FLAG_FACILITY = 4;
    static final int FLAG_MAIN = 1024;

    private static final String[] COLUMNS = {
            "_id", "parent__id", "menu_icon_id", "display", "display_full", "display_full_de",
            "display_full_fr", "display_full_zh", "subtitle", "subtitle_de", "subtitle_fr",
            "subtitle_zh", "cat_ad", "cat_image", "flags", "coef", "major_color", "custom"
    };

    public CategoryDao(Context context) {
        super(context, PoiDatabaseHelper.getInstance(context));
    }

    @Override
    public Category mapRow(Cursor c) {
        return new Category(getInt(c, "_id"), getInt(c, "parent__id"), getInt(c, "menu_icon_id"),
                getString(c, "display"), getString(c, "display_full"), getString(c, "display_full_de"),
                getString(c, "display_full_fr"), getString(c, "display_full_zh"), getString(c, "subtitle"),
                getString(c, "subtitle_de"), getString(c, "subtitle_fr"), getString(c, "subtitle_zh"),
                getString(c, "cat_ad"), getString(c, "cat_image"), getInt(c, "flags"), getInt(c, "coef"),
                ImportAction.UPDATE, getString(c, "major_color"), getString(c, "custom"), false, null);
    }

    public Category findById(int id) {
        return new DAOResultFactory<>(query(new QueryBuilder().from("cat").columns(COLUMNS)
                .where("_id = ?").args(String.valueOf(id))), this).first();
    }

    public List<Category> findAll() {
        return new DAOResultFactory<>(query(new QueryBuilder().from("cat").columns(COLUMNS)
                .orderBy("coef DESC, _id")), this).toArray();
    }

    public int count() {
        return new DAOResultFactory<>(query(new QueryBuilder().from("cat").columns("_id")), this).count();
    }

    /**
     * Categories that have the flag, or (set false) that lack it.
     */
    List<Category> findByFlag(int flag, boolean set) {
        return new DAOResultFactory<>(query(new QueryBuilder().from("cat").columns(COLUMNS)
                .where("((flags & ?) != 0) = CAST(? AS INTEGER)").args(String.valueOf(flag), String.valueOf(toDbBoolean(set)))
                .orderBy("coef DESC, _id")), this).toArray();
    }

    /**
     * Facilities that apply to the category: its own and the general ones.
     */
    List<Category> findFacilities(int categoryId) {
        return new DAOResultFactory<>(query(new QueryBuilder().from("cat").columns(COLUMNS)
                .where("(flags & ?) = CAST(? AS INTEGER) AND parent__id IN (0, ?)")
                .args(String.valueOf(FLAG_FACILITY), String.valueOf(FLAG_FACILITY), String.valueOf(categoryId))
                .orderBy("coef DESC, _id")), this).toArray();
    }

    /**
     * The POI's categories, its major one first.
     */
    List<Category> findByPoiId(long poiId) {
        Cursor cursor = rawQuery("SELECT c.* FROM cat AS c INNER JOIN poicat AS pc ON pc.cat__id = c._id"
                + " WHERE pc.poi__id = ? ORDER BY pc.major DESC", String.valueOf(poiId));
        return new DAOResultFactory<>(cursor, this).toArray();
    }

    public void save(Category category) {
        ContentValues values = new ContentValues();
        values.put("_id", category.getCategoryId());
        values.put("parent__id", category.getParentId());
        values.put("menu_icon_id", category.getMenuIconId());
        values.put("display", category.getDisplay());
        values.put("display_full", category.getDisplayFull());
        values.put("display_full_de", category.getDisplayFullDe());
        values.put("display_full_fr", category.getDisplayFullFr());
        values.put("display_full_zh", category.getDisplayFullZh());
        values.put("subtitle", category.getSubtitle());
        values.put("subtitle_de", category.getSubtitleDe());
        values.put("subtitle_fr", category.getSubtitleFr());
        values.put("subtitle_zh", category.getSubtitleZh());
        values.put("cat_ad", category.getCatAd());
        values.put("cat_image", category.getCatImage());
        values.put("flags", category.getFlags());
        values.put("coef", category.getCoef());
        values.put("major_color", category.getMajorColor());
        values.put("custom", category.getCustom());
        replace("cat", values);
    }
}
