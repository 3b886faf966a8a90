/*
 * Hands the list to SeriesDao.insertSeriesTransaction; the cast fails for any other DAO type.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import dao.SeriesDao

internal suspend fun updateListCoroutine(request: PSDbRequest, list: List<Any?>) {
    val seriesDao = request.psDatabase.seriesDao()
    (seriesDao as SeriesDao).insertSeriesTransaction(list)
}
