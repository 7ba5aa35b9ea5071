/*
 * Declares the Retrofit GET endpoints for one place's booking integration: a summary, plus two
 * availability queries that share one path. Each method takes a coroutine Continuation as its last
 * argument, so it is called as a suspending function whose Object return is either the wrapped
 * Response or the suspension marker.
 */
package app.booking.network;

import kotlin.coroutines.Continuation;

import nz.co.zenteto.app_component.profile.booking.model.BookingsOverview;
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationAvailability;
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityAvailability;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BookingApi {
    @GET("api/integrations/{poiId}/summary")
    Object getSummary(
            @Path("poiId") long poiId,
            @Query("user_id") long userId,
            @Query("session_key") String sessionKey,
            Continuation<? super Response<BookingsOverview>> continuation
    );

    /**
     * Differs from getAccommodationAvailability only in the query key it sends. encoded = true
     * makes Retrofit send the value as it is, without URL-encoding it.
     */
    @GET("api/integrations/{poiId}/availability")
    Object getActivityAvailability(
            @Path("poiId") long poiId,
            @Query(value = "product_id", encoded = true) long productId,
            @Query("user_id") long userId,
            @Query("session_key") String sessionKey,
            Continuation<? super Response<ActivityAvailability>> continuation
    );

    @GET("api/integrations/{poiId}/availability")
    Object getAccommodationAvailability(
            @Path("poiId") long poiId,
            @Query(value = "accommodation_type_id", encoded = true) String accommodationTypeId,
            @Query("user_id") long userId,
            @Query("session_key") String sessionKey,
            Continuation<? super Response<AccommodationAvailability>> continuation
    );
}
