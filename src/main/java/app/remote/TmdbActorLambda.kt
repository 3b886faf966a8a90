package app.remote

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the TMDB person search ([PersonSearchLoader]) on the repository scope and returns its
 * job.
 */
class TmdbActorLambda(
    private val repository: SdkRepository,
    private val onError: (Throwable) -> Unit,
    private val onResult: (SearchActorTmdbModel) -> Unit
) : (String, String) -> Job {
    override fun invoke(tmdbApiKey: String, searchWord: String): Job {
        return repository.scope.launch {
            PersonSearchLoader(tmdbApiKey, searchWord, repository, onError, onResult).load(this)
        }
    }
}
