/*
 * Casts the database's clearableDao to SeriesDaoClearable and calls nukeTable on it. The cast
 * throws ClassCastException when the DAO is of another type.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import dao.SeriesDaoClearable
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs the suspend DAO call */
class PSDbClearCoroutine(private val request: PSDbRequest) : suspend CoroutineScope.() -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val seriesDaoClearable =
      request.psDatabase.clearableDao() as SeriesDaoClearable
    seriesDaoClearable.nukeTable()
  }
}
