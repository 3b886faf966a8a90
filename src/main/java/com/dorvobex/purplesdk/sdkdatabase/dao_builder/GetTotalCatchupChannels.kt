/*
 * Always reports zero to the callback, posted through launchOnMain rather than called inline.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun LiveTvDaoBuilder.getTotalCatchupChannels(
    onDbOperation: (Long) -> Unit
) {
    launchOnMain {
        onDbOperation(0L)
    }
}
