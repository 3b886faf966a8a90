/*
 * Fetches a page of scheduled recordings by status, passing page, limit and status unchanged along
 * with a fresh FetchScheduledRecordingCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import kotlinx.coroutines.launch

internal class FetchScheduledRecordingProgram(private val request: PSRecordingRequest) : (Int, Int, String) -> Unit {
    override fun invoke(page: Int, limit: Int, status: String) {
        val repository = request.psRecordingApiRepository
        val callback = FetchScheduledRecordingCallback(request)
        // Non-blocking: the fetch runs in the repository's scope.
        repository.scope.launch {
            repository.fetchScheduledRecordingProgram(
                page, limit, status,
                callback
            )
        }
    }
}
