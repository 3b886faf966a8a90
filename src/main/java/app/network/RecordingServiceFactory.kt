package app.network

import app.ads.AdService
import app.api.ConfigApi
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the recording API. Its real base URL is applied per request by [AdService], so Retrofit
 * gets a placeholder; every request carries the SDK's user agent.
 */
object RecordingServiceFactory {
    fun createRecordingService(userAgentProvider: UserAgentProvider, adService: AdService): ConfigApi {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder().header("User-Agent", userAgentProvider.userAgentCode).build()
                )
            }
            .addInterceptor(adService)
            .build()
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ConfigApi::class.java)
    }
}
