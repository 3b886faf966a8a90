/*
 * Stores one watch-history entry locally and then notifies the request's listener. It uses the
 * cloud's HistoryAPIResponseModel when one is given, and otherwise builds one from the pending
 * updateHistory. It maps the model to the database entity and adds connection, profile and
 * playlist ids from psData. After the transactional insert returns, it launches
 * NotifySuccessEmptyTwo via launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import mapper.ProfileMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UpdateHistoryCoroutine(
    private val historyModel: HistoryAPIResponseModel?,
    private val request: PMediaMCloudPlaylistRequest,
    private val updateData: MediaCloudConfiguration
) {
    suspend operator fun invoke() {
        // Without a model from the cloud, build one from the pending local update
        val data= historyModel ?: HistoryAPIResponseModel(
            content_id = updateData.updateHistory?.contentId,
            content_type = updateData.updateHistory?.contentType?.type,
            content_url = updateData.updateHistory?.contentUrl,
            episode = updateData.updateHistory?.episode,
            play_list_id = null,
            profile_id = request.psData.userProfile?.profileId,
            progress = updateData.updateHistory?.progress,
            season = updateData.updateHistory?.season,
            skip_time = updateData.updateHistory?.skipTime,
            timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'", Locale.getDefault()).format(
                Date()
            ),
            vod_icon = updateData.updateHistory?.contentImageUrl,
            lastwatch_time = updateData.updateHistory?.lastWatchTime
        )

        // From here historyModel names the mapped entity, shadowing the constructor property.
        val historyModel = ProfileMapper.toHistoryModel(data)
        historyModel.connectionId = request.psData.playlistInfo.uid
        historyModel.profileId = data.profile_id ?: request.psData.userProfile?.profileId
        // localProfileId falls back to 0 when no user profile is set.
        historyModel.localProfileId = request.psData.userProfile?.uid ?: 0
        historyModel.playlistId = request.psData.playlistInfo.playlistId

        request.psDatabase.historyDaoMarker().insertHistoryInTransaction(history = historyModel)
        launchOnMain {
            NotifySuccessEmptyTwo(logic = request).invoke()
        }
    }
}
