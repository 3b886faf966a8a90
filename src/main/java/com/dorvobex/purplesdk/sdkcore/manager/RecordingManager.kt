/*
 * Each method checks that PurpleSDK was initialized, then returns a new PSRecordingRequest object
 * for creating, fetching or deleting scheduled recordings, and keeps no state of its own.
 */
package com.dorvobex.purplesdk.sdkcore.manager

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus
import com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests.PSRecordingRequest

object RecordingManager {

    /**
     *  Schedule recordings.
     * @return An instance of [PSRecordingRequest.CreateScheduleRecording].
     */
    fun createScheduleRecording(): PSRecordingRequest.CreateScheduleRecording {
        // Throws IllegalStateException, before any request object exists, if PurpleSDK.initialize
        // has not yet set the context and request fields.
        PurpleSDK.ensureInitialization()

        return PSRecordingRequest.CreateScheduleRecording(

        )
    }

    /**
     *  Fetch Scheduled recordings.
     * @return An instance of [PSRecordingRequest.FetchScheduledRecording].
     */
    fun fetchScheduledRecording(
        page: Int, limit: Int, psRecordingStatus: PSRecordingStatus
    ): PSRecordingRequest.FetchScheduledRecording {
        PurpleSDK.ensureInitialization()

        // page, limit and the status filter pass through unchanged, with no range check here.
        return PSRecordingRequest.FetchScheduledRecording(
            page, limit, psRecordingStatus
        )
    }

    /**
     *  Delete Scheduled recordings.
     * @return An instance of [PSRecordingRequest.DeleteScheduledRecording].
     */
    fun deleteScheduledRecording(programId: String): PSRecordingRequest.DeleteScheduledRecording {
        PurpleSDK.ensureInitialization()

        // programId is passed as given, so an empty string is not rejected here.
        return PSRecordingRequest.DeleteScheduledRecording(
            programId
        )
    }
}
