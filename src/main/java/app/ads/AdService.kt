package app.ads

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points the recording API ([app.api.ConfigApi]) at the base URL PurpleSDK sets (initialize and
 * setRecordingBaseUrl): each request keeps its path and query under [baseUrl]. Until a URL is set,
 * requests go out unchanged.
 */
class AdService : Interceptor {
    @Volatile
    var baseUrl: HttpUrl? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = baseUrl ?: return chain.proceed(request)
        val url = base.newBuilder()
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
