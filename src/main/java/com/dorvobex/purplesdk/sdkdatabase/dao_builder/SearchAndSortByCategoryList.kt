/*
 * Delivers the non-null channel list to the callback as is, so the caller must sort it first.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.searchAndSortByCategoryList(onDbOperation : (List<LiveChannel>?) -> Unit,
                                                           channels: List<LiveChannel>){

    onDbOperation.invoke(channels)
}
