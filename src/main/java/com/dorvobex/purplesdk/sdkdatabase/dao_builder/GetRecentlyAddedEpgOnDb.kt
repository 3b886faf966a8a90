/*
 * Forwards the supplied channel-with-EPG list to the callback as is, with no query or filtering.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun LiveTvDaoBuilder.getRecentlyAddedEpgOnDb(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    list: List<LiveChannelWithEpgModel>
) {
    onDbOperation(list)
}
