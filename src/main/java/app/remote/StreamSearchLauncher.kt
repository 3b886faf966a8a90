/*
 * Starts a TMDB search for one id and stream type as a new coroutine in the repository's scope,
 * passing along the key and stream request handlers. It returns the Job so callers can wait for
 * the search or cancel it.
 */
package app.remote

import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.FetchFailureHandler
import com.dorvobex.purplesdk.sdkrequest.requests.TmdbSearchResultForwarder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [StreamTypeSearchCoroutine] on the repository scope and returns its job.
 */
internal class StreamSearchLauncher(
    private val repository: SdkRepository,
    private val keyRequest: FetchFailureHandler,
    private val streamRequest: TmdbSearchResultForwarder
) : (String, String, PSStreamType) -> Job {
    override operator fun invoke(tmdbApiKey: String, tmdbId: String, streamType: PSStreamType): Job {
        return repository.scope.launch {
            StreamTypeSearchCoroutine(
                tmdbApiKey, tmdbId, streamType, repository, keyRequest, streamRequest
            ).invoke(this)
        }
    }
}
