/*
 * Reads deals and their points of interest through the local DAOs, running each database call on
 * the IO dispatcher, and forwards reservation and receipt-email requests to the remote data
 * source. The two per-POI listings share one path: getDealsPerPoi and getClaimedDealsPerPoi each
 * pick a set of deals and hand it to buildDealsPerPoiMap, which groups those deals under their POI
 * summary.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.dao.DealDao
import app.dao.PointOfInterestDao
import app.reservation.network.ReservationRequest
import app.reservation.network.ReservationRemoteDataSource
import resource.Resource
import deals.model.DealWithPoi
import deals.model.ItemMap
import deals.model.PoiWithCategories
import network2.performGetOperationFlow
import network2.performSimpleGetOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import nz.co.zenteto.app_component.deals.model.Reservation
import nz.co.zenteto.app_component.deals.payment.network.SendReceiptResponse
import nz.co.zenteto.data_and_sync.entity.Deal

class DealRepository(
    private val dealDAO: DealDao,
    private val poiDAO: PointOfInterestDao,
    private val remoteDataSource: ReservationRemoteDataSource
) {

    suspend fun setAllDealsSeen() {
        withContext(Dispatchers.IO) {
            dealDAO.markAllSeen()
        }
    }
    suspend fun updateDeal(deal: Deal) {
        withContext(Dispatchers.IO) {
            dealDAO.updateDeal(deal)
        }
    }

    suspend fun getDealsForPoi(distanceRange: Long) = withContext(Dispatchers.IO) {
        dealDAO.findByPoiIdInRange(distanceRange)
    }
    suspend fun getDealsInRangeByPoiId(poiId: Long) = withContext(Dispatchers.IO) {
        val deals = dealDAO.findByPoiIdInRange(poiId)
        val poi = poiDAO.findSummaryById(poiId)
        // The DAO result is cast to a mutable list for ItemMap, and the POI summary may be null
        // when no POI matches the id.
        return@withContext ItemMap(poi, deals as MutableList<Deal>)
    }
    suspend fun getDeal(dealId: Long) : DealWithPoi? = withContext(Dispatchers.IO) {
        val deal = dealDAO.findById(dealId)
        // Yields null when no deal has this id; otherwise the deal is paired with the POI found by
        // its poiId.
        return@withContext if (deal != null) {
            DealWithPoi(poiDAO.findById(deal.poiId), deal)
        } else null
    }

    suspend fun getDealsPerPoi() : List<ItemMap> = withContext(Dispatchers.IO) {
        val deals = dealDAO.findUnclaimedInRange()
        return@withContext buildDealsPerPoiMap(deals)
    }

    suspend fun getClaimedDealsPerPoi() : List<ItemMap> = withContext(Dispatchers.IO) {
        val deals = dealDAO.findClaimed()
        return@withContext buildDealsPerPoiMap(deals)
    }

    /**
     * Groups deals by POI in order of each POI's first deal, e.g. deals A (poi 1), B (poi 2), C
     * (poi 1) give [poi 1: A, C] and [poi 2: B].
     */
    suspend fun buildDealsPerPoiMap(deals:  List<Deal>) : List<ItemMap> = withContext(Dispatchers.IO) {
        val dealsWtihPoi = arrayListOf<ItemMap>()
        val existingPois = arrayListOf<PoiWithCategories>()
        for (deal in deals) {
            val poi = poiDAO.findSummaryById(deal.poiId)
            // A deal whose POI summary is not found is left out of the result.
            poi ?: continue
            val item = ItemMap(poi)
            // contains compares by equality, so a POI seen again adds no second entry and its deal
            // joins the first one.
            if (!existingPois.contains(poi)) {
                existingPois.add(poi)
                dealsWtihPoi.add(item)
            }
            // attach the deal to the entry already collected for the same POI
            dealsWtihPoi.find { it.poi?.id == item.poi?.id }?.deals?.add(deal) ?: continue
        }
        return@withContext dealsWtihPoi.toList()
    }

    /**
     * The request's fields are passed to the remote reserve call as separate arguments, and the
     * result comes back as LiveData.
     */
    fun reserveDeal(parameters: ReservationRequest): LiveData<Resource<Reservation>> = performSimpleGetOperation {
            remoteDataSource.reserve(parameters.dealId, parameters.accountId, parameters.sessionKey, parameters.reservation)
    }

    fun sendReceiptEmail(receiptUrl: String, email: String): Flow<Resource<SendReceiptResponse>> = performGetOperationFlow {
        remoteDataSource.sendEmailReceipt(receiptUrl, email)
    }

}
