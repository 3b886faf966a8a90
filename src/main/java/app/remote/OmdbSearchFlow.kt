/*
 * Runs the OMDB search for a query synchronously and emits the single typed SearchOMDBModel
 * response; a network failure throws out of collectTo instead.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class OmdbSearchFlow(
    private val service: SdkRepository,
    private val query: String
) {
    suspend fun collectTo(collector: FlowCollector<Response<SearchOMDBModel>>) {
        val response = service.psApiInterface.searchOmdb(query).execute()
        collector.emit(response)
    }
}
