/*
 * Hands the count to the callback unchanged, within the same call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

inline fun deliverFavoriteCount(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
