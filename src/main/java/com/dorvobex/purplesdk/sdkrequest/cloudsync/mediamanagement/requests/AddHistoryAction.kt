/*
 * Given a profile id, builds the argument map for one history entry from an UpdateHistory and
 * sends it to the history endpoint in a coroutine on the repository's scope. The outcome goes to
 * an AddHistoryMediaMUserCallback built from the playlist request and the configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.api.ApiEndpoints
import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import kotlinx.coroutines.launch

class AddHistoryAction (private val history: UpdateHistory, private val request: PMediaMCloudPlaylistRequest, private val path: String, private val callback: MediaCloudConfiguration): (String) -> Unit   {
    override fun invoke(profileId: String) {
        val args = hashMapOf<String, Any?>()
                        args["profile_id"] = profileId
                        args["content_type"] = history.contentType.type
                        // Absent optional fields become empty strings, except progress, which
                        // becomes 0, and lastwatch_time, which becomes the epoch milliseconds at
                        // invocation.
                        args["content_id"] = history.contentId ?: ""
                        args["skiptime"] = history.skipTime ?: ""
                        args["content_url"] = history.contentUrl
                        args["progress"] = history.progress ?: 0
                        args["season"] = history.season ?: ""
                        args["episode"] = history.episode ?: ""
                        args["lastwatch_time"] = history.lastWatchTime ?: System.currentTimeMillis()
                        args["content_image_url"] = history.contentImageUrl ?: ""
        val repository = request.psMediaManagementCloudApiRepository
        val url = ApiEndpoints.historyUrl(path)
        val historyCallback = AddHistoryMediaMUserCallback(request, callback)
        // launch returns at once, so invoke finishes before the request is sent or answered.
        repository.scope.launch { repository.addHistory(url,args, historyCallback) }
    }
}
