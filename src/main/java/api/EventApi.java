package api;

import h9.d_2;

import nz.co.zenteto.app_component.profile.events.model.Event;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Response;

/**
 * The Response wrapping an Event is delivered through the continuation argument.
 */
public interface EventApi {

  @Headers({"Content-Type: application/json"})
  @POST("api/graphql")
  Object fetchEvents(@Body String str, d_2<? super Response<Event>> continuation);
}
