/*
 * Passes the supplied channel-with-EPG list unchanged to the callback, on the caller's coroutine
 * context.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal suspend fun epgGroupByEpgChannelIdList(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    list: List<LiveChannelWithEpgModel>
) {
    onDbOperation(list)
}
