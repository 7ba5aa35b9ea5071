package app.repository

import android.app.Application
import app.config.LanguageUtil
import app.dao.CategoryDao
import app.favourites.CategoryFactory
import category.model.ParentCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.zenteto.R
import nz.co.zenteto.data_and_sync.entity.Category

class CategoryRepository(application: Application) {

    private val categoryDao = CategoryDao(application)
    /**
     * Read once when the repository is built: the map's first category, when the table holds it.
     */
    private val defaultCategoryId = application.resources.getInteger(R.integer.defaultCategory)

    private val categoryFactory = CategoryFactory(application)

    private val categoryHelper = LanguageUtil(application)

    /** The configured default category, or the first one when the database doesn't hold it. */
    fun getCategory(): Category {
        return categoryDao.findById(defaultCategoryId) ?: categoryFactory.everythingCategory()
    }

    /**
     * Every category whose id equals poiCategoryId is marked selected, and a null id selects none.
     * Everything, nearby deals and favourites come first, then the items in the order findAll returns.
     */
    suspend fun getMenuCategories(poiCategoryId: Int?): List<ParentCategory> = withContext(Dispatchers.IO) {
        val categories = listOf(categoryFactory.everythingCategory(), categoryFactory.nearbyDealsCategory(),
            categoryFactory.favouritesCategory()) + categoryDao.findAll()
        val menuItems = arrayListOf<ParentCategory>()
        for (category in categories) {
            val item = ParentCategory.Companion.fromCategory(category, categoryHelper)
            val categoryId = category.categoryId
            if (categoryId == poiCategoryId) {
                item.isSelected = true
            }
            menuItems.add(item)
        }
        return@withContext menuItems
    }

}
