/*
 * Passes the supplied LiveChannelWithEpgModel list straight to the callback, in the same order and
 * never null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

fun sortByFavoriteEpgList(
    onDbOperation: (List<LiveChannelWithEpgModel>?) -> Unit,
    list: List<LiveChannelWithEpgModel>
) {
    onDbOperation(list)
}
