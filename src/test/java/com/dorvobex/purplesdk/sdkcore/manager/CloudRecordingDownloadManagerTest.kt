/*
 * Runs a cloud recording end to end against a StubBackend. RecordingManager schedules a programme
 * that has already ended, the completed recordings are fetched, and CloudRecordingDownloadManager
 * downloads the recording's file into a temporary folder and marks the stored record COMPLETED.
 * Koin supplies a RecordingRepository built on a Retrofit ConfigApi pointed at the backend's
 * recording path. Cloud recording is switched on before each test and off after it. Callbacks push
 * codes, data or error strings into got, and await drives the main looper until a condition yields
 * a value.
 */
package com.dorvobex.purplesdk.sdkcore.manager

import android.app.Application
import android.os.Looper
import app.api.ConfigApi
import app.database.dao.openPSDatabase
import app.remote.RecordingRepository
import app.remote.StubBackend
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdkmodels.recording.GetRecordingResponse
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A recording scheduled on the stub backend (RecordingManager), then downloaded to its file by CloudRecordingDownloadManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudRecordingDownloadManagerTest {

    companion object {
        /**
         * Shared by every test in the class: as a ClassRule, it starts before the first test and
         * stops after the last.
         */
        @get:ClassRule
        @JvmStatic
        val backend = StubBackend()
    }

    @get:Rule
    val folder = TemporaryFolder()

    private val got = LinkedBlockingQueue<Any>()
    /**
     * Errors are queued as strings, so a failure surfaces as a wrong value in an assertion instead
     * of a hang.
     */
    private val onError: (PSCloudError) -> Unit = { got += "error:${it.errorCode}:${it.errorMsg}" }

    /** Runs the main looper until [done] holds (up to half a minute). */
    private fun <T> await(done: () -> T?): T {
        // 1500 rounds of looper idling plus a 20 ms sleep give about 30 seconds before error fails
        // the test.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        error("no answer")
    }

    /** What PurpleSDK.initialize sets up, with cloud recording on or off. */
    private fun recordingOn(on: Boolean) {
        // Only the isRecordingOn flag changes between the on and off calls.
        app.database.dao.setUpPurpleSdk("isRecordingOn" to on)
    }

    @Before
    fun koin() {
        // The base URL ends in "recording/" because Retrofit requires a trailing slash, so the API
        // paths resolve under it.
        val api = Retrofit.Builder().baseUrl(backend.base + "recording/").addConverterFactory(GsonConverterFactory.create())
            .build().create(ConfigApi::class.java)
        startKoin { modules(module { single { RecordingRepository(api) } }) }
        recordingOn(true)
    }

    @After
    fun reset() {
        stopKoin()
        recordingOn(false)
    }

    @Test
    fun aFinishedRecordingIsDownloadedToItsFile() {
        // The programme ended 10 minutes ago and ran for 2 minutes, so it lies wholly in the past
        // when scheduled.
        val ended = System.currentTimeMillis() - 600_000
        RecordingManager.createScheduleRecording().setRecordingRequest(RecordingScheduleReq("http://x/1.ts", ended, ended + 120_000, "News", "Late news"))
            .onSuccessResponse { code, _ -> got += code }.onErrorResponse(onError).execute()
        // got.poll() without a timeout returns null on an empty queue, which keeps await looping.
        assertEquals(200, await { got.poll() })
        RecordingManager.fetchScheduledRecording(0, 10, PSRecordingStatus.COMPLETED)
            .onSuccessResponse { _, data -> got += data!! }.onErrorResponse(onError).execute()
        // single() requires exactly one completed recording in the fetched list.
        val recording = (await { got.poll(20, TimeUnit.MILLISECONDS) } as GetRecordingResponse).recordings!!.single()

        val db = openPSDatabase()
        // The manager is given this test's database DAO, so the test can read the records the
        // manager writes.
        CloudRecordingDownloadManager.initialize(RuntimeEnvironment.getApplication(), db.cloudRecordDao(), "IPTV")
        // The file name joins the programme name and the recording id, and the task carries the
        // same path.
        val file = File(folder.root, "Late news_${recording._id}.mp4")
        val task = CloudRecordModel(
            uniqueId = recording._id, programName = recording.programmeName, channelName = recording.channelName,
            downloadUrl = backend.base + "recording" + recording.outputFolder + "/" + recording._id + ".mp4", path = file.path
        )
        CloudRecordingDownloadManager.addTask(task)
        // addTask stores the task (IO) and queues it (Main) in no order: the main looper stays idle until the
        // record is stored, else a download finished first updates no row and the record keeps its old status.
        var tries = 0
        // Polls the DAO directly, without idling the looper, for up to about 30 seconds.
        while (db.cloudRecordDao().getAllRecords().isEmpty() && tries++ < 1500) Thread.sleep(20)

        // Waits until the single stored record reaches COMPLETED, and await returns that record.
        val stored = await { db.cloudRecordDao().getAllRecords().singleOrNull()?.takeIf { it.downloadStatus == "COMPLETED" } }
        assertEquals(100, stored.progress)
        // The file must be 2 × 65536 = 131,072 bytes long, and its first line must give the
        // channel and programme names joined by " - ".
        assertEquals(2 * 65536L, file.length())
        assertEquals("News - Late news", file.bufferedReader().readLine())
        // After completion, the manager's downloadList holds exactly the added task.
        assertEquals(listOf(task), CloudRecordingDownloadManager.downloadList)
        db.close()
    }
}
