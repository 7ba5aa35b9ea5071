/*
 * Retrofit interface that POSTs a JSON string body to the GraphQL endpoint and suspends until an
 * Event response is available.
 */
package api;

import kotlin.coroutines.Continuation;

import nz.co.zenteto.app_component.profile.events.model.Event;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Response;

public interface EventApi {

  @Headers({"Content-Type: application/json"})
  @POST("api/graphql")
  Object fetchEvents(@Body String str, Continuation<? super Response<Event>> continuation);
}
