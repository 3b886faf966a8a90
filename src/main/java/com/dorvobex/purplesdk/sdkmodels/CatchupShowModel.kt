package com.dorvobex.purplesdk.sdkmodels

/**
 * A past programme of a channel with archive, from the panel's get_simple_data_table.
 */
data class CatchupShowModel(
    var id: String? = null,
    var epg_id: String? = null,
    var stream_id: String? = null,
    var lang: String? = null,
    var channel_id: String? = null,
    var start: String? = null,
    var end: String? = null,
    var start_timestamp: Long = 0,
    var stop_timestamp: Long = 0,
    var now_playing: Int = 0,
    var has_archive: Int = 0,
    var programTitle: String? = null,
    var description: String? = null
)
