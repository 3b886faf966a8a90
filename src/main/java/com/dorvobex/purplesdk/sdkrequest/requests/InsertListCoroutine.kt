/*
 * Hands the list to MediaDaoImpl.replaceAllInTransaction; any other media DAO implementation fails
 * the cast.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.MediaDaoImpl

internal suspend fun insertListCoroutine(request: PSDbRequest, list: List<Any?>) {
    val mediaDao = request.psDatabase.mediaDao()
    (mediaDao as MediaDaoImpl).replaceAllInTransaction(list)
}
