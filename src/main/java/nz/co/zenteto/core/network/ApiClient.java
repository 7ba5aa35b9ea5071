/*
 * Base for Retrofit clients that share one OkHttp setup. The constructor picks an endpoint and
 * prepares an OkHttp builder whose interceptor checks connectivity and sets the User-Agent.
 * Subclasses supply retrofit(). newRetrofitBuilder() gives them a builder already bound to the
 * endpoint's base URL and to a client built from that shared builder, and getJsonMediaType()
 * supplies the JSON media type. createService then asks retrofit() for an implementation of a
 * service interface.
 */
package nz.co.zenteto.core.network;

import android.net.ConnectivityManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import geo.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

import network2.ApiUrls;

public abstract class ApiClient {


    private final OkHttpClient.Builder httpClient;

    final private ApiEndpoint endpoint;

    final private MediaType jsonMediaType;

    /**
     * Each constant looks its base URL up in ApiUrls on every call rather than caching it, so the
     * next builder picks up whatever ApiUrls returns at that moment.
     */
    public enum ApiEndpoint {
        BASE {
            @Override
            public HttpUrl baseUrl() {
                return ApiUrls.Companion.getBaseUrl();
            }
        }, FILE {
            @Override
            public HttpUrl baseUrl() {
                return ApiUrls.Companion.getFileUrl();
            }
        }, GRAPHQL {
            @Override
            public HttpUrl baseUrl() {
                return ApiUrls.Companion.getGraphqlUrl();
            }
        };

        abstract public HttpUrl baseUrl();
    }

    protected abstract Retrofit retrofit();

    /**
     * userAgent may be null, and then requests keep whatever User-Agent they already had;
     * connectivityManager and service are checked and Intrinsics throws at once if either is null.
     */
    public ApiClient(String userAgent, ConnectivityManager connectivityManager, ApiEndpoint service) {
        super();
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(service, "service");

        this.endpoint = service;
        MediaType mediaType = MediaType.get("application/json");
        Intrinsics.checkNotNullExpressionValue(mediaType, "get(\"application/json\")");
        this.jsonMediaType = mediaType;


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptor captures connectivityManager and userAgent, so every request made
        // through a client built from this builder passes the connectivity check first.
        builder.addInterceptor((Interceptor.Chain chain) ->
                user_agent$lambda$1(connectivityManager, userAgent, builder, chain));

        httpClient = builder;

    }

    public final <S> S createService(Class<S> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        // Calls retrofit() on every call, so whether services share one Retrofit instance depends
        // on the subclass.
        return retrofit().create(serviceClass);
    }

    // Fails fast without connectivity and sets the User-Agent header when one is given.
    private static final Response user_agent$lambda$1(ConnectivityManager $connectivityManager, String $userAgent, OkHttpClient.Builder $this_apply, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter($connectivityManager, "$connectivityManager");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        // The check runs before proceed, so with no connection the call fails with
        // NoConnectivityException and nothing is sent.
        if (!NetworkUtils.isConnected($connectivityManager)) {
            throw new NoConnectivityException();
        } else {
            // header() replaces any existing User-Agent instead of adding a second one.
            Request it = $userAgent == null ? null : chain.request().newBuilder().header("User-Agent", $userAgent).build();
            Request request = it == null ? chain.request() : it;
            return chain.proceed(request);
        }
    }

    protected final Retrofit.Builder newRetrofitBuilder() {
        // build() makes a new OkHttpClient from the shared builder each time this runs, and the
        // base URL is read from the endpoint at that moment.
        Retrofit.Builder builder = (new Retrofit.Builder()).baseUrl(this.endpoint.baseUrl()).client(this.httpClient.build());
        Intrinsics.checkNotNullExpressionValue(builder, "Builder()\n              \u2026lient(httpClient.build())");
        return builder;
    }

    protected final MediaType getJsonMediaType() {
        return this.jsonMediaType;
    }
}
