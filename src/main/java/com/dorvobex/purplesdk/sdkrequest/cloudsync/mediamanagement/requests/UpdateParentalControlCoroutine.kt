package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel

/**
 * Looks up the stored parental control entry for the content; when it already
 * has a control id the entry is updated in the cloud, otherwise it is added.
 */
class UpdateParentalControlCoroutine(
    private val request: PMMParentalControlRequest,
    private val builder: PMMParentalControlRequest.UpdateParentalControlToCloudMediaMBuilder,
    private val updateRequest: MediaCloudConfiguration
) {

    suspend fun run() {
        // Lookup key is connection uid, profile uid (0 without a profile), profileId, content id and
        // content type. Null content fields still go into the query.
        val model: UserDataManageModel? =
            request.psDatabase.userDataManageDao().findUserData(
                request.psData.connectionInfoModel.uid,
                request.psData.userProfileModel?.uid ?: 0L,
                request.psData.userProfileModel?.profileId,
                builder.updateParentalControl?.content_id,
                builder.updateParentalControl?.content_type?.type
            )

        if (model != null) {
            // An entry whose control id is null or empty is treated like no entry, so it is added
            // rather than updated.
            if (!model.controlId.isNullOrEmpty()) {
                // Copies the stored control id onto the configuration before it is sent. This is
                // skipped when updateParentalControl is null.
                updateRequest.updateParentalControl?.controlId = model.controlId
                // A fresh request carries the builder's listeners, so results reach the original
                // caller.
                PMMParentalControlRequest()
                    .apply {
                        hSuccessListener = builder.hSuccessListener
                        hErrorListener = builder.hErrorListener
                    }
                    .updateParentalControlToCloudMediaM(updateRequest)
            } else {
                PMMParentalControlRequest()
                    .apply {
                        hSuccessListener = builder.hSuccessListener
                        hErrorListener = builder.hErrorListener
                    }
                    .addParentalControlToCloudMediaM(updateRequest)
            }
        } else {
            PMMParentalControlRequest()
                .apply {
                    hSuccessListener = builder.hSuccessListener
                    hErrorListener = builder.hErrorListener
                }
                .addParentalControlToCloudMediaM(updateRequest)
        }
    }
}
