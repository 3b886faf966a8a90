/*
 * Takes no input list and always answers the callback with an empty, non-null list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

fun sortByFavoriteEpgDesc(
    onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit,
) {
    onDbOperation(emptyList())
}
