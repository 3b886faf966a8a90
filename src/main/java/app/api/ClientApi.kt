/*
 * Declares each media-cloud call as a Retrofit method whose target is the whole @Url argument, so
 * no base path is joined to it. The methods differ only in HTTP verb, in how parameters travel
 * (query map, form fields, raw body or object body) and in how the reply is read (raw ResponseBody
 * or a typed model). Callers get back a Call and choose whether to execute or enqueue it.
 */
package app.api

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit calls of the media management cloud (profiles, favourites, history, parental control,
 * AI search), used through ApiRepository. Every call takes the full URL that ApiEndpoints builds.
 */
interface ClientApi {
    /**
     * The reply is decoded as a JSON object whose keys each map to a list of profiles.
     */
    @GET
    fun getAllProfiles(@Url url: String): Call<Map<String, List<AllProfilesModel>>>

    @GET
    fun getAvatarList(@Url url: String): Call<AvatarListModel>

    @GET
    fun fetch(@Url url: String): Call<ResponseBody>

    @GET
    fun getReviews(@Url url: String): Call<ResponseBody>

    @GET
    fun getStreamResponse(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchResponseBody(@Url url: String): Call<ResponseBody>

    @GET
    fun requestToken(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchRaw(@Url url: String): Call<ResponseBody>

    @GET
    fun fetchRawAlt(@Url url: String): Call<ResponseBody>

    /**
     * Despite its name, this sends an HTTP DELETE to the given URL.
     */
    @DELETE
    fun getRawResponse(@Url url: String): Call<ResponseBody>

    @GET
    fun get(@Url url: String, @QueryMap query: Map<String, String>): Call<ResponseBody>

    /**
     * Keys and values are typed nullable here, but Retrofit rejects a null key or value in a query
     * map when it builds the request, so callers must drop such entries before the call.
     */
    @GET
    fun fetchWithMap(@Url url: String, @QueryMap query: Map<String?, String?>): Call<ResponseBody>

    @GET
    fun fetchWithParams(@Url url: String, @QueryMap query: Map<String?, String?>): Call<ResponseBody>

    @GET
    fun requestWithParams(@Url url: String, @QueryMap query: Map<String, String>): Call<ResponseBody>

    @GET
    fun requestWithHashParams(@Url url: String, @QueryMap query: HashMap<String, String>): Call<ResponseBody?>

    @FormUrlEncoded
    @POST
    fun postRequest(@Url url: String, @FieldMap fields: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun sendWithParams(@Url url: String, @FieldMap fields: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @PUT
    fun writeRequest(@Url url: String, @FieldMap fields: HashMap<String, String>): Call<ResponseBody>

    @POST
    fun sendWithBody(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

    @POST
    fun bulkFavourite(@Url url: String, @Body request: BulkFavouriteRequest): Call<ResponseBody>
}
