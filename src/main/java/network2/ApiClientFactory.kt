/*
 * Extends the core ApiClient by supplying its Retrofit. retrofit() returns an instance built once
 * per factory with a scalars and a JSON converter, and create hands service interfaces to
 * createService.
 */
package network2

import android.net.ConnectivityManager
import json.JsonProvider
import nz.co.zenteto.core.network.ApiClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Retrofit services for one endpoint, reading and writing JSON with the app's Json. The Retrofit
 * instance is built once per factory.
 */
class ApiClientFactory @JvmOverloads constructor(
    userAgent: String?,
    connectivityManager: ConnectivityManager,
    service: ApiEndpoint = ApiEndpoint.BASE,
) : ApiClient(userAgent, connectivityManager, service) {

    /** Without a user agent, the requests keep OkHttp's own header. */
    constructor(connectivityManager: ConnectivityManager) : this(null, connectivityManager)

    private val retrofit: Retrofit by lazy {
        // Retrofit tries converters in the order added, so plain-string bodies go to the scalars
        // converter before JSON.
        newRetrofitBuilder().addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(JsonProvider.getJson().asConverterFactory(jsonMediaType)).build()
    }

    override fun retrofit(): Retrofit = retrofit

    /**
     * Public alias for createService.
     */
    fun <S> create(serviceClass: Class<S>): S = createService(serviceClass)
}
