/*
 * Retrofit declaration of a suspending GET that fetches the smart-parking availability list for
 * one POI, sending the user id as a query parameter; the Continuation argument makes it a
 * coroutine call that yields the raw Response.
 */
package api.smartparking;

import kotlin.coroutines.Continuation;

import java.util.List;

import nz.co.zenteto.app_component.profile.smartpark.model.SmartParkingAvailability;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Response;

public interface SmartParkingApi {

    @GET("/api-v1/poi/smartparking/{poiId}/availability")
    Object getSmartParkingAvailability(
            @Path("poiId") long poiId,
            @Query("user_id") long userId,
            Continuation<? super Response<List<SmartParkingAvailability>>> cont
    );
}
