package scrape

import android.app.Activity
import android.webkit.JavascriptInterface
import app.http.RequestLauncher
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import com.dorvobex.imdbscrapper.ext.parseSeasonEpisodeTitle
import com.dorvobex.imdbscrapper.models.SearchSeriesModel
import org.jsoup.Jsoup

/** The IMDb page listing a series' episodes of one season. */
fun episodesPageUrl(seriesImdbId: String, seasonNumber: String): String =
    "https://www.imdb.com/title/$seriesImdbId/episodes/?season=$seasonNumber"

/**
 * What the episodes page sends through window.AndroidInterface.sendHtml: its HTML, in which the
 * episode titled "S<season>.E<episode> ∙ <title>" gives the episode's IMDb id (null when absent).
 */
class ScrapeJsInterface(
    private val context: Activity,
    private val apiCalling: RequestLauncher,
    private val seriesId: Int?,
    private val seasonNumber: String,
    private val episodeNumber: String,
    private val episodeImdbId: (String?) -> Unit,
) {
    @JavascriptInterface
    fun sendHtml(html: String) {
        val link = Jsoup.parse(html).select("a.ipc-title-link-wrapper").firstOrNull {
            val (season, episode, _) = PScrapper.extractTitles(it.select("div.ipc-title__text").text()).parseSeasonEpisodeTitle()
            season == seasonNumber && episode == episodeNumber
        }
        episodeImdbId(link?.attr("href").extractImdbIdFromTitle())
    }
}

/** The series search failed: look the series up on IMDb (when allowed) as a new series. */
class SeriesErrorCallback(
    private val scrapIfNotAvailable: Boolean, private val seriesName: String,
    private val apiCalling: RequestLauncher, private val context: Activity,
    private val seasonNumber: String, private val episodeNumber: String,
    private val episodeImdbId: (String) -> Unit,
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        PScrapper.findOrUploadEpisodeInnerScrapSeries(
            scrapIfNotAvailable, seriesName, apiCalling, context, seasonNumber, episodeNumber,
            episodeImdbId, true, SearchSeriesModel(title = seriesName)
        )
    }
}

/** The series' IMDb id (and backend id, else the model's) is known: scrape its episodes page. */
class SeriesScrapeCallback(
    private val context: Activity, private val seasonNumber: String,
    private val episodeNumber: String, private val apiCalling: RequestLauncher,
    private val episodeImdbId: (String) -> Unit, private val model: SearchSeriesModel,
) : (String?, Int?) -> Unit {
    override fun invoke(imdbId: String?, seriesId: Int?) {
        imdbId ?: return
        PScrapper.loadWebSeriesInWebView(
            context, seasonNumber, episodeNumber, apiCalling, episodesPageUrl(imdbId, seasonNumber),
            { it?.let(episodeImdbId) }, seriesId ?: model.id
        )
    }
}
