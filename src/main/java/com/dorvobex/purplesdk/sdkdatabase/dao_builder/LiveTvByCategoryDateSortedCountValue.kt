/*
 * Hands the given count to the callback without switching threads.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun liveTvByCategoryDateSortedCountValue(
    onDbOperation: (Long) -> Unit, temp: Long
) {
    onDbOperation(temp)
}
