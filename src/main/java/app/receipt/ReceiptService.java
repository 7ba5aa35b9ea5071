/*
 * Retrofit service that sends a GET to the full URL passed in, with the email as a query
 * parameter, as a Kotlin suspend call.
 */
package app.receipt;

import kotlin.coroutines.Continuation;

import nz.co.zenteto.app_component.deals.payment.network.SendReceiptResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import retrofit2.Response;

public interface ReceiptService {
  @GET
  Object sendReceipt(@Url String url, @Query("email") String email, Continuation<? super Response<SendReceiptResponse>> continuation);
}
