/*
 * Carries a stream URL, a start and end time, and a channel and programme name, none of which may
 * be null.
 */
package com.dorvobex.purplesdk.sdkmodels.recording

data class RecordingScheduleReq (
    var streamUrl          : String,
    var startTime          : Long,
    var endTime            : Long,
    var channelName        : String,
    var programmeName      : String
)
