/*
 * Runs deleteAll on xstreamUserInfoDao; a DAO that is not an XstreamUserInfoDaoImpl makes the cast
 * throw.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.database.dao.XstreamUserInfoDaoImpl

internal suspend fun dbQueryTask(request: PSDbRequest) {
    val dao = request.psDatabase.xstreamUserInfoDao() as XstreamUserInfoDaoImpl
    dao.deleteAll()
}
