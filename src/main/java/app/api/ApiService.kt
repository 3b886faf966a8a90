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
 * Retrofit service of the cloud user API (UserSessionRepository, PsApiRepository). Every call
 * takes the full address ApiEndpoints builds; maps go as query (GET) or form fields (POST).
 */
interface ApiService {
    @FormUrlEncoded
    @POST
    fun executeRequest(@Url url: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun requestWithParams(@Url endpoint: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @FormUrlEncoded
    @POST
    fun callWithParams(@Url query: String, @FieldMap params: Map<String, String>): Call<ResponseBody>

    @GET
    fun requestResource(@Url endpoint: String): Call<ResponseBody>

    @GET
    fun getRequest(@Url path: String, @QueryMap params: Map<String, String>): Call<ResponseBody>

    @GET
    fun getResponse(@Url path: String, @QueryMap queryParams: Map<String, String>): Call<ResponseBody>

    @GET
    fun get(@Url url: String): Call<ResponseBody>

    @GET
    fun callUrl(@Url query: String): Call<ResponseBody>
}
