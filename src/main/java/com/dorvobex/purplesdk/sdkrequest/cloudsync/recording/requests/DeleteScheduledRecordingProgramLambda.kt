/*
 * Wraps scheduled-recording deletion as a plain (String) -> Unit, so calling it with a program id
 * launches the repository call and returns at once.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import kotlinx.coroutines.launch

internal class DeleteScheduledRecordingProgramLambda(private val request: PSRecordingRequest) :
    (String) -> Unit {
override fun invoke(programIid: String) {
    val repository = request.psRecordingApiRepository
    // The deletion result reaches the request only through this callback.
    val callback = DeleteScheduledRecordingCallback(request)
    // The delete call runs on the repository's own coroutine scope.
    repository.scope.launch {
        repository.deleteScheduledRecordingProgram(programIid, callback)
    }
}
}
