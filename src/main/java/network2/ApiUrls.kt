/*
 * Each URL is computed anew on every read from app.urls.ApiUrls.
 */
package network2

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Base URLs of the Retrofit endpoints (nz.co.zenteto.core.network.ApiClient.ApiEndpoint), taken
 * from app.urls.ApiUrls: the app's host for BASE and GRAPHQL (whose service path is "api/graphql"),
 * the file host's root for FILE.
 */
class ApiUrls {
    companion object {
        val baseUrl: HttpUrl
            get() = (app.urls.ApiUrls.baseUrl() + "/").toHttpUrl()

        val fileUrl: HttpUrl
            get() = app.urls.ApiUrls.offlineMapsUrl().toHttpUrl().resolve("/")!!

        val graphqlUrl: HttpUrl
            get() = baseUrl
    }
}
