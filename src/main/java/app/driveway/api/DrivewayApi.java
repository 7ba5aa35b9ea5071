/*
 * Retrofit interface for one suspending GET request that returns the availability list for a point
 * of interest and a user.
 */
package app.driveway.api;

import kotlin.coroutines.Continuation;

import java.util.List;

import nz.co.zenteto.app_component.profile.driveway.model.DrivewayAvailability;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Response;

public interface DrivewayApi {
    /**
     * Example: poiId 42 and userId 7 request /api-v1/driveway-camping/42/availability?user_id=7.
     */
    @GET("/api-v1/driveway-camping/{poiId}/availability")
    Object fetchAvailability(@Path("poiId") long poiId, @Query("user_id") long userId, Continuation<? super Response<List<DrivewayAvailability>>> continuation);
}
