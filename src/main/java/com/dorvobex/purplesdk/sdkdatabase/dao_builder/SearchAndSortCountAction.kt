/*
 * Pairs a count with a callback, and invoking the action hands that stored count to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import kotlinx.coroutines.CoroutineScope

class SearchAndSortCountAction(
    private val onDbOperation: (Long) -> Unit,
    private val temp: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onDbOperation.invoke(temp)
    }
}
