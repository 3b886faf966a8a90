package app.api

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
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

    /** A TMDB movie or series look-up (FetchTmdbModel). */
    @GET
    fun fetchTmdb(@Url url: String): Call<TmdbModel>

    /** A TMDB title search (SearchTmdbFlow). */
    @GET
    fun searchTmdb(@Url url: String): Call<SearchTmdbModel>

    /** A TMDB person search (ActorSearchFlow). */
    @GET
    fun searchActor(@Url url: String): Call<SearchActorTmdbModel>

    @POST
    fun post(@Url url: String, @Body body: RequestBody): Call<ResponseBody>
}
