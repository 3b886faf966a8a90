/*
 * Pairs a prepared channel-with-EPG list with a callback, and invoking the action delivers that
 * list unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

class SearchCategoryChannelEpgAllChannelsListAction(
    private val onDbOperation: (list: List<LiveChannelWithEpgModel>) -> Unit,
    private val list: List<LiveChannelWithEpgModel>
) {
    /**
     * Calls the callback directly in the caller's coroutine, passing the same list held since
     * construction.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        onDbOperation.invoke(list)
    }
}
