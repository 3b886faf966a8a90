/*
 * Passes the nullable list straight through to the callback, so a null argument arrives as null
 * and an empty one as empty.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.searchAndSortByCategoryEpgDescList(onDbOperation : (List<LiveChannelWithEpgModel>?) -> Unit,
                                                               list: List<LiveChannelWithEpgModel>?){
    onDbOperation.invoke(list)
}
