package app.tripadvisor;

import kotlin.coroutines.Continuation;

import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorReview;

import oj.f_2;
import oj.t_2;

import retrofit2.p_2;

public interface TripAdvisorApi {
  /**
   * Reviews are fetched one POI at a time, with the POI id sent as "id".
   */
  @f_2("/api-v1/trip_advisor/poi")
  Object getPoiReview(@t_2("id") long poiId, Continuation<? super p_2<TripAdvisorReview>> continuation);
}
