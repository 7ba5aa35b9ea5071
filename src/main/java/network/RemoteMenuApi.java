/*
 * Retrofit service that fetches the menu with a suspending GET on "nav"; country, brand and model
 * go into the query string, and Retrofit skips null values.
 */
package network;

import nz.co.zenteto.menu.model.RemoteMenu;

import kotlin.coroutines.Continuation;

import retrofit2.http.Query;

import retrofit2.Response;

public interface RemoteMenuApi {
    @retrofit2.http.GET("nav")
    Object fetchMenu(@Query("country") String country, @Query("brand") String brand, @Query("model") String model, Continuation<? super Response<RemoteMenu>> continuation);
}
