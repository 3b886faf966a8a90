package app.remote

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.net.URLEncoder

/**
 * Searches TMDB for a title of the given stream type (movie or tv) and reports the answer through
 * onResult, failures through onError.
 */
class StreamTypeSearchCoroutine(
    private val apiKey: String,
    private val searchText: String,
    private val streamType: PSStreamType,
    private val service: SdkRepository,
    private val onError: (Throwable) -> Unit,
    private val onResult: (SearchTmdbModel) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fill the placeholders of the TMDB search URL template
        val url = System.getProperty("iptv.tmdb.url", "https://api.themoviedb.org") + "/3/search/stream_type?api_key=tmdb_api_key&query=tmdb_search"
            .replace("tmdb_api_key", apiKey)
            .replace("tmdb_search", URLEncoder.encode(searchText, "UTF-8"))
            .replace("stream_type", streamType.tmdbName)

        flow { SearchTmdbFlow(service, url)(this) }
            .flowOn(Dispatchers.IO)
            .catch { onError(it) }
            .collect(SearchTmdbCollector(onResult, scope, onError))
    }
}
