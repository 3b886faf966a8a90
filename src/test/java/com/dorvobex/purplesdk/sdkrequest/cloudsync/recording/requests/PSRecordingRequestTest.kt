/*
 * Runs the recording requests (schedule, list, delete) from their builders against the backend
 * under "recording/". Setup builds a Gson Retrofit ConfigApi and gives it to a RecordingRepository
 * in Koin. The private isRecordingOn flag on PurpleSDK is set by reflection and reset after each
 * test. The test checks the gate first, then a request with nothing set, then the full schedule,
 * list and delete steps.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import android.app.Application
import android.os.Looper
import app.api.ConfigApi
import app.remote.RecordingRepository
import app.remote.StubBackend
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.recording.GetRecordingResponse
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The recording requests as RecordingManager builds them, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PSRecordingRequestTest {

    /**
     * The class shares one backend, started before the first test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StubBackend()
    }

    /**
     * Successes are stored as Pair(code, data) and errors as "error:<code>:<message>".
     */
    private val got = LinkedBlockingQueue<Any>()
    private val onSuccess: (Int, Any?) -> Unit = { code, data -> got += code to data }
    private val onError: (PSCloudError) -> Unit = { got += "error:${it.errorCode}:${it.errorMsg}" }

    /** The next result; listeners are called on the main looper, so it is run while waiting. */
    private fun next(): Any {
        // Up to 500 rounds of running the main looper and waiting 20 ms.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            got.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no answer")
    }

    /** PurpleSDK.initialize sets this flag from the app's configuration. */
    private fun recordingOn(on: Boolean) =
        PurpleSDK::class.java.getDeclaredField("isRecordingOn").apply { isAccessible = true }.setBoolean(null, on)

    @Before
    fun koin() {
        // Retrofit needs a base URL that ends in "/", and "recording/" provides it.
        val api = Retrofit.Builder().baseUrl(backend.base + "recording/").addConverterFactory(GsonConverterFactory.create())
            .build().create(ConfigApi::class.java)
        startKoin { modules(module { single { RecordingRepository(api) } }) }
    }

    @After
    fun reset() {
        stopKoin()
        // The flag is static, so it is turned back off to leave later tests with recording
        // disabled.
        recordingOn(false)
    }

    @Test
    fun recordingsAreScheduledListedAndDeletedOnlyWhenRecordingIsOn() {
        // 600_000 ms is ten minutes, so the window starts ten minutes ago and ends 60 s later. The
        // programme ended nine minutes ago and is listed under COMPLETED.
        val ended = System.currentTimeMillis() - 600_000
        // "Late news" comes back as programmeName in the listing below.
        val request = RecordingScheduleReq("http://x/1.ts", ended, ended + 60_000, "News", "Late news")
        PSRecordingRequest.CreateScheduleRecording().setRecordingRequest(request)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // With the flag off, even a complete request fails with code 33.
        assertEquals("error:33:Recording cloud sync is not activated", next())

        recordingOn(true)
        // No request was set, so this fails with code 6 before anything is sent.
        PSRecordingRequest.CreateScheduleRecording().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals("error:6:Do not forget to pass required credential", next())
        PSRecordingRequest.CreateScheduleRecording().setRecordingRequest(request)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200 to "Recording scheduled", next())

        PSRecordingRequest.FetchScheduledRecording(0, 10, PSRecordingStatus.COMPLETED)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // recordings can be null, and !! makes that fail the test.
        val listed = ((next() as Pair<*, *>).second as GetRecordingResponse).recordings!!
        assertEquals(listOf("Late news"), listed.map { it.programmeName })

        val id = listed[0]._id!!
        PSRecordingRequest.DeleteScheduledRecording(id).onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200 to "Recording deleted", next())
        // The second delete of the same id gets code 27 from the backend.
        PSRecordingRequest.DeleteScheduledRecording(id).onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals("error:27:Recording not found", next())
    }
}
