/*
 * A three-argument function object that launches StreamTypeFetcher on the SdkRepository's scope
 * for a tmdbApiKey, an id and a stream type. It returns the Job so callers can cancel or join it.
 * Both handlers are stored as untyped Function1 and cast back to typed lambdas at launch.
 */
package app.remote

import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.FetchDataErrorHandler
import com.dorvobex.purplesdk.sdkrequest.requests.TmdbResultHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TmdbStreamLauncher(
    private val repository: SdkRepository,
    errorHandler: FetchDataErrorHandler,
    resultHandler: TmdbResultHandler
) : (String, String, PSStreamType) -> Job {
    /**
     * The casts at launch are unchecked, so each handler must accept the argument type
     * StreamTypeFetcher passes it.
     */
    private val errorCallback: Function1<*, *> = errorHandler
    private val resultCallback: Function1<*, *> = resultHandler
    override fun invoke(
        tmdbApiKey: String,
        tmdbId: String,
        streamType: PSStreamType
    ): Job {
        return repository.scope.launch {
            StreamTypeFetcher(tmdbApiKey, tmdbId, streamType, repository, errorCallback as (Throwable) -> Unit, resultCallback as (Any) -> Unit)(this)
        }
    }
}
