package app.network

import app.api.ApiConfig
import app.api.ApiService
import app.api.CacheStore
import app.api.ClientApi
import com.alletec.player.utils.Logger
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import okhttp3.Interceptor
import prefs.ConfigCache
import prefs.PSPreferenceKey
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The SDK's Retrofit services. Every call takes its full URL (ApiEndpoints), so Retrofit gets a
// placeholder base URL; every request carries the SDK's user agent.

private fun userAgent(provider: UserAgentProvider) = Interceptor { chain ->
    chain.proceed(chain.request().newBuilder().header("User-Agent", provider.userAgentCode).build())
}

/** Sends the login token stored under [key]. */
private fun bearer(key: PSPreferenceKey) = Interceptor { chain ->
    chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${ConfigCache.getString(key, "")}").build())
}

/** On a refused call (401) asks for a new login, so the calls after it go with a valid one. */
private fun renewOnRefusal(renew: () -> Unit) = Interceptor { chain ->
    chain.proceed(chain.request()).also { if (it.code == 401) renew() }
}

/** Answers asked for as String are the body text as sent (an M3U list, say), not JSON. */
private object TextConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
}

private inline fun <reified T> retrofit(client: OkHttpClient): T = Retrofit.Builder()
    .baseUrl("http://localhost/")
    .client(client)
    .addConverterFactory(TextConverterFactory)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(T::class.java)

/** The purple user cloud API; calls carry the user's login token, a refused call renews the user login. */
object RefreshServiceFactory {
    fun createRefreshService(userAgentProvider: UserAgentProvider, apiConfig: ApiConfig): ApiService =
        retrofit(
            OkHttpClient.Builder()
                .addInterceptor(userAgent(userAgentProvider))
                .addInterceptor(bearer(PSPreferenceKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN))
                .addInterceptor(renewOnRefusal { apiConfig.refreshUserLogin {} })
                .build()
        )
}

/** The media management cloud API; calls carry the media login token, a refused call renews the media login. */
object RefreshHeadersServiceFactory {
    fun createRefreshHeadersService(userAgentProvider: UserAgentProvider, apiConfig: ApiConfig): ClientApi =
        retrofit(
            OkHttpClient.Builder()
                .addInterceptor(userAgent(userAgentProvider))
                .addInterceptor(bearer(PSPreferenceKey.PS_KEY_MEDIA_M_ACCESS_TOKEN))
                .addInterceptor(renewOnRefusal { apiConfig.refreshMediaLogin {} })
                .build()
        )
}

/** The panel and config fetches; each request and the size of its answer go to the log. */
object BodyLoggingServiceFactory {
    fun createBodyLoggingService(userAgentProvider: UserAgentProvider): CacheStore =
        retrofit(
            OkHttpClient.Builder()
                .addInterceptor(userAgent(userAgentProvider))
                .addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(request).also {
                        Logger.logErrorWithTag("CacheStore", "${request.method} ${request.url} -> ${it.code}, ${it.body?.contentLength()} bytes")
                    }
                }
                .build()
        )
}
