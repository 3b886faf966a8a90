/*
 * Suspending call that clears the marker DAO through its deleteAll method.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class DbFlowCollectCoroutine(private val dbRequest: PSDbRequest) {
    suspend fun execute() {
        val markerDao = dbRequest.psDatabase.markerDao()
        markerDao.deleteAll()
    }
}
