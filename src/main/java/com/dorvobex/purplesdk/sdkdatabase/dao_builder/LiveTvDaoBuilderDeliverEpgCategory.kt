/*
 * Passes the given list of live channels unchanged to the callback, calling it directly on the
 * current coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun deliverEpgCategory(
    onDbOperation: (List<LiveChannel>) -> Unit,
    temp: List<LiveChannel>
) {
    onDbOperation(temp)
}
