/*
 * Runs chat-record database calls in coroutines launched on the given scope and reports each
 * finish or result through a callback. Every method fetches the DAO from psDatabase and casts it
 * to ConnectionDaoImpl before use. The uid delete and the insert pass their callbacks to
 * launchOnMain, while the reads and the no-argument delete call theirs straight from the launched
 * coroutine. Each call starts its own coroutine, so nothing here orders one call against another.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.database.dao.ConnectionDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurpleAiDaoBuilder(private val scope: CoroutineScope,private val psDatabase: PSDatabase) {
    fun deletePurpleAIChat(uid: String,onDbOperation: () -> Unit) {
        scope.launch{
            // If the DAO is some other type, this cast throws ClassCastException inside the
            // coroutine, and the callback never runs.
            val dao=psDatabase.purpleAIModelDao() as ConnectionDaoImpl
            dao.deletePurpleAIChat(uid)
            // The callback waits until the delete has returned.
            launchOnMain { onDbOperation() }
        }
    }

    fun getAllPurpleAIChat(onDbOperation: (List<PurpleAIModel>) -> Unit) {
        scope.launch {
            val dao=psDatabase.purpleAIModelDao() as ConnectionDaoImpl
            // The list goes to the callback on the scope's own dispatcher, not through
            // launchOnMain.
            onDbOperation(dao.getAllPurpleAIChat())
        }
    }

    fun getPurpleAIChatByPlaylist(
        connectionId: Long,
        onDbOperation: (List<PurpleAIModel>) -> Unit
    ) {
        scope.launch {
            val dao=psDatabase.purpleAIModelDao() as ConnectionDaoImpl
            onDbOperation(dao.getPurpleAIChatByPlaylist(connectionId))
        }
    }

    /**
     * This overload takes no uid and calls the DAO's no-argument delete.
     */
    fun deletePurpleAIChat(onDbOperation: () -> Unit) {
        scope.launch{
            val dao=psDatabase.purpleAIModelDao() as ConnectionDaoImpl
            dao.deletePurpleAIChat()
            onDbOperation()
        }
    }

    fun insertPurpleAIChat(purpleAIModel: PurpleAIModel, onDbOperation: () -> Unit) {
        scope.launch {
            val dao=psDatabase.purpleAIModelDao() as ConnectionDaoImpl
            dao.insertPurpleAIChat(purpleAIModel)
            launchOnMain { onDbOperation() }
        }
    }
}
