/*
 * Builds an OMDb lookup URL for either a series episode or a movie, then runs OmdbSearchFlow on
 * Dispatchers.IO and passes each emission to SearchOmdbCollector. Upstream failures go to onError,
 * and collection runs in the caller's context.
 */
package app.remote
import kotlinx.coroutines.flow.flow

import app.config2.PSConfigurations
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import java.net.URLEncoder

suspend fun CoroutineScope.searchOmdb(
    searchType: PSStreamType,
    apiKey: String,
    config: PSConfigurations,
    repository: SdkRepository,
    onError: (Throwable) -> Unit,
    onSuccess: (SearchOMDBModel) -> Unit
) {
    // Fill the OMDb query template for a series episode or a movie
    val getUrl = if (searchType == PSStreamType.SERIES) {
        // The replace calls bind to the query literal only, so the base host is prefixed
        // unchanged. That host comes from the iptv.omdb.url property or a built-in default.
        // Example: title The Office, season 2, episode 3 gives t=The+Office&season=2&episode=3,
        // because URLEncoder turns spaces into plus signs.
        System.getProperty("iptv.omdb.url", "http://www.omdbapi.com") + "/?apikey=omdb_api_key&t=omdb_search&season=omdb_season&episode=omdb_episode"
            .replace("omdb_api_key", apiKey)
            .replace("omdb_search", URLEncoder.encode(config.omdbSeriesTitle.toString(), "UTF-8"))
            .replace("omdb_season", config.omdbSeasonTitle.toString())
            .replace("omdb_episode", config.omdbEpisodeTitle.toString())
    } else {
        System.getProperty("iptv.omdb.url", "http://www.omdbapi.com") + "/?apikey=omdb_api_key&t=omdb_search&type=MOVIE"
            .replace("omdb_api_key", apiKey)
            .replace("omdb_search", URLEncoder.encode(config.omdbMovieTitle.toString(), "UTF-8"))
    }

    flow<Any?> { OmdbSearchFlow(repository, getUrl).collectTo(this) }
        .flowOn(Dispatchers.IO)
        .catch { error ->
            onError(error)
        }
        .collect(SearchOmdbCollector(onSuccess, this, onError))
}
