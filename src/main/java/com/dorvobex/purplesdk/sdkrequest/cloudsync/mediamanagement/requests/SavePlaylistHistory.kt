/*
 * Converts cloud history responses into HistoryModel rows stamped with the current profile and
 * connection ids. It passes them all in one call to historyDao().deleteHistoryInTransaction
 * together with the same scope ids. It then reports success with request type 0 and null data on
 * the main thread. Being suspend, it must be called from a coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import mapper.ProfileMapper
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel

class SavePlaylistHistory(
    private val request: PMediaMCloudPlaylistRequest,
    private val historyList: List<HistoryAPIResponseModel>
) {
    suspend fun save() {
        val list: MutableList<HistoryModel> = mutableListOf()

        historyList.forEach { historyModel ->

            val addableModel = ProfileMapper.toHistoryModel(historyModel)
            addableModel.apply {
                // Without a user profile, rows fall under local profile 0, matching the id passed
                // to the DAO below.
                localProfileId = request.psData.userProfileModel?.uid ?: 0
                connectionId = request.psData.connectionInfoModel.uid
                playlistId = request.psData.connectionInfoModel.playlistId
            }

            list.add(addableModel)
        }

        // The call is still made when historyList is empty, with an empty list and the same ids.
        request.psDatabase.historyDao().deleteHistoryInTransaction(
            list,
            request.psData.connectionInfoModel.playlistId,
            request.psData.userProfileModel?.profileId,
            request.psData.userProfileModel?.uid ?: 0,
            request.psData.connectionInfoModel.uid
        )
        // Posted after the DAO call returns, carrying no data.
        launchOnMain {
            request.hSuccessListener?.invoke(0, null)
        }
    }
}
