/*
 * Searches TMDB people by name: it builds the search URL from a key and a query, fetches it on the
 * IO dispatcher, and hands the parsed model to onResult or any upstream failure to onError.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.net.URLEncoder

class PersonSearchLoader(
    private val apiKey: String,
    private val query: String,
    private val service: SdkRepository,
    private val onError: (Throwable) -> Unit,
    private val onResult: (SearchActorTmdbModel) -> Unit
) {
    /**
     * Both replace calls bind to the path literal before it is appended to the base, so a base set
     * through the iptv.tmdb.url property is never rewritten; URLEncoder turns "red fox" into
     * "red+fox".
     */
    suspend fun load(scope: CoroutineScope) {
        // Fill the key and the search text into the TMDB person search URL
        val url = System.getProperty("iptv.tmdb.url", "https://api.themoviedb.org") + "/3/search/person?api_key=tmdb_api_key&query=tmdb_search"
            .replace("tmdb_api_key", apiKey)
            .replace("tmdb_search", URLEncoder.encode(query, "UTF-8"))

        flow<Response<SearchActorTmdbModel>> { ActorSearchFlow(service, url)(this) }
            .flowOn(Dispatchers.IO)
            .catch { t -> onError(t) }
            .collect(SearchActorFlowCollector(onResult, scope, onError) as FlowCollector<Response<SearchActorTmdbModel>>)
    }
}
