/*
 * Carries one page of recordings with its paging counters; only recordings has a default, an empty
 * list.
 */
package com.dorvobex.purplesdk.sdkmodels.recording

data class GetRecordingResponse (
    var limit              : Int?,
    var page               : Int?,
    var recordings         : List<RecordingData>? = listOf(),
    var total_pages        : Int?,
    var total_records      : Int?
)
