/*
 * Runs point-of-interest queries and favourite edits off the caller's thread for coroutine
 * callers. Each suspend method switches to Dispatchers.IO with withContext, makes one DAO call
 * there and returns that result. Point queries go to the point-of-interest DAO, and favourite adds
 * and removes go to the favourite DAO. The class keeps no state beyond the two DAOs.
 */
package app.repository

import android.location.Location
import app.dao.FavouriteDao
import app.dao.PointOfInterestDao
import app.favourites.FavouriteItem
import mapregion.BoundingBox
import deals.model.PoiWithCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.zenteto.data_and_sync.entity.Category
import java.util.Date
import app.search.SearchCriteria
import app.search.SearchType

class PoiRepository(
    private val poiDao: PointOfInterestDao,
    private val favouriteItemDao: FavouriteDao
) {

    suspend fun getPoisByCategoryInBoundary(category: Category, boundary: BoundingBox): List<PoiWithCategories> {
        return withContext(Dispatchers.IO) {
            poiDao.loadByCategory(category, boundary)
        }
    }

    suspend fun getNearbyPremiumPois(myLocation: Location, userLocation: Location): List<PoiWithCategories> {
        return withContext(Dispatchers.IO) {
            poiDao.loadNearbyPois(myLocation, userLocation)
        }
    }

    suspend fun getRecommendedPois(startingLocation: Location): List<PoiWithCategories> {
        return withContext(Dispatchers.IO) {
            poiDao.loadFeatured(startingLocation)
        }
    }

    suspend fun getFavoritePois(): List<PoiWithCategories> {
        return withContext(Dispatchers.IO) {
            poiDao.loadAllCategoryPois()
        }
    }

    suspend fun searchPoi(criteria: SearchCriteria): List<PoiWithCategories> {
        return withContext(Dispatchers.IO) {
            // The search type picks the query: SIMPLE matches by term only, while COMPLEX also
            // passes the criteria's category. Both pass the result limit through.
            when (criteria.searchType) {
                SearchType.SIMPLE -> {
                    poiDao.searchByName(criteria.searchTerm, criteria.resultLimit)
                }

                SearchType.COMPLEX -> {
                    poiDao.searchByCategory(
                        criteria.category,
                        BoundingBox(0.0, 0.0, 0.0, 0.0), criteria.searchTerm, criteria.resultLimit
                    )
                }
            }
        }
    }

    suspend fun getPoiById(poiId: Long): PoiWithCategories? {
        return withContext(Dispatchers.IO) {
            poiDao.findById(poiId)
        }
    }

    suspend fun addFavouire(poiId: Long) {
        withContext(Dispatchers.IO) {
            // Each add stores a new item stamped with the time of the call.
            favouriteItemDao.insertItem(FavouriteItem(poiId, Date()))
        }
    }

    suspend fun removeFavouire(poiId: Long) {
        withContext(Dispatchers.IO) {
            // Removal is keyed by point id, not by a favourite item.
            favouriteItemDao.deleteByPoiId(poiId)
        }
    }

}
