package app.tripadvisor;

import h9.d_2;

import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorReview;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Response;

public interface TripAdvisorApi {
  /**
   * Reviews are fetched one POI at a time, with the POI id sent as "id".
   */
  @GET("/api-v1/trip_advisor/poi")
  Object getPoiReview(@Query("id") long poiId, d_2<? super Response<TripAdvisorReview>> continuation);
}
