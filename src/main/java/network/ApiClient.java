package network;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import lh.a0_2;

import retrofit2.Retrofit;

import n7.c_2;

public final class ApiClient {
    private final a0_2 jsonMediaType = a0_2.c("application/json");
    /**
     * Retrofit requires a base URL ending in '/'; service paths such as "nav" and "filters"
     * resolve against it.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.service.example/api/").addConverterFactory(c_2.a(JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE), this.jsonMediaType)).build();

    public final <S> S createService(Class<S> serviceClass) {
        return (S) this.retrofit.create(serviceClass);
    }
}
