package app.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit calls of the purple cloud user API (login, devices, playlists, plans), used through
 * UserSessionRepository and PsApiRepository. Every call takes the full URL that ApiEndpoints builds.
 */
interface ApiService {
    @GET
    fun get(@Url url: String): Call<ResponseBody>

    @GET
    fun request(@Url url: String): Call<ResponseBody>

    @GET
    fun callUrl(@Url url: String): Call<ResponseBody>

    @GET
    fun requestResource(@Url url: String): Call<ResponseBody>

    @GET
    fun getRequest(@Url url: String, @QueryMap query: Map<String, String>): Call<ResponseBody>

    @GET
    fun callWithParams(@Url url: String, @QueryMap query: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun requestWithParams(@Url url: String, @FieldMap fields: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun executeRequest(@Url url: String, @FieldMap fields: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun executeWithParams(@Url url: String, @FieldMap fields: Map<String, String>): Call<ResponseBody?>
}
