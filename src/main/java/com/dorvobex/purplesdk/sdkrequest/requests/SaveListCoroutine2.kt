/*
 * Hands the list to EpgDao.upsertAll; the cast fails for any other DAO type.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.EpgDao

internal suspend fun saveListCoroutine2(request: PSDbRequest, list: List<Any?>) {
    val epgDao = request.psDatabase.epgDao()
    (epgDao as EpgDao).upsertAll(list)
}
