/*
 * Delivers the given favourite flag unchanged to onDbOperation, invoking it once and
 * synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import kotlinx.coroutines.CoroutineScope

internal suspend fun isFavourite(
    scope: CoroutineScope, onDbOperation: (Boolean) -> Unit, favourite: Boolean
) {
    onDbOperation.invoke(favourite)
}
