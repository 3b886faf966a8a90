/*
 * Sets the new domain in three places in order: the in-memory config model, the stored connection
 * row for that uid inside a Room transaction, and ConfigCache. Then it calls the callback through
 * launchOnMain, after the database write has finished.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.SetConnectionValueCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import prefs.ConfigCache
import callbacks.ValueProvider

suspend fun PSDbRequest.setDomainAndSave(newDomainName: String, callback: ValueProvider<Unit>) {
    psData.configModel.domainUrl = newDomainName
    val dao = psDatabase.dao as ConnectionInfoDaoImpl
    CoroutinesRoom.execute(dao.db, true, SetConnectionValueCallable(psData.configModel.uid, dao, newDomainName))
    ConfigCache.configModel = psData.configModel
    launchOnMain { callback.invoke() }
}
