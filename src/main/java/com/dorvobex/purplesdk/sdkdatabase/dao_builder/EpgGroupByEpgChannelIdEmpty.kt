package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

// Delivers an empty result to the callback.
internal suspend fun epgGroupByEpgChannelIdEmpty(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {
    onDbOperation(emptyList())
}
