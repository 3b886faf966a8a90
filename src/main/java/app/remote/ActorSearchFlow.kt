/*
 * Runs a blocking actor search for the query through the SDK repository's interface. It emits the
 * single Response to the collector, whatever its status.
 */
package app.remote

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ActorSearchFlow(
    private val service: SdkRepository,
    private val query: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<SearchActorTmdbModel>>) {
        val response = service.psApiInterface.searchActor(query).execute()
        collector.emit(response)
    }
}
