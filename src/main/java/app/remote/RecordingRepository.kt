/*
 * Exposes recording-schedule calls (create, fetch a page, delete by path) that return immediately
 * and report only through the callback. Each public method passes a call factory to send, which
 * launches a coroutine on the repository's own scope, executes the call blockingly and gives the
 * response to a CallbackResponseHandlerAlt.
 */
package app.remote

import app.api.ConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import callback.ErrorCallback
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call

class RecordingRepository(recordingInterface: ConfigApi) {
    val recorder: ConfigApi = recordingInterface
    /**
     * One scope per repository, a SupervisorJob on the IO dispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


    fun createScheduleRecording(request: RecordingScheduleReq, callback: ErrorCallback) =
        send(callback) { recorder.scheduleRecording(request) }

    fun fetchScheduledRecordingProgram(page: Int, limit: Int, status: String, callback: ErrorCallback) =
        send(callback) { recorder.fetchPage(page, limit, status) }

    fun deleteScheduledRecordingProgram(programId: String, callback: ErrorCallback) =
        send(callback) { recorder.requestByPath(programId) }

    /** Runs the call on [scope]: the body text reaches onSdkResponse, a failure onSdkError. */
    private fun send(callback: ErrorCallback, call: () -> Call<ResponseBody>) {
        // The SupervisorJob keeps one failed launch from cancelling the others on this scope.
        scope.launch {
            // call() runs inside the flow, so an exception thrown while building or executing the
            // call reaches the catch below.
            flow { emit(call().execute()) }
                .catch { callback.onSdkError(it) }
                .collect(CallbackResponseHandlerAlt(this, callback))
        }
    }
}
