/*
 * Executes the recorder's schedule-recording call blockingly for the given request and emits the
 * raw response, error status included, to the collector.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun FlowCollector<Response<ResponseBody>>.scheduleRecording(
    repository: RecordingRepository,
    request: RecordingScheduleReq
) {
    repository.recorder.scheduleRecording(request)
        .execute()
        .let { response ->
            emit(response)
        }
}
