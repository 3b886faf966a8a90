/*
 * Passes the supplied Long count to the callback exactly once and unchanged, without touching any
 * database.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.searchAndSortByCategoryCount(onDbOperation : (Long) -> Unit,
                                                           channels: Long){
    onDbOperation.invoke(channels)
}
