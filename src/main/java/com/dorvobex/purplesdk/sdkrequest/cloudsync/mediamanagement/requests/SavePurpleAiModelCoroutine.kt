/*
 * Inserts an AI model with Room's CoroutinesRoom.execute in a transaction. The main-thread
 * notification is launched only after that suspend call returns.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import dao.AiChatDaoImpl
import app.database.dao.PurpleAIInsertCallable
import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel

/**
 * Inserts the AI model in a database transaction, then notifies on the main
 * thread.
 */
class SavePurpleAiModelCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
    private val model: PurpleAIModel
) {
    suspend operator fun invoke() {
        // The cast reaches the concrete DAO's database; any other implementation throws
        // ClassCastException.
        val aiDao = request.psDatabase.aiDao() as AiChatDaoImpl
        CoroutinesRoom.execute(aiDao.database, true, PurpleAIInsertCallable(aiDao, model))
        launchOnMain(SavePurpleAiOnMainBlock(request, model))
    }
}
