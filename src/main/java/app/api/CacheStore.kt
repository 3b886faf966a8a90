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
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel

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

    /** TMDB look-ups: the full URL with its api key, the answer as JSON. */
    @GET
    fun fetchTmdb(@Url url: String): Call<TmdbModel>

    @GET
    fun searchTmdb(@Url url: String): Call<SearchTmdbModel>

    @GET
    fun searchActor(@Url url: String): Call<SearchActorTmdbModel>
}
