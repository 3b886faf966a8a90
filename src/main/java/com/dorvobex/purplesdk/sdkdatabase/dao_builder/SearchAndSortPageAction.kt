/*
 * Pairs a fixed list of live channels with a callback, and invoking the action passes that list to
 * it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import kotlinx.coroutines.CoroutineScope

class SearchAndSortPageAction(
    private val onDbOperation: (temp: List<LiveChannel>) -> Unit,
    private val temp: List<LiveChannel>
) {
    /**
     * Calls the callback directly in the caller's coroutine rather than launching in the given
     * scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        onDbOperation.invoke(temp)
    }
}
