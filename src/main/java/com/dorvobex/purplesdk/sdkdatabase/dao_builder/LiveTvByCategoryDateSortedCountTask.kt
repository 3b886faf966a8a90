package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

// Reports a count of zero to the callback on the main thread.
internal suspend fun liveTvByCategoryDateSortedCount(
    onDbOperation: (Long) -> Unit
) {
    // This is the only helper here that goes through launchOnMain; the others call the callback
    // directly.
    launchOnMain {
        onDbOperation(0L)
    }
}
