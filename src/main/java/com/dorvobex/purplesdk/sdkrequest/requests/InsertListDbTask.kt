/*
 * Hands an untyped list to CloudDaoImpl.updateListIfNeeded, and the cloud DAO must be that class.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.CloudDaoImpl

internal suspend fun insertListDbTask(request: PSDbRequest, list: List<*>) {
    val dao = request.psDatabase.cloudDao() as CloudDaoImpl
    dao.updateListIfNeeded(list)
}
