/*
 * Given a profile id, builds the profile-image URL from the path and that id, then launches a
 * coroutine on the repository scope that sends the supplied params, with the String? callback
 * wrapped in ChangeProfileImageMediaMUserCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import kotlinx.coroutines.launch

class ChangeProfileImageAction (private val request: PMediaMCloudLoginRequest, private val path: String, private val params: MutableMap<String?, Any?>, private val callback: ((String?) -> Unit)): (String) -> Unit   {
    override fun invoke(profileId: String) {
        val repository = request.psMediaManagementCloudApiRepository
        val url = ApiEndpoints.changeProfileImageUrl(path,profileId)
        val profileImageCallback = ChangeProfileImageMediaMUserCallback(callback)
        repository.scope.launch { repository.changeProfileImage(url,params, profileImageCallback) }
    }
}
