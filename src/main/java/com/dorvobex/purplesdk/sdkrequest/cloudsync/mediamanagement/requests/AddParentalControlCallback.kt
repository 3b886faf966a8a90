package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.config2.MediaCloudConfiguration
import app.remote.HashMapRequestCoroutine
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import kotlinx.coroutines.launch

class AddParentalControlCallback(
    private val control: UpdateParentalControl,
    private val request: PMMParentalControlRequest,
    private val baseUrl: String,
    private val parentalData: MediaCloudConfiguration
) : (String) -> Unit {
    override fun invoke(profileId: String) {

        // Null ids and titles are sent as empty strings and a null lock or hide as false;
        // content_url is sent as is.
        val fMap = hashMapOf<String, Any?>()
        fMap["profile_id"] = profileId
        fMap["content_type"] = control.content_type.type
        fMap["content_id"] = control.content_id ?: ""
        fMap["content_url"] = control.content_url
        // category_id is filled from content_id.
        fMap["category_id"] = control.content_id ?: ""
        fMap["category_title"] = control.category_name ?: ""

        fMap["lock"] = control.lock ?: false
        fMap["hide"] = control.hide ?: false
        // Runs asynchronously; AddParentalControlToCloudCallback receives the response along with
        // the original configuration.
        request.pSMediaManagementCloudApiRepository.scope.launch {
            HashMapRequestCoroutine(
                currencyRepository = request.pSMediaManagementCloudApiRepository,
                url = ApiEndpoints.parentalControlUrl(baseUrl),
                map = fMap,
                callback = AddParentalControlToCloudCallback(request, parentalData)
            ).invoke()
        }
    }
}
