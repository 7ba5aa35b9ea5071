/*
 * Keeps a link table, category_filter, that ties a category id to the ids of the categories used
 * as its filters. Counts and lookups read by category_id. replaceCategories rewrites the whole set
 * for one category in a single transaction, so readers see either the old links or the new ones.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.List;

import nz.co.zenteto.data_and_sync.entity.Category;

import app.database.UserDataDatabaseHelper;


public class CategoryFilterDao extends BaseDao {

    private String[] columns = new String[]{
            "category_id",
            "filter_category_id"
    };

    public CategoryFilterDao(Context context) {
        super(context, UserDataDatabaseHelper.getInstance(context));
    }

    private ContentValues toContentValues(int categoryId, Category category) {
        ContentValues cv = new ContentValues();
        cv.put("category_id", categoryId);
        cv.put("filter_category_id", category.getCategoryId());
        return cv;
    }

    private void deleteByCategoryId(int categoryId) {
        delete("category_filter", "category_id = ?", String.valueOf(categoryId));
    }

    public int countByCategoryId(int categoryId) {
        // COUNT always yields exactly one row, so moveToFirst succeeds and a category with no
        // links gives 0. The cursor is closed in finally even if reading fails.
        Cursor cursor = rawQuery("SELECT COUNT(category_id) as count FROM category_filter WHERE category_id = ?",
                String.valueOf(categoryId));
        try {
            cursor.moveToFirst();
            return getInt(cursor, "count");
        } finally {
            cursor.close();
        }
    }

    /**
     * Same query as countByCategoryId, keyed by the category object's own id.
     */
    public int countByCategory(Category category) {
        Cursor cursor = rawQuery("SELECT COUNT(category_id) as count FROM category_filter WHERE category_id = ?",
                String.valueOf(category.getCategoryId()));
        try {
            cursor.moveToFirst();
            return getInt(cursor, "count");
        } finally {
            cursor.close();
        }
    }

    public List<Integer> findFilterIdsByCategory(Category category) {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from("category_filter")
                .columns(columns)
                .where("category_id = ?")
                .args(String.valueOf(category.getCategoryId()));

        return new DAOResultFactory<>(query(queryBuilder), new RowMapper<Integer>() {
            @Override
            public Integer mapRow(Cursor c) {
                return getInt(c, "filter_category_id");
            }
        }).toArray();
    }

    public List<Category> findCategoriesByCategoryId(int categoryId) {
        QueryBuilder queryBuilder = new QueryBuilder()
                .from("category_filter")
                .columns(columns)
                .where("category_id = ?")
                .args(String.valueOf(categoryId));

        // Each row is resolved by a fresh CategoryRepository lookup, so a category with n links
        // costs n more lookups. The list holds whatever findCategory returns for each id.
        return new DAOResultFactory<>(query(queryBuilder), new RowMapper<Category>() {
            @Override
            public Category mapRow(Cursor c) {
                return new CategoryRepository(getContext())
                        .findCategory(getInt(c, "filter_category_id"));
            }
        }).toArray();
    }

    public void replaceCategories(int categoryId, List<Category> categories) {
        // The delete and the inserts share one transaction. If an insert throws,
        // setTransactionSuccessful is never reached, endTransaction rolls everything back, and the
        // old links stay. An empty list simply clears the category's links.
        beginTransaction();
        try {
            deleteByCategoryId(categoryId);

            for (Category category : categories) {
                ContentValues cv = toContentValues(categoryId, category);
                insert("category_filter", cv);
            }

            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
