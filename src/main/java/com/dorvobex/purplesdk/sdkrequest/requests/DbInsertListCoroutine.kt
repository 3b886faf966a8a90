/*
 * Suspending call that passes the whole given item list to the subtitle DAO's insertAll.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class DbInsertListCoroutine(private val dbRequest: PSDbRequest, private val items: List<Any>) {
    suspend fun execute() {
        val subtitleDao = dbRequest.psDatabase.subtitleDao()
        subtitleDao.insertAll(items)
    }
}
