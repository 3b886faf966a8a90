/*
 * Runs the callback on the given Long count; no query happens.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun SeriesDaoBuilder.favoriteCountDbOperation(onDbOperation: Long.() -> Unit, temp: Long) {
    temp.onDbOperation()
}
