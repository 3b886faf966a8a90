/*
 * Describes one stored recording: its channel, programme, times, size, status, output folder,
 * stream and owner.
 */
package com.dorvobex.purplesdk.sdkmodels.recording

/**
 * Every field is nullable and has no default, so a caller must pass all twelve values, even null
 * ones.
 */
data class RecordingData (
    var _id            : String?,
    var channelName    : String?,
    var createdAt      : Int?,
    var duration       : Long?,
    var endTime        : Long?,
    var outputFolder   : String?,
    var programmeName  : String?,
    var size           : Long?,
    var startTime      : Long?,
    var status         : String?,
    var streamUrl      : String?,
    var userId         : String?
)
