/*
 * Builds a TMDB detail URL for one id and stream type, then fetches it with FetchTmdbModel on the
 * IO dispatcher. Results reach onResult through TmdbCollector, and transform receives any
 * exception thrown while fetching.
 */
package app.remote

import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamTypeFetcher(
    private val apiKey: String,
    private val tmdbId: String,
    private val streamType: PSStreamType,
    private val service: SdkRepository,
    private val transform: (Throwable) -> Unit,
    private val onResult: (Any) -> Unit,
) {
    /**
     * The replace calls bind to the path literal only, not to the base taken from the
     * iptv.tmdb.url property. For example, key k, id 42 and a tmdbName of movie give the base
     * followed by /3/movie/42?api_key=k&append_to_response=videos,images,credits.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Fill the placeholders of the TMDB URL template
        val url = System.getProperty("iptv.tmdb.url", "https://api.themoviedb.org") + "/3/stream_type/tmdb_id?api_key=tmdb_api_key&append_to_response=videos,images,credits"
            .replace("tmdb_api_key", apiKey)
            .replace("tmdb_id", tmdbId)
            .replace("stream_type", streamType.tmdbName)

        flow { FetchTmdbModel(service, url).fetch(this) }
            .flowOn(Dispatchers.IO)
            .catch { transform(it) }
            .collect(TmdbCollector(onResult, scope, transform))
    }
}
