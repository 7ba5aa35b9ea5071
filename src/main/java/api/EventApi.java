package api;

import kotlin.coroutines.Continuation;

import nz.co.zenteto.app_component.profile.events.model.Event;

import oj.a_2;
import oj.k_2;
import oj.o_2;

import retrofit2.Response;

/**
 * The Response wrapping an Event is delivered through the continuation argument.
 */
public interface EventApi {

  @k_2({"Content-Type: application/json"})
  @o_2("api/graphql")
  Object fetchEvents(@a_2 String str, Continuation<? super Response<Event>> continuation);
}
