/*
 * Wraps CategoryDao, creating its own instance from the context, and turns its flag queries into
 * the sets callers need. findByPoiId splits one POI's linked categories into major, other and
 * facility groups.
 */
package app.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import deals.model.PoiCategoryGroup;
import nz.co.zenteto.data_and_sync.entity.Category;

/**
 * The categories a POI can be filed under, as the add-place flow, the filters and the POI lists
 * need them.
 */
public class CategoryRepository {

    /**
     * A bit only this class tests, through findById.
     */
    private static final int FLAG_BUSINESS = 8192;

    private final CategoryDao categoryDao;

    public CategoryRepository(Context context) {
        categoryDao = new CategoryDao(context);
    }

    public Category findCategory(int categoryId) {
        return categoryDao.findById(categoryId);
    }

    /**
     * The POI's major category, its other categories, and its facilities.
     */
    public PoiCategoryGroup findByPoiId(long poiId) {
        Category main = null;
        List<Category> secondary = new ArrayList<>();
        List<Category> facilities = new ArrayList<>();
        // Rows come major first, so the first becomes main whatever its flags. Later rows with bit
        // 4 are facilities, and the rest are secondary. No rows leaves main null and both lists
        // empty.
        for (Category category : categoryDao.findByPoiId(poiId)) {
            if (main == null) {
                main = category;
            } else if ((category.getFlags() & CategoryDao.FLAG_FACILITY) != 0) {
                facilities.add(category);
            } else {
                secondary.add(category);
            }
        }
        return new PoiCategoryGroup(main, secondary, facilities);
    }

    /** The main categories a new place can be filed under. */
    public List<Category> findMayorCategories() {
        List<Category> categories = categoryDao.findByFlag(CategoryDao.FLAG_MAIN, true);
        // removeAll drops items equal by Category.equals, so main categories that are also
        // facilities are left out.
        categories.removeAll(categoryDao.findByFlag(CategoryDao.FLAG_FACILITY, true));
        return categories;
    }

    /** Every category that is not a facility. */
    public List<Category> findOtherCategories() {
        return categoryDao.findByFlag(CategoryDao.FLAG_FACILITY, false);
    }

    /** The facilities that apply to POIs of the category. */
    public List<Category> findFacilityCategories(int categoryId) {
        return categoryDao.findFacilities(categoryId);
    }

    public List<Category> getCategoriesByCategoryId(int categoryId) {
        return findFacilityCategories(categoryId);
    }

    /** Whether any of the categories asks for a business's details. */
    public boolean hasBusinessFields(List<Integer> categoryIds) {
        for (Integer id : categoryIds) {
            // Null ids and ids without a row are skipped. Flags 8196 = 8192 + 4 counts as
            // business.
            Category category = id == null ? null : categoryDao.findById(id);
            if (category != null && (category.getFlags() & FLAG_BUSINESS) != 0) {
                // Stops at the first match; an empty list gives false.
                return true;
            }
        }
        return false;
    }

    public void saveCategory(Category category) {
        categoryDao.save(category);
    }
}
