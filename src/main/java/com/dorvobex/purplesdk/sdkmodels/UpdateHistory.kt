/*
 * Mutable holder for one history entry; only contentType must be given, the rest default, with
 * progress and lastWatchTime starting at 0, not null.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

data class UpdateHistory(
    var contentType: PSContentType,
    var contentId: String? = null,
    var contentUrl:String = "",
    var skipTime: String? = null,
    var progress:Int? = 0,
    var season: String? = null,
    var episode: String? = null,
    var contentImageUrl:String? = null,
    var lastWatchTime:Long? = 0,
    var historyId:String? = null
)
