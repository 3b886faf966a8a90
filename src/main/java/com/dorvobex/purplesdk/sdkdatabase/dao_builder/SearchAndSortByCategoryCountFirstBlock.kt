/*
 * Holds a Long count computed beforehand and passes it to the callback when invoked; no query runs
 * here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal class SearchAndSortByCategoryCountFirstBlock(
    private val onDbOperation: ((Long?) -> Unit),
    private val temp: Long
) {
    suspend operator fun invoke() {
        onDbOperation(temp)
    }
}
