/*
 * Hands the given Vod list unchanged to the callback, in the caller's coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun searchAndSortByCategoryPageOperation(
    onDbOperation: (List<Vod>) -> Unit,
    temp: List<Vod>
) {
    onDbOperation(temp)
}
