/*
 * Passes a possibly null list of VodModel to VodDaoImpl.replaceVods on the request's database and
 * suspends until that call returns.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import app.database.dao.VodDaoImpl

class InsertVodListCoroutine(
    private val request: PSDbRequest,
    private val channels: List<VodModel>?
) {
    suspend fun insertVods() {
        val requestCallback = request
        (requestCallback.psDatabase.vodDao() as VodDaoImpl).replaceVods(channels)
    }
}
