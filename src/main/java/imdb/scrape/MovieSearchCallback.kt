/*
 * Handles movie search results. With a non-empty list it reports the id of the result whose title
 * matches. When OMDb JSON is present, it parses that JSON and sends it as an update for the
 * matched result's id. A null or empty list falls back to
 * PScrapper.findOrUploadMovieInnerScrapMovie with the same inputs.
 */
package imdb.scrape

import com.google.gson.Gson
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.imdbscrapper.models.OMDBMovie
import com.dorvobex.imdbscrapper.models.SearchMovieModel
import app.http.RequestLauncher

/**
 * createMissing is used only when the search returns nothing and the fallback runs.
 */
internal class MovieSearchCallback(
    private val omdbJson: String?,
    private val client: RequestLauncher,
    private val createMissing: Boolean,
    private val title: String,
    private val onImdbId: (String?) -> Unit,
) : (List<SearchMovieModel?>?) -> Unit {
    override fun invoke(moviesList: List<SearchMovieModel?>?) {
        if (!moviesList.isNullOrEmpty()) {
            // Case-sensitive exact match. With no match, onImdbId gets null and the update
            // is skipped.
            val searchedMovie = moviesList.firstOrNull { it?.title.equals(title) }
            onImdbId.invoke(searchedMovie?.imdb_id)
            // The update needs both a matched result and non-null JSON. Without either, only the
            // id callback runs.
            if (searchedMovie != null) omdbJson?.let {
                val response = Gson().fromJson(omdbJson, OMDBMovie::class.java)
                PScrapper.updateMovieResponse(
                    client,
                    searchedMovie?.id.toString(),
                    response,
                )
            }
            // Returning here stops a non-empty list from also reaching the fallback.
            return
        }
        PScrapper.findOrUploadMovieInnerScrapMovie(
            omdbJson,
            client,
            createMissing,
            title,
            onImdbId,
        )
    }
}
