/*
 * Hands the given count to the callback unchanged, on the calling coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun searchAndSortCountOperation(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
