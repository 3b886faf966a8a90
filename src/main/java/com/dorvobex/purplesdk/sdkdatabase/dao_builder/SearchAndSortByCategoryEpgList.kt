/*
 * Hands the possibly null list to the callback unchanged and without suspending, so the caller's
 * order is kept.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.searchAndSortByCategoryEpgList(onDbOperation : (List<LiveChannelWithEpgModel>?) -> Unit, list: List<LiveChannelWithEpgModel>?){
    onDbOperation.invoke(list)
}
