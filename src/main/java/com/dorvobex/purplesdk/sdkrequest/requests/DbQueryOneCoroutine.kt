/*
 * Suspending call that runs clearAll on the DAO returned by queryMarker.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class DbQueryOneCoroutine(private val dbRequest: PSDbRequest) {
    suspend fun execute() {
        val markerDao = dbRequest.psDatabase.queryMarker()
        markerDao.clearAll()
    }
}
