/*
 * Always reports a count of 0L to the callback, run inside launchOnMain, without reading any
 * stored channels.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun getTotalFavouriteCatchupChannelsOnMain(onDbOperation: (Long) -> Unit) {
    launchOnMain {
        onDbOperation(0L)
    }
}
