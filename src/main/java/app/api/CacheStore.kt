package app.api

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import okhttp3.ResponseBody
import retrofit2.Call
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit calls of the IPTV panel and config fetches, used through SdkRepository. Every call takes
 * the full URL.
 */
interface CacheStore {
    @GET
    fun fetch(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchStringResponse(@Url url: String?): Call<String>

    @GET
    fun fetchVpn(@Url url: String?): Call<VpnModel>

    /** An OMDb title look-up (OmdbSearchFlow). */
    @GET
    fun searchOmdb(@Url url: String): Call<SearchOMDBModel>

    @POST
    fun post(@Url url: String, @Body body: RequestBody): Call<ResponseBody>
}
