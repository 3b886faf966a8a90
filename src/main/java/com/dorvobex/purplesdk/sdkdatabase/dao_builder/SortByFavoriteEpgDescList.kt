/*
 * Returns the supplied LiveChannelWithEpgModel list to the callback as is, so it is never null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

fun sortByFavoriteEpgDescList(
    onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit,
    list: List<LiveChannelWithEpgModel>
) {
    onDbOperation(list)
}
