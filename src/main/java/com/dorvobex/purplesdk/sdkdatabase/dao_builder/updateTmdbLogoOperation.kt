/*
 * Runs the callback once, directly, with no arguments, in the calling coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun updateTmdbLogoOperation(onDbOperation: () -> Unit) {
    onDbOperation()
}
