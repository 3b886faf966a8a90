/*
 * Suspending call that runs clearAll on the DAO from queryMarker, the same as DbQueryOneCoroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class DbQueryTwoCoroutine(
    private val dbRequest: PSDbRequest
) {
    suspend fun execute() {
        val markerDao = dbRequest.psDatabase.queryMarker()
        markerDao.clearAll()
    }
}
