/*
 * Takes no input list and always reports an empty, non-null list to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

fun sortByFavoriteEpg(
    onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit,
) {
    onDbOperation(emptyList())
}
