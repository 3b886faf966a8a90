/*
 * Looks up movies and series episodes on a remote backend by title and, when a title is absent,
 * fills it in from an OMDB JSON payload or by scraping. Each lookup posts a JSON body holding the
 * quoted title to a search endpoint, and the reply goes to success or error callback objects built
 * from the same arguments. Scraping runs on a Default-dispatcher coroutine, while page loading is
 * posted to the main looper because the WebView is created there. Records are created or updated
 * through the same launcher, and their replies only reach logging callbacks.
 */
package com.dorvobex.imdbscrapper

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView

import androidx.annotation.Keep

import com.google.gson.Gson
import com.dorvobex.imdbscrapper.ext.removeLeadingNumber
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import com.dorvobex.imdbscrapper.models.OMDBEpisode
import com.dorvobex.imdbscrapper.models.OMDBMovie
import com.dorvobex.imdbscrapper.models.SearchSeriesModel
import com.dorvobex.imdbscrapper.models.ext.toCreateEpisodeRequestBody
import com.dorvobex.imdbscrapper.models.ext.toCreateMovieRequestBody
import com.dorvobex.imdbscrapper.models.ext.toEpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.ext.toMovieCreateRequest
import com.dorvobex.imdbscrapper.web.AdvancedWebView

import app.http.ErrorLogger
import app.http.ErrorLoggerB
import app.http.ErrorLoggerC
import app.http.RequestLauncher
import app.http.SearchMovieParser
import app.http.SearchSeriesParser
import app.http.SuccessLogger
import app.http.SuccessLoggerB
import app.http.SuccessLoggerC

import imdb.scrape.scrapContent
import imdb.scrape.scrapMovie
import imdb.scrape.MovieSearchCallback
import scrape.ScrapeJsInterface
import imdb.scrape.SeriesCallback
import scrape.SeriesErrorCallback
import scrape.SeriesScrapeCallback
import imdb.scrape.TitleUploadCallback
import imdb.scrape.WebPageHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

@Keep
object PScrapper {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException;
     * findContentElement takes its list and start index as parameters rather than reading these
     * fields.
     */
    lateinit var newsHeadlines: Elements
    var startIndex = 0
    var endIndex = -1

    /**
     * Returns nothing to the caller, because the reply is handed only to the logger callbacks.
     */
    fun createMovieAPICall(apiCalling: RequestLauncher, movieCreateRequest: MovieCreateRequest) {
        apiCalling.launch(
            requestCode = 11111,
            urlString = "https://api.nocodebackend.com/create/movies?Instance=YOUR_INSTANCE_ID",
            body = movieCreateRequest.toCreateMovieRequestBody(),
            onSuccess = SuccessLogger,
            onError = ErrorLogger
        )
    }

    /**
     * The ^ anchor removes only a number at the very start, so "3. Dune" becomes "Dune" while
     * "Dune 2. Part" is unchanged.
     */
    fun extractTitles(input: String): String {
        val regexT = Regex("^\\d+\\.\\s")
        return regexT.replace(input, "")
    }

    /**
     * Returns the captured id, so "/title/tt1234567/" yields "tt1234567". Null input or a path
     * without the trailing slash yields null.
     */
    private fun extractTitleId(input: String?): String? {
        val regex = Regex("/title/(tt\\d+)/")
        val match = input?.let { regex.find(it) }
        return match?.groupValues?.get(1)
    }

    /**
     * Returns at once, and the WebView is built later on the main thread. Page scripts reach
     * ScrapeJsInterface under the name "AndroidInterface", which forwards the series, season and
     * episode values and the id callback.
     */
    fun loadWebSeriesInWebView(
        context: Activity,
        seasonNumber: String,
        episodeNumber: String,
        apiCalling: RequestLauncher,
        finalWebUrl: String,
        episodeImdbId: (String?) -> Unit,
        seriesId: Int?
    ) {
        Handler(Looper.getMainLooper()).post {
            val webView = AdvancedWebView(context)
            webView.setListener(context, WebPageHandler(webView))
            webView.addJavascriptInterface(
                ScrapeJsInterface(
                    context,
                    apiCalling,
                    seriesId,
                    seasonNumber,
                    episodeNumber,
                    episodeImdbId
                ),
                "AndroidInterface"
            )
            webView.setMixedContentAllowed(false)
            webView.setDesktopMode(true)
            webView.settings.allowFileAccess = false
            webView.loadUrl(finalWebUrl)
            webView.setPadding(0, 0, 0, 0)
            webView.setInitialScale(1)
            webView.settings.loadWithOverviewMode = false
            webView.settings.javaScriptEnabled = true
            webView.settings.builtInZoomControls = false
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            // setRendererPriorityPolicy exists only from API 26. With true as its second argument,
            // the bound priority is waived while the view is not visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webView.setRendererPriorityPolicy(
                    WebView.RENDERER_PRIORITY_BOUND, true
                )
            }
        }
    }

    /**
     * Walks the list recursively from startIndex and compares each item's h3 text, with its
     * leading number removed, to contentName ignoring case. On a match it returns the anchor, the
     * matched name and the rating text. Each miss adds a stack frame.
     */
    fun findContentElement(
        newsHeadlines: Elements, contentName: String, startIndex: Int,
    ): Triple<Element?, String?, String?> {
        var index = startIndex
        // Past the end, it returns the first item itself rather than an anchor, with an empty
        // rating. On an empty list, index 0 throws, so size 0 gives (null, contentName, "").
        if (index >= newsHeadlines.size) return try {
            Triple(newsHeadlines[0], contentName, "")
        } catch (e: Exception) {
            e.localizedMessage
            Triple(null, contentName, "")
        }

        val movieItem = newsHeadlines[index]
        val a = movieItem.select("a.ipc-title-link-wrapper").first()
        // Find the <h3> inside <a>
        val webMovieName = a?.selectFirst("h3.ipc-title__text")?.text()?.removeLeadingNumber()
        val imdbRating =
            a?.selectFirst("span.ipc-rating-star--rating")?.text()

        // A missing anchor or h3 makes webMovieName null, so the comparison is false and the
        // search moves on to the next item.
        return if (webMovieName?.equals(contentName, true) == true) {
            Triple(a, webMovieName, imdbRating)
        } else {
            findContentElement(newsHeadlines, contentName, index + 1)
        }
    }

    /**
     * Creates a fresh RequestLauncher for each call. SearchSeriesParser hands a successful reply
     * to SeriesCallback, and failures go to SeriesErrorCallback.
     */
    fun findOrUploadEpisode(
        context: Activity, seriesName: String, episodeName: String?, seasonNumber: String,
        episodeNumber: String, scrapIfNotAvailable: Boolean,
        episodeResponseOMDB: String?, episodeImdbId: (String) -> Unit,
    ) {
        val apiCalling = RequestLauncher()
        val seriesListResponse = SeriesCallback(
            apiCalling, episodeName, seasonNumber, episodeNumber,
            scrapIfNotAvailable, seriesName, context, episodeImdbId, episodeResponseOMDB
        )
        val onError = SeriesErrorCallback(
            scrapIfNotAvailable, seriesName, apiCalling, context, seasonNumber, episodeNumber,
            episodeImdbId
        )

        // JSONObject.quote escapes quotes and backslashes, so a series name that contains a "
        // still produces valid JSON.
        val bodyPayload = "{ \"title\" : ${JSONObject.quote(seriesName)} }"
        apiCalling.launch(
            requestCode = 11111,
            urlString = "https://api.nocodebackend.com/search/series?Instance=YOUR_INSTANCE_ID",
            body = bodyPayload,
            onSuccess = SearchSeriesParser(seriesListResponse),
            onError = onError
        )
    }

    /**
     * Does nothing when scrapIfNotAvailable is false. Otherwise SeriesScrapeCallback receives the
     * scrape result as the (String?, Int?) loadWebView function.
     */
    fun findOrUploadEpisodeInnerScrapSeries(
        scrapIfNotAvailable: Boolean,
        seriesName: String,
        apiCalling: RequestLauncher,
        context: Activity,
        seasonNumber: String,
        episodeNumber: String,
        episodeImdbId: (String) -> Unit, createSeries: Boolean,
        model: SearchSeriesModel
    ) {
        if (scrapIfNotAvailable) {
            scrapSeries(
                seriesName, createSeries, apiCalling, SeriesScrapeCallback(
                    context, seasonNumber, episodeNumber, apiCalling, episodeImdbId, model
                )
            )
        }
    }

    /**
     * Reuses the create-request conversion for updates and puts movieId in the path. It uses
     * request code 22222, where creates and searches use 11111.
     */
    fun updateMovieResponse(
        apiCalling: RequestLauncher, movieId: String, movieResponse: OMDBMovie,
    ) {
        val request = movieResponse.toMovieCreateRequest()
        apiCalling.launch(
            requestCode = 22222,
            urlString = "https://api.nocodebackend.com/update/movies/$movieId?Instance=YOUR_INSTANCE_ID",
            body = request.toCreateMovieRequestBody(),
            onSuccess = SuccessLoggerC,
            onError = ErrorLoggerC
        )
    }

    /**
     * seriesId goes into the converted request, so the updated episode is linked to that series,
     * or to none when it is null.
     */
    fun updateEpisodeResponse(
        apiCalling: RequestLauncher, episodeId: String, seriesId: Int?,
        movieResponse: OMDBEpisode, ) {
        val request = movieResponse.toEpisodeCreateRequest(seriesId)
        apiCalling.launch(
            requestCode = 22222,
            urlString = "https://api.nocodebackend.com/update/episodes/$episodeId?Instance=YOUR_INSTANCE_ID",
            body = request.toCreateEpisodeRequestBody(),
            onSuccess = SuccessLoggerB,
            onError = ErrorLoggerB
        )
    }

    private fun scrapSeries(
        seriesName: String, createSeries: Boolean, apiCalling: RequestLauncher,
        loadWebView: (String?, Int?) -> Unit,
    ) {
        // launch starts the coroutine by default, so the later start() has no effect. The scope is
        // not stored, which leaves the job with no handle for cancellation here.
        CoroutineScope(Dispatchers.Default).launch {
            scrapContent(seriesName, createSeries, apiCalling, loadWebView)
        }.start()
    }

    /**
     * Mirrors findOrUploadEpisode for movies, with MovieSearchCallback on success and
     * TitleUploadCallback on error.
     */
    fun findOrUploadMovie(
        movieName: String, scrapIfNotAvailable: Boolean, movieResponseOMDB: String?,
        movieImdbId: (String?) -> Unit,
    ) {
        val apiCalling = RequestLauncher()
        val movieListResponse = MovieSearchCallback(
            movieResponseOMDB, apiCalling, scrapIfNotAvailable, movieName,
            movieImdbId
        )
        val onError = TitleUploadCallback(
            movieResponseOMDB, apiCalling, scrapIfNotAvailable, movieName,
            movieImdbId
        )
        val bodyPayload = "{ \"title\" : ${JSONObject.quote(movieName)} }"
        apiCalling.launch(
            requestCode = 11111,
            urlString = "https://api.nocodebackend.com/search/movies?Instance=YOUR_INSTANCE_ID",
            body = bodyPayload,
            onSuccess = SearchMovieParser(movieListResponse),
            onError = onError
        )
    }

    fun findOrUploadMovieInnerScrapMovie(
        movieResponseOMDB: String?,
        apiCalling: RequestLauncher,
        scrapIfNotAvailable: Boolean,
        movieName: String,
        movieImdbId: (String?) -> Unit,
    ) {
        // The run branch would also execute if the let block returned null. createMovieAPICall
        // returns Unit, so scraping happens only when movieResponseOMDB is null and
        // scrapIfNotAvailable is true.
        movieResponseOMDB?.let {
            createMovieAPICall(
                apiCalling, Gson().fromJson(it, OMDBMovie::class.java).toMovieCreateRequest()
            )
        } ?: run {
            if (scrapIfNotAvailable) {
                scrapMovie(movieName, apiCalling, movieImdbId)
            }
        }
    }

    /**
     * The inner call passes (String, function, RequestLauncher), which does not fit this member's
     * parameter order, so it resolves to the imported imdb.scrape.scrapMovie instead of recursing.
     */
    private fun scrapMovie(
        movieName: String, apiCalling: RequestLauncher,
        movieImdbId: (String?) -> Unit,
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            scrapMovie(movieName, movieImdbId, apiCalling)
        }.start()
    }
}
