/*
 * Passes the list, null entries included, to the history DAO's replaceHistoryInTransaction.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

private suspend fun SavePlaylistListCoroutine(
    dbRequest: PSDbRequest,
    list: List<PSUserArray?>
) {
    dbRequest.psDatabase.historyDao().replaceHistoryInTransaction(list)
}
