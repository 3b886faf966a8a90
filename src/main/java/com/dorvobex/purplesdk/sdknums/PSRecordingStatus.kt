/*
 * Recording states, each carrying lowercase snake_case text in statusValue.
 */
package com.dorvobex.purplesdk.sdknums

enum class PSRecordingStatus(val statusValue: String) {
    IN_PROGRESS("in_progress"),
    COMPLETED("completed"),
    FAILED("failed"),
    QUEUED("queued")
}
