package app.remote

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the OMDb look-up ([searchOmdb]) of the titles in config on the repository scope and
 * returns its job.
 */
class OmdbStreamLambda(
    private val repository: SdkRepository,
    private val config: PSConfigurations,
    private val onError: (Throwable) -> Unit,
    private val onResult: (SearchOMDBModel) -> Unit
) : (String, PSStreamType) -> Job {
    override fun invoke(omdbApiKey: String, streamType: PSStreamType): Job {
        return repository.scope.launch {
            searchOmdb(streamType, omdbApiKey, config, repository, onError, onResult)
        }
    }
}
