/*
 * Sends a recording schedule request through a flow. scheduleRecording runs on Dispatchers.IO.
 * Upstream failures go to SdkErrorHandler with the callback. Collected values go to
 * CallbackResponseHandlerAlt bound to the caller's scope.
 */
package app.remote
import kotlinx.coroutines.flow.flow

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import callback.ErrorCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class ScheduleRecordingFlowBuilder(
    private val service: RecordingRepository,
    private val request: RecordingScheduleReq,
    private val callback: ErrorCallback
) {

    suspend fun run(scope: CoroutineScope) {
        flow<Any?> { scheduleRecording(service, request) }
            .flowOn(Dispatchers.IO)
            .catch { ex -> SdkErrorHandler(callback)(this, ex) }
            .collect(CallbackResponseHandlerAlt(scope, callback))
    }
}
