/*
 * Holds only a callback for channel-with-EPG results and feeds it a result when invoked.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

class SearchCategoryChannelEpgAllChannelsAction(
    private val onDbOperation: (temp: List<LiveChannelWithEpgModel>) -> Unit
) {
    /**
     * Every call hands the callback a new empty list, so callers receive no channels from this
     * action.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        onDbOperation.invoke(listOf())
    }
}
