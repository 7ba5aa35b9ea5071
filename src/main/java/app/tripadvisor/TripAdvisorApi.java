package app.tripadvisor;

import h9.d_2;

import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorReview;

import oj.f_2;
import oj.t_2;

import retrofit2.p_2;

public interface TripAdvisorApi {
  /**
   * Reviews are fetched one POI at a time, with the POI id sent as "id".
   */
  @f_2("/api-v1/trip_advisor/poi")
  Object getPoiReview(@t_2("id") long poiId, d_2<? super p_2<TripAdvisorReview>> continuation);
}
