package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import kotlinx.coroutines.launch
import repository.pagedFetchLambda

internal class FetchScheduledRecordingProgram(private val request: PSRecordingRequest) : (Int, Int, String) -> Unit {
    override fun invoke(page: Int, limit: Int, status: String) {
        val repository = request.psRecordingApiRepository
        val callback = ScheduledRecordingProgramCallback(request)
        // Returns at once; the page fetch runs on the repository scope and results reach only the
        // callback.
        repository.scope.launch {
            pagedFetchLambda(
                repository, page, limit, status,
                callback
            )
        }
    }
}
