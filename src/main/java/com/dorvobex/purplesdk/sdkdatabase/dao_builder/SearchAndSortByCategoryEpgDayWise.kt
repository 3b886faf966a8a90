/*
 * Calls the callback once with a fresh empty list, so no day filtering or sorting happens here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.searchAndSortByCategoryEpgDayWise(onDbOperation : (List<LiveChannelWithEpgModel>?) -> Unit) {
    onDbOperation.invoke(listOf())
}
