/*
 * Suspending call that hands the given Long ids to the refresh-data DAO's deleteInTransaction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class DbReplaceListCoroutine(private val dbRequest: PSDbRequest, private val items: List<Long>) {
    suspend fun execute() {
        val refreshDataDao = dbRequest.psDatabase.refreshDataDao()
        refreshDataDao.deleteInTransaction(items)
    }
}
