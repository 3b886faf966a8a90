package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

// Delivers an empty result to the callback.
internal suspend fun recentlyAddedEpgList(onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit) {
    // Runs on the caller's thread, with no main-thread switch.
    onDbOperation(emptyList())
}
