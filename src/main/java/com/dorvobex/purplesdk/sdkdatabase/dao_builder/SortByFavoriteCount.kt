/*
 * Passes the given Long count straight to the callback, with no change.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun sortByFavoriteCount(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
