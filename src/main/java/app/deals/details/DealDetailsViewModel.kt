/*
 * Loads one deal by its id and exposes it, along with its TripAdvisor reviews, as LiveData for a
 * details screen. The chain starts at refreshTrigger: each value it gets reruns the repository
 * lookup, and each new deal reruns the review lookup. Reservation and receipt calls return their
 * own LiveData. Directions and payment requests are posted as Event2-wrapped destinations through
 * directionsResult and paymentResult. The analytics calls read the latest deal value, which may
 * still be null.
 */
package app.deals.details

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.config.AppConfig
import app.deals.DealTracker
import app.map.MapComponent
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.NavOrigin
import app.navigation5.SystemIntents
import app.repository.DealRepository
import app.reservation.network.ReservationRequest
import app.util.AppPreferences
import resource.Resource
import app.util.UriUtils
import deals.model.DealWithPoi
import deals.model.PoiWithCategories
import event.Event2
import app.context.LiveDataExtensionsKt
import kotlinx.coroutines.flow.collect
import nz.co.zenteto.app_component.deals.model.Reservation
import nz.co.zenteto.app_component.deals.payment.network.SendReceiptResponse
import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorReview

internal class DealDetailsViewModel(
    private val dealRepository: DealRepository,
    private val tripAdvisorRepository: MapComponent,
    private val analyticsInteractor: DealTracker,
    private val appPreferences: AppPreferences,
    appSettings: AppConfig,
    private val dealId: Long
) : ViewModel() {

    private val directionsResultMutable = MutableLiveData<Event2<IntentDestination>>()
    val directionsResult: LiveData<Event2<IntentDestination>> = directionsResultMutable

    private val paymentResultMutable = MutableLiveData<Event2<IntentDestination>>()
    val paymentResult: LiveData<Event2<IntentDestination>> = paymentResultMutable

    private val refreshTrigger = MutableLiveData(Unit)
    /**
     * Seeded with Unit so the first active observer triggers a load; each later emission replaces
     * the previous liveData block with a fresh lookup.
     */
    val deal: LiveData<DealWithPoi?> = refreshTrigger.switchMap {
        liveData {
            emit(dealRepository.getDeal(dealId))
        }
    }
    /**
     * Each new deal value replaces the previous review source; when the deal is null or the
     * visibility check is false, the block emits nothing new.
     */
    val reviews: LiveData<Resource<TripAdvisorReview>> = deal.switchMap { deal ->
        liveData {
            // Reviews are only loaded when the point of interest allows them
            if (deal?.poi?.pointOfInterest?.isTripAdvisorVisible(deal.poi.categories?.mainCategory?.canComment() == true) == true) {
                emitSource(tripAdvisorRepository.getTripAdvisorReview(deal.poi.poiId))
            }
        }
    }

    fun refresh() = LiveDataExtensionsKt.refresh(refreshTrigger)

    /**
     * Requires the deal to have loaded, because the non-null assertion throws while deal.value is
     * null; the id sent is taken from the loaded deal rather than from dealId.
     */
    fun loadReservation(reservation: Int): LiveData<Resource<Reservation>> {

        return dealRepository.reserveDeal(
            ReservationRequest(
                dealId = deal.value!!.deal.id,
                accountId = appPreferences.accountId,
                sessionKey = appPreferences.userSessionKey,
                reservation = reservation
        ))
    }

    fun sendReceiptEmailIntent(receiptUrl: String, email: String): LiveData<Resource<SendReceiptResponse>> {

        // Each value the repository flow produces is re-emitted in order, so observers see every
        // state it reports.
        return liveData {
            dealRepository.sendReceiptEmail(receiptUrl, email).collect {
                emit(it)
            }
        }
    }

    fun showDirections(poi: PoiWithCategories) {

        // Tracking runs before the geo URI is built, so the event is logged even if building the
        // URI fails.
        analyticsInteractor.trackProfileDirections(poi.poiId)

        val geoUri: Uri = UriUtils.buildGeoUri(
            poi.location.latitude,
            poi.location.longitude,
            poi.name
        )

        directionsResultMutable.value = Event2(SystemIntents.INSTANCE.viewUri(geoUri))
    }

    fun requestPayment(paymentUrl: String) {
        // Uses the constructor's dealId, so a payment can be requested before the deal has loaded.
        paymentResultMutable.value = Event2(ActivityRoutes.INSTANCE.payment(dealId, paymentUrl))
    }

    /**
     * Passes deal.value as it is, which is null if called before the first load completes.
     */
    fun trackBookingClick() = analyticsInteractor.trackDealInfoShown(deal.value)

    fun trackCallClick() = analyticsInteractor.trackDealPaymentInfoShown(deal.value)

    fun trackWebsiteClick() = analyticsInteractor.trackBelmeLixShown(deal.value)

    fun toggleFavourite(poiId: Long) {
        directionsResultMutable.value = Event2(ActivityRoutes.INSTANCE.profile(poiId, NavOrigin.DEAL, null))
    }

    fun trackDealShare(type: String) {
        analyticsInteractor.trackDealShown(deal.value, type)
    }
}
