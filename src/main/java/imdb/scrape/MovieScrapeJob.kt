/*
 * Searches IMDb among features and TV movies for the title and reports the id from the chosen card
 * to onImdbId. It then sends a movie create request built from the title, that id and the rating.
 */
package imdb.scrape

import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import app.http.RequestLauncher
import java.net.URLEncoder
import org.jsoup.Jsoup

internal suspend fun scrapMovie(
    title: String,
    onImdbId: (String?) -> Unit,
    client: RequestLauncher,
) {
    val query = URLEncoder.encode(title, "UTF-8")
    val doc = Jsoup.connect("https://www.imdb.com/search/title/?title=$query&title_type=feature,tv_movie")
        .header("Accept-Language", "en-US")
        .get()

    val cards = doc.select("div.ipc-metadata-list-summary-item__c")

    val (titleElement, _, imdbRating) = PScrapper.findContentElement(cards, title, 0)

    val imdbID = titleElement?.attr("href").extractImdbIdFromTitle()
    // The caller receives the id before the create request is started.
    onImdbId.invoke(imdbID)

    val request = MovieCreateRequest(
        original_title = title,
        imdb_id = imdbID,
        imdb_rating = imdbRating
    )
    PScrapper.createMovieAPICall(client, request)
}
