/*
 * Forwards the caller's non-null list to the callback once, in the order it was given.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.searchAndSortByCategoryEpgDayWiseList(onDbOperation : (List<LiveChannelWithEpgModel>?) -> Unit,
                                                                  list: List<LiveChannelWithEpgModel>){
    // Any sorting must happen before this call.
    onDbOperation.invoke(list)
}
