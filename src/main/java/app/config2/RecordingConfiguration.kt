/*
 * Bundles a recording schedule request with paging and filter values. Paging defaults to page 0
 * with a limit of 10, and status and programId default to empty strings.
 */
package app.config2

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq

/**
 * Data class for recording configuration
 * */
data class RecordingConfiguration(
    var recordingScheduleReq: RecordingScheduleReq? = null,
    var page: Int? = 0,
    var limit: Int? = 10,
    var status: String? = "",
    var programId: String? = "",
) {
    /**
     * Prints every field with no masking, and the nested request appears through its own toString.
     */
    override fun toString(): String =
        "PSRecordingConfiguration(recordingScheduleReq=$recordingScheduleReq, page=$page, limit=$limit" +
            ", status=$status, programId=$programId)"
}
