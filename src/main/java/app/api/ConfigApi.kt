package app.api

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service of the cloud recording API (RecordingRepository), relative to the recording
 * base URL PurpleSDK.initialize sets.
 */
interface ConfigApi {
    @GET("recordings")
    fun fetchPage(
        @Query("page") pageNumber: Int,
        @Query("limit") pageSize: Int,
        @Query("platform") query: String
    ): Call<ResponseBody>

    @GET
    fun requestByPath(@Url path: String): Call<ResponseBody>

    @POST("recordings")
    fun scheduleRecording(@Body request: RecordingScheduleReq): Call<ResponseBody>
}
