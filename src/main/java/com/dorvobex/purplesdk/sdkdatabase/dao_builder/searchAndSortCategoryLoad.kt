package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.Vod

// Delivers an empty result to the callback on the main thread.
suspend fun searchAndSortCategoryLoad(
    onDbOperation: (List<Vod>) -> Unit
) {
    // The result is always empty, whatever the search or sort.
    val list = emptyList<Vod>()
    launchOnMain {
        onDbOperation(list)
    }
}
