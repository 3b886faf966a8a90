package app.api

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit calls of the cloud recording service, used through RecordingRepository; paths are
 * relative to the recording base URL.
 */
interface ConfigApi {
    @POST("recordings/schedule")
    fun scheduleRecording(@Body request: RecordingScheduleReq): Call<ResponseBody>

    @GET("recordings/schedule")
    fun fetchPage(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String
    ): Call<ResponseBody>

    @DELETE("recordings/schedule/{programId}")
    fun requestByPath(@Path("programId") programId: String): Call<ResponseBody>
}
