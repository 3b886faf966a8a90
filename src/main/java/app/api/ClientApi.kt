package app.api

import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.AllProfilesModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit service of the media cloud API (ApiRepository: profiles, favourites, history, avatars).
 * Every call takes the full address ApiEndpoints builds; maps go as query (GET) or form fields.
 */
interface ClientApi {
    @GET
    fun fetch(@Url path: String): Call<ResponseBody>

    @GET
    fun fetchRaw(@Url path: String): Call<ResponseBody>

    @GET
    fun fetchRawAlt(@Url path: String): Call<ResponseBody>

    @GET
    fun fetchResponseBody(@Url accountId: String): Call<ResponseBody>

    @GET
    fun getReviews(@Url query: String): Call<ResponseBody>

    @GET
    fun getRawResponse(@Url userId: String): Call<ResponseBody>

    @Streaming
    @GET
    fun getStreamResponse(@Url userId: String): Call<ResponseBody>

    @GET
    fun requestToken(@Url endpoint: String): Call<ResponseBody>

    @GET
    fun getAvatarList(@Url userId: String): Call<AvatarListModel>

    @GET
    fun getAllProfiles(@Url key: String): Call<Map<String, List<AllProfilesModel>>>

    @GET
    fun get(@Url url: String, @QueryMap query: Map<String, String>): Call<ResponseBody>

    @GET
    fun fetchWithParams(@Url path: String, @QueryMap queryParams: Map<String?, String?>): Call<ResponseBody>

    @GET
    fun fetchWithMap(@Url path: String, @QueryMap queryParams: Map<String?, String?>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun postRequest(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun sendWithParams(@Url query: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun requestWithParams(@Url path: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun requestWithHashParams(@Url path: String, @FieldMap params: HashMap<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @PUT
    fun writeRequest(@Url url: String, @FieldMap params: HashMap<String, String>): Call<ResponseBody>

    @POST
    fun sendWithBody(@Url path: String, @Body body: RequestBody): Call<ResponseBody>

    @POST
    fun bulkFavourite(@Url query: String, @Body request: BulkFavouriteRequest): Call<ResponseBody>
}
