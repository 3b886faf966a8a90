/*
 * Starts creating a cloud recording schedule for the owning PSRecordingRequest, with results going
 * to a fresh CreateScheduleRecordingCallback built on each invocation.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import kotlinx.coroutines.launch

internal class CreateScheduleRecordingAction(private val request: PSRecordingRequest) : (RecordingScheduleReq) -> Unit {
    override fun invoke(recordingScheduleReq: RecordingScheduleReq) {
        val repository = request.psRecordingApiRepository
        val callback = CreateScheduleRecordingCallback(request)
        // Launched in the repository's scope, so invoke returns before the request finishes.
        repository.scope.launch {
            repository.createScheduleRecording(
                recordingScheduleReq,
                callback
            )
        }
    }
}
