/*
 * Holds one watch-history entry in nullable mutable fields, and can go through Java object
 * serialization.
 */
package com.dorvobex.purplesdk.sdkmodels

import java.io.Serializable

/**
 * Only _id has a default; every other argument must be given, though null is allowed.
 */
data class HistoryAPIResponseModel(
    var _id: String? ="",
    var content_id: String?,
    var content_type: String?,
    var content_url: String?,
    var episode: String?,
    var history_id: String?,
    var profile_id: String?,
    var progress: Int?,
    var season: String?,
    var skiptime: String?,
    var timestamp: String?,
    var content_image_url: String?,
    var lastwatch_time: Long?
):Serializable
