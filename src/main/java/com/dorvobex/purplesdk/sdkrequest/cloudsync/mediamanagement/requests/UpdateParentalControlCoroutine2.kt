/*
 * Writes one parental-control setting to the local database and then signals success. It uses the
 * cloud's ParentalControlModel when one is given, and otherwise builds one from the pending
 * updateParentalControl, with lock and hide defaulting to false. It maps the model with
 * ProfileMapper, adds connection, profile and playlist ids from psData and updates the stored row.
 * It then launches ParentalControlSuccessOnMainCoroutine with a null argument.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import mapper.ProfileMapper

class UpdateParentalControlCoroutine2(
    private val parentalModel: ParentalControlModel?,
    private val request: PMMParentalControlRequest,
    private val updateData: MediaCloudConfiguration
) {
    suspend operator fun invoke() {
        // Without a model from the cloud, build one from the pending local update
        val parentalModel = parentalModel ?: ParentalControlModel(
            content_id = updateData.updateParentalControl?.content_id,
            category_title = updateData.updateParentalControl?.category_name,
            category_id = updateData.updateParentalControl?.content_id,
            content_type = updateData.updateParentalControl?.content_type?.type,
            content_url = updateData.updateParentalControl?.content_url,
            control_id = null,
            hide = updateData.updateParentalControl?.hide?:false,
            lock = updateData.updateParentalControl?.lock?:false,
            profile_id = request.psData.userProfileModel?.profileId
        )

        // parentalModel here is the local non-null value, which shadows the nullable constructor
        // property.
        val parentalModel2 = ProfileMapper.toUserDataManageModel(parentalModel)
        parentalModel2.connectionId = request.psData.connectionInfoModel.uid
        // profileId prefers the model's own profile_id over the current user's. localProfileId is
        // 0 when no user profile model is set.
        parentalModel2.profileId = parentalModel.profile_id ?: request.psData.userProfileModel?.profileId
        parentalModel2.localProfileId = request.psData.userProfileModel?.uid ?: 0
        parentalModel2.playlistId = request.psData.connectionInfoModel.playlistId
        // Both types are set to category for every row, whatever content_type the model carries.
        parentalModel2.lockType="category"
        parentalModel2.hiddenType="category"

        request.psDatabase.userDataManageDao().updateModel(parentalModel2)
        launchOnMain { ParentalControlSuccessOnMainCoroutine(request, null).invoke(this, null) }
    }
}
