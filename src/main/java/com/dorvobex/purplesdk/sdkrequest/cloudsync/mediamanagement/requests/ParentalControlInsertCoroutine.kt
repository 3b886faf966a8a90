/*
 * Maps parental control items to user data models tagged with the current profile and connection,
 * saves them with the playlist and profile identifiers, then starts
 * ParentalControlInsertedMainCoroutine through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import dao.UserDataManageDao_Impl
import kotlinx.coroutines.CoroutineScope
import mapper.ProfileMapper

class ParentalControlInsertCoroutine(
    val parentalControlList: List<ParentalControlModel>,
    val request: PMMParentalControlRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val models = parentalControlList.map { item ->
            val model = ProfileMapper.toUserDataManageModel(item)
            // Without a current profile, the local profile id is 0.
            model.localProfileId = request.psData.userProfileModel?.uid ?: 0L
            model.connectionId = request.psData.connectionInfoModel.uid
            // The category id is copied from the content id that the mapper set.
            model.categoryId = model.contentId
            model
        }
        val dao = request.psDatabase.userDataManageDao()
        // These repeat the values stamped on each model, passed again as separate arguments;
        // profileId stays null when there is no current profile.
        val playlistId = request.psData.connectionInfoModel.playlistId
        val profileId = request.psData.userProfileModel?.profileId
        val localProfileId = request.psData.userProfileModel?.uid ?: 0L
        val connectionId = request.psData.connectionInfoModel.uid
        (dao as UserDataManageDao_Impl).saveParentalControls(models, playlistId, profileId, localProfileId, connectionId)
        launchOnMain(ParentalControlInsertedMainCoroutine(request))
    }
}
