/*
 * Forwards the Long count unchanged to the callback, calling it directly without a dispatcher
 * switch.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun deliverTotalEPGFavouriteChannels(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
