package network;

import nz.co.zenteto.menu.model.ProfileFilter;

import h9.d_2;

import retrofit2.Response;

public interface ProfileFilterApi {
    /**
     * Callers read the HTTP status from the Retrofit Response before using the body.
     */
    @retrofit2.http.GET("filters")
    Object fetchFilters(d_2<? super Response<ProfileFilter>> continuation);
}
