/*
 * Flow body that runs the TMDB search for query as a blocking call. It emits the response
 * unchanged, whatever its status, and thrown exceptions propagate to the flow.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SearchTmdbFlow
    (private val repository: SdkRepository, private val query: String) :
    suspend (FlowCollector<Response<SearchTmdbModel>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<SearchTmdbModel>>) {
        val response = repository.psApiInterface.searchTmdb(query).execute()
        collector.emit(response)
    }
}
