/*
 * Searches the IMDb title page for the given title across series, feature, episode, TV movie and
 * miniseries types, picks a result card and takes its IMDb id and rating. For a series it posts a
 * create request and reports the outcome through SeriesIdCallback or SeriesErrorCallback. Any
 * other title reports the id at once, with null as the second value.
 */
package imdb.scrape

import com.google.gson.Gson
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import app.http.CreatedResponseParser
import app.http.RequestLauncher
import java.net.URLEncoder
import org.jsoup.Jsoup

internal suspend fun scrapContent(
    title: String,
    isSeries: Boolean,
    client: RequestLauncher,
    onResult: (String?, Int?) -> Unit,
) {
    // URL-encoding keeps spaces, ampersands and other reserved characters in the title from
    // breaking the query string.
    val query = URLEncoder.encode(title, "UTF-8")
    val doc = Jsoup.connect("https://www.imdb.com/search/title/?title=$query&title_type=tv_series,feature,tv_episode,tv_movie,tv_miniseries")
        .header("Accept-Language", "en-US")
        .get()

    val cards = doc.select("div.ipc-metadata-list-summary-item__c")

    val (titleElement, _, imdbRating) = PScrapper.findContentElement(cards, title, 0)
    val imdbID = titleElement?.attr("href").extractImdbIdFromTitle()
    if (isSeries) {
        val gson = Gson()
        // Each value goes through Gson.toJson, so quotes in the title are escaped. A null id or
        // rating becomes the text "null" through toString.
        client.launch(
            11111,
            "https://api.nocodebackend.com/create/series?Instance=YOUR_INSTANCE_ID",
            "{\"title\" : ${gson.toJson(title)},\"imdb_id\" : ${gson.toJson(imdbID.toString())},\"imdb_rating\" : ${gson.toJson(imdbRating.toString())}}",
            CreatedResponseParser(
                SeriesIdCallback(
                    onResult, imdbID
                )
            ),
            SeriesErrorCallback(onResult, imdbID),
        )
    } else {
        onResult.invoke(imdbID, null)
    }

}
