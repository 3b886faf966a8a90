/*
 * Forwards the channel list unchanged to the callback; no shuffling happens here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun randomLiveTvList(
    onDbOperation: (List<LiveChannel>) -> Unit,
    list: List<LiveChannel>
) {
    onDbOperation(list)
}
