package network;

import nz.co.zenteto.menu.model.RemoteMenu;

import kotlin.coroutines.Continuation;

import oj.t_2;

import retrofit2.Response;

public interface RemoteMenuApi {
    /**
     * The body comes wrapped in a Retrofit Response, so callers check the HTTP status themselves.
     */
    @oj.f_2("nav")
    Object fetchMenu(@t_2("country") String country, @t_2("brand") String brand, @t_2("model") String model, Continuation<? super Response<RemoteMenu>> continuation);
}
