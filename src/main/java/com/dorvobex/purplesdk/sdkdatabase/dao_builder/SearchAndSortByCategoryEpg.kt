/*
 * Always gives the callback a non-null empty list, so receivers see zero channels rather than
 * null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.searchAndSortByCategoryEpg(onDbOperation : (List<LiveChannelWithEpgModel>?) -> Unit) {
    onDbOperation.invoke(listOf())
}
