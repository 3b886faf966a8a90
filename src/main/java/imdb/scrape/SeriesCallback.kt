package imdb.scrape

import android.app.Activity
import app.http.RequestLauncher
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.imdbscrapper.models.SearchSeriesModel
import scrape.episodesPageUrl

/**
 * The backend's series search answered: a series of that exact name with an IMDb id has its
 * episodes page scraped; otherwise the series is looked up on IMDb (created when not found).
 */
internal class SeriesCallback(
    private val apiCalling: RequestLauncher, private val episodeName: String?,
    private val seasonNumber: String, private val episodeNumber: String,
    private val scrapIfNotAvailable: Boolean, private val seriesName: String,
    private val context: Activity, private val episodeImdbId: (String) -> Unit,
    private val episodeResponseOMDB: String?,
) : (List<SearchSeriesModel?>?) -> Unit {
    override fun invoke(seriesList: List<SearchSeriesModel?>?) {
        val series = seriesList?.firstOrNull { it?.title == seriesName }
        val imdbId = series?.imdb_id
        if (imdbId != null) {
            PScrapper.loadWebSeriesInWebView(
                context, seasonNumber, episodeNumber, apiCalling, episodesPageUrl(imdbId, seasonNumber),
                { it?.let(episodeImdbId) }, series.id
            )
            return
        }
        PScrapper.findOrUploadEpisodeInnerScrapSeries(
            scrapIfNotAvailable, seriesName, apiCalling, context, seasonNumber, episodeNumber,
            episodeImdbId, series == null, series ?: SearchSeriesModel(title = seriesName)
        )
    }
}
