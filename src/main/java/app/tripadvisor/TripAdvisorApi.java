/*
 * Retrofit service that fetches the TripAdvisor review of a point of interest by id from a fixed
 * path, as a Kotlin suspend call.
 */
package app.tripadvisor;

import kotlin.coroutines.Continuation;

import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorReview;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Response;

public interface TripAdvisorApi {
  @GET("/api-v1/trip_advisor/poi")
  Object getPoiReview(@Query("id") long poiId, Continuation<? super Response<TripAdvisorReview>> continuation);
}
