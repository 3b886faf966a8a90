/*
 * Builds the body for one parental-control update and sends it to the update endpoint derived from
 * link. The network block is launched on the repository's coroutine scope with a callback bound to
 * this request and configuration, so invoke returns before the request completes.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import app.config2.MediaCloudConfiguration
import kotlinx.coroutines.launch
import remote.UpdateParentalControlBlock

class `UpdateParentalControlLambda`(
    private val controlId: String,
    private val parentalControl: UpdateParentalControl,
    private val receiver: PMMParentalControlRequest,
    private val link: String,
    private val listener: MediaCloudConfiguration,
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val innerMap: java.util.HashMap<String, Any> = HashMap()
        innerMap["control_id"] = controlId
        innerMap["content_url"] = parentalControl.content_url

        // content_id and category_name are sent under the keys category_id and category_title.
        // Each optional field, including lock and hide, is added only when it is non-null, so
        // absent values are left out rather than sent as null.
        parentalControl.content_id?.let { innerMap["category_id"] = it }
        parentalControl.category_name?.let { innerMap["category_title"] = it }
        parentalControl.lock?.let { innerMap["lock"] = it }
        parentalControl.hide?.let { innerMap["hide"] = it }

        with(receiver) {
            val repository = PSMediaManagementCloudApiRepository
            val url = ApiEndpoints.parentalControlUpdateUrl(link)
            val callback = `PMMParentalControlRequest$updateParentalControlToCloudMediaM$1$1$6`(
                this,
                listener,
            )
            repository.scope.launch(block = UpdateParentalControlBlock(repository, url, innerMap, callback))
        }
    }
}
