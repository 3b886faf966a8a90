/*
 * Sends a text query and a search type to the given base URL and passes the response to
 * AskPurpleAiSearchContentCallback, which also receives the original request and configuration.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdknums.PurpleAISearchType
import app.config2.MediaCloudConfiguration
import kotlinx.coroutines.launch
import app.remote.FetchDataWithCallbackFlow

class AskPurpleAiSearchLambda(
    val request: PMediaMCloudPlaylistRequest,
    val callback: MediaCloudConfiguration
) : (String, String, PurpleAISearchType) -> Unit {

    override fun invoke(baseUrl: String, query: String, searchType: PurpleAISearchType) {
        val params = HashMap<String, String>()
        params["text"] = query
        // The model parameter is fixed; only the text and search values change from call to call.
        params["model"] = "GPT4"
        params["search"] = searchType.type
        val repository = request.pSMediaManagementCloudApiRepository
        val searchCallback = AskPurpleAiSearchContentCallback(request, callback)
        // The fetch runs on the repository's own scope, so invoke returns before any response
        // arrives.
        repository.scope.launch(block = FetchDataWithCallbackFlow(repository, baseUrl, params, searchCallback))
    }
}
