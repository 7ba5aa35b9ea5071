/*
 * Retrofit service with one suspending GET on "filters", resolved against the client's base URL.
 */
package network;

import nz.co.zenteto.menu.model.ProfileFilter;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface ProfileFilterApi {
    @retrofit2.http.GET("filters")
    Object fetchFilters(Continuation<? super Response<ProfileFilter>> continuation);
}
