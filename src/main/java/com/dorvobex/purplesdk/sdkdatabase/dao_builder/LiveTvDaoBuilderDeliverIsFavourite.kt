/*
 * Forwards the Boolean result unchanged to the callback, calling it directly without a dispatcher
 * switch.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverIsFavourite(onDbOperation: (Boolean) -> Unit, temp: Boolean) {
    onDbOperation(temp)
}
