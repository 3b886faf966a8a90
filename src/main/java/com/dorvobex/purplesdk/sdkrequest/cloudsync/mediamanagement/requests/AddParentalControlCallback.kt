/*
 * Sends one parental-control change to the cloud and records the reply locally. A caller builds an
 * instance with the four-argument constructor, which sets control and baseUrl, and then invokes it
 * with a profile id. invoke flattens the change into a field map and launches
 * HashMapRequestCoroutine on the repository's scope. A second instance, built with the primary
 * constructor, acts only as the response callback and hands a ParentalControlModel reply to
 * PMMParentalControlRequest.insertParentalControlLocal.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.config2.MediaCloudConfiguration
import app.remote.HashMapRequestCoroutine
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import callback.SdkResponseCallback

class AddParentalControlCallback constructor(
    private val request: PMMParentalControlRequest,
    private val config: MediaCloudConfiguration
) : SdkResponseCallback, (String) -> Unit {
    /**
     * Set only by the secondary constructor. Calling invoke on an instance built with the primary
     * constructor throws UninitializedPropertyAccessException.
     */
    private lateinit var control: UpdateParentalControl
    private lateinit var baseUrl: String
    private val parentalData: MediaCloudConfiguration get() = config

    constructor(
    control: UpdateParentalControl,
    request: PMMParentalControlRequest,
    baseUrl: String,
    parentalData: MediaCloudConfiguration
    ) : this(request, parentalData) {
        this.control = control
        this.baseUrl = baseUrl
    }

    /**
     * A reply that is not a ParentalControlModel, null included, causes no local write.
     */
    override fun onSdkResponse(response: Any?) {
        (response as? ParentalControlModel)?.apply {
            PMMParentalControlRequest.insertParentalControlLocal(request,config,this)
        }
    }

    /**
     * Errors are routed through the null path so that the pending update is written locally.
     */
    override fun onSdkError(t: Throwable) {
        PMMParentalControlRequest.insertParentalControlLocal(request,config,null)
    }

    override fun onSdkToken(token: String) {
    }

    override fun invoke(profileId: String) {

        val fMap = hashMapOf<String, Any?>()
        fMap["profile_id"] = profileId
        fMap["content_type"] = control.content_type.type
        // A missing content id or category name is sent as an empty string, and a missing lock or
        // hide as false. content_url goes into the map as it stands, even when null.
        fMap["content_id"] = control.content_id ?: ""
        fMap["content_url"] = control.content_url
        fMap["category_id"] = control.content_id ?: ""
        fMap["category_title"] = control.category_name ?: ""

        fMap["lock"] = control.lock ?: false
        fMap["hide"] = control.hide ?: false
        request.pSMediaManagementCloudApiRepository.scope.launch {
            HashMapRequestCoroutine(
                currencyRepository = request.pSMediaManagementCloudApiRepository,
                url = ApiEndpoints.parentalControlUrl(baseUrl),
                map = fMap,
                callback = AddParentalControlCallback(request, parentalData)
            ).invoke()
        }
    }
}
