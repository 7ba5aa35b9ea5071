/*
 * Creates Retrofit service proxies that share one Retrofit instance per ApiClient. Its base URL is
 * the result of ServerSetting.url, and its converter reads and writes JSON with
 * kotlinx.serialization, ignoring unknown keys as JsonConfigurer sets.
 */
package network;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.MediaType;

import retrofit2.Retrofit;

import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class ApiClient {
    private final MediaType jsonMediaType = MediaType.get("application/json");
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl(app.urls.ServerSetting.url("https://app.service.example/api/")).addConverterFactory(KotlinSerializationConverterFactory.create(JsonKt.Json(Json.Default, JsonConfigurer.INSTANCE), this.jsonMediaType)).build();

    public final <S> S createService(Class<S> serviceClass) {
        return (S) this.retrofit.create(serviceClass);
    }
}
