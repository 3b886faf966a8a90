/*
 * Reruns PScrapper.findOrUploadMovieInnerScrapMovie with the JSON, client, flag, title and
 * callback it was built with, whatever string it is invoked with.
 */
package imdb.scrape

import com.dorvobex.imdbscrapper.PScrapper
import app.http.RequestLauncher

internal class TitleUploadCallback(
    private val omdbJson: String?,
    private val client: RequestLauncher,
    private val createMissing: Boolean,
    private val title: String,
    private val onResult: (String?) -> Unit,
) : (String?) -> Unit {

    /**
     * p1 is discarded, so the retry depends only on the constructor values.
     */
    override fun invoke(p1: String?) {
        PScrapper.findOrUploadMovieInnerScrapMovie(
            omdbJson,
            client,
            createMissing,
            title,
            onResult,
        )
    }
}
