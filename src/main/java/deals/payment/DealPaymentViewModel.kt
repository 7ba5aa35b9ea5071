/*
 * Turns a payment result JSON string into an Order with its Vouchers for one deal, marks that deal
 * as claimed, reserves the order, and reports SUCCESS or ERROR through result. dealClaimedIntent
 * is the entry point: it launches analytics tracking on the IO dispatcher, then parses
 * synchronously via processClaim. Tracking and the claim run in separate coroutines with no
 * ordering between them.
 */
package deals.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deals.DealTracker
import app.payment.ProductOrderRepository
import app.receipts.Order
import app.receipts.Voucher
import app.repository.DealRepository
import app.util.JsonUtils
import event.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Date

class DealPaymentViewModel(
    private val dealRepository: DealRepository,
    private val productOrderRepository: ProductOrderRepository,
    private val analyticsInteractor: DealTracker,
    val dealId: Long
) : ViewModel() {

    /**
     * Private mutable source behind the read-only result; each status is wrapped in an Event2.
     */
    private val mutableResult = MutableLiveData<Event2<ResultStatus>>()
    val result:LiveData<Event2<ResultStatus>> = mutableResult

    private fun processClaim(paymentResult: String?) {
        try {
            val jsonObject = JSONObject(paymentResult)
            val orderObject = JsonUtils.getJsonObject(jsonObject,"order")
            val vouchers: MutableList<Voucher> = ArrayList()
            val voucherArray = JsonUtils.getJsonArrayOrNull(jsonObject,"vouchers")
            // voucherSize stays 0 when "vouchers" is absent, so the loop is skipped and the order
            // gets an empty voucher list.
            var voucherSize = 0
            voucherArray?.let {
                voucherSize = it.length()
            }
            for (i in 0 until voucherSize) {
                val voucher = Voucher()
                voucher.voucherCode = voucherArray!!.getString(i)
                voucher.dealId = dealId
                // Each voucher and the order read the same "id" of the order object, e.g. id 42
                // gives orderId 42L on all.
                voucher.orderId = JsonUtils.getInt(orderObject,"id").toLong()
                vouchers.add(voucher)
            }
            val order = Order()
            order.setVouchers(vouchers)
            order.dealId = dealId
            order.orderId = JsonUtils.getInt(orderObject,"id").toLong()
            order.receiptUrl = JsonUtils.getString(jsonObject,"receipt")
            order.totalPrice = JsonUtils.getString(orderObject,"total")

            // The deal update and reserveOrder run in sequence in one coroutine; if getDeal
            // returns no deal, the update is skipped but the order is still reserved.
            viewModelScope.launch {
                val dealWithPoi = dealRepository.getDeal(dealId)
                // Mark the deal as claimed before storing the order
                dealWithPoi?.deal?.let {
                    it.claimedDate = Date()
                    it.isClaimed = true
                    dealRepository.updateDeal(it)
                }
                productOrderRepository.reserveOrder(order)
                mutableResult.value = Event2(ResultStatus.SUCCESS)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            mutableResult.postValue(Event2(ResultStatus.ERROR))
        }
    }

    fun dealClaimedIntent(paymentResult: String?) {
        viewModelScope.launch {
            // Loads the deal separately, only to pass it to trackDealClaimed.
            withContext(Dispatchers.IO) {
                val dealWithPoi = dealRepository.getDeal(dealId)
                analyticsInteractor.trackDealClaimed(dealWithPoi)
            }
        }
        processClaim(paymentResult)
    }

    enum class ResultStatus {
        ERROR, SUCCESS
    }
}
