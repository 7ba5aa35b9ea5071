package network;

import app.json.l_2;

import lh.a0_2;

import retrofit2.Retrofit;

import n7.c_2;

public final class ApiClient {
    private final a0_2 jsonMediaType = a0_2.c("application/json");
    /**
     * Retrofit requires a base URL ending in '/'; service paths such as "nav" and "filters"
     * resolve against it.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl(app.urls.ServerSetting.url("https://app.service.example/api/")).addConverterFactory(c_2.a(l_2.b(null, JsonConfigurer.INSTANCE, 1, null), this.jsonMediaType)).build();

    public final <S> S createService(Class<S> serviceClass) {
        return (S) this.retrofit.create(serviceClass);
    }
}
