/*
 * Hands the callback an empty channel-with-EPG list at once, without any database query.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun LiveTvDaoBuilder.getRecentlyAddedEpgDescEmpty(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {
    onDbOperation(emptyList())
}
