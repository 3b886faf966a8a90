/*
 * Runs the callback once with the given list before returning, with no copying or suspension
 * involved.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.searchAndSortList(
    onDbOperation : (List<LiveChannel>?) -> Unit,
    channels: List<LiveChannel>
) {
    onDbOperation.invoke(channels)
}
