/*
 * Reads subtitle rows from PSDatabase's subtitle DAO, keyed by the connection uid, a stream id
 * and, where given, fields of an OpenSubtitleItem. getSubtitle and isSubtitleExist query on the
 * calling thread and return their result directly. getSubtitleByStreamId instead runs its query in
 * the supplied scope and delivers the list to the callback through launchOnMain. The profile-aware
 * queries derive their profile arguments from the optional userProfileModel.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubtitleDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel, private val userProfileModel: UserProfileModel?) {
    /**
     * Passes no profile arguments, unlike the other two queries, and may return null.
     */
    fun getSubtitle(streamId: String, openSubtitleItem: OpenSubtitleItem): List<SubtitleModel>? = psDatabase.subtitleDao().getSubtitle(
        connectionId = connectionModel.uid,
        streamId,
        openSubtitleItem.iDMovieImdb,
        openSubtitleItem.iDSubtitle,
        openSubtitleItem.languageName,
        openSubtitleItem.subFileName,
    )

    fun getSubtitleByStreamId(streamId: String, onDbOperation: (List<SubtitleModel>) -> Unit) {
        scope.launch {
            val result = psDatabase.subtitleDao().getSubtitleByContentId(
                connectionModel.uid,
                profileID = if (userProfileModel != null) userProfileModel.profileId else null,
                localProfileID = if (userProfileModel != null) userProfileModel.uid else 0,
                contentId = streamId
            )
            // The callback fires only after the query finishes inside the launched coroutine.
            launchOnMain { onDbOperation.invoke(result) }
        }
    }

    fun isSubtitleExist(streamId: String, openSubtitleItem: OpenSubtitleItem): Boolean {
        val temp = psDatabase.subtitleDao().exists(
            connectionModel.uid,
            profileID = if (userProfileModel != null) userProfileModel.profileId else null,
            localProfileID = if (userProfileModel != null) userProfileModel.uid else 0,
            contentId = streamId,
            imdbId = openSubtitleItem.iDMovieImdb,
            subtitleId = openSubtitleItem.iDSubtitle,
            languageName = openSubtitleItem.languageName,
            subFileName = openSubtitleItem.subFileName
        )
        return temp
    }
}
