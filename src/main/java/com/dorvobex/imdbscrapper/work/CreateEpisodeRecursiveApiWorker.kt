/*
 * Runs as a WorkManager job that reads a JSON array of HTML fragments from a file, turns each
 * fragment into a Jsoup element and posts an episode create request for one element per
 * createEpisodeAt call. doWork reads seriesId, the file path and startIndex from the input data,
 * builds the element list and RequestLauncher, then makes the first call. apiCalling must be set
 * before createEpisodeAt runs. The success and error callbacks receive this worker, the element
 * list and the series id, so moving on to later elements rests with them.
 */
package com.dorvobex.imdbscrapper.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import com.dorvobex.imdbscrapper.ext.parseSeasonEpisodeTitle
import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.ext.toCreateEpisodeRequestBody
import app.scraper.episodes.EpisodeRecurseTaskTwo
import app.scraper.episodes.EpisodeRecurseTaskOne
import app.http.ErrorNotifier
import app.http.RequestLauncher
import app.http.SuccessNotifier
import java.io.File
import org.json.JSONArray
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class CreateEpisodeRecursiveApiWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    lateinit var apiCalling: RequestLauncher
    var startIndex: Int = 0
    var seriesId: Int = 0

    /**
     * An index at or past the list size returns without sending anything, which is where a chain
     * of calls stops.
     */
    fun createEpisodeAt(elements: Elements, index: Int, seriesId: Int?) {
        if (index >= elements.size) {
            return
        }
        val episodeElement = elements[index]
        // Takes the href of the first title link; if no link matches, extractImdbIdFromTitle gets
        // a null receiver.
        val imdbId =
            (
                episodeElement.select("a.ipc-title-link-wrapper").first()?.attr("href")
            ).extractImdbIdFromTitle()
        var titleInfoRaw = episodeElement.select("div.ipc-title__text").text()
        // Strips a leading list number such as "3. " before the text is split into season, episode
        // and title.
        val (season, episode, title) =
            (titleInfoRaw.replace("^\\d+\\.\\s".toRegex(), "")).parseSeasonEpisodeTitle()
        val html = episodeElement.toString()
        val episodeRequest = EpisodeCreateRequest(
            episode_number = episode,
            imdb_id = imdbId,
            season_number = season,
            series_id = seriesId,
            title = title
        )

        val episodeUrl = "https://api.nocodebackend.com/create/episodes?Instance=YOUR_INSTANCE_ID"

        val successEpisode = EpisodeRecurseTaskOne(
            this,
            elements,
            seriesId
        )
        val errorEpisodes = EpisodeRecurseTaskTwo(
            this,
            elements,
            seriesId
        )
        apiCalling.launch(
            11111,
            episodeUrl,
            episodeRequest.toCreateEpisodeRequestBody(),
            SuccessNotifier(successEpisode),
            ErrorNotifier(errorEpisodes)
        )
    }


    override fun doWork(): Result {
        // Retrieve the Html string file path from the input data
        seriesId = inputData.getInt("seriesId", 1)
        val htmlFilePath = inputData.getString("filePath") ?: return Result.failure()
        // startIndex defaults to 1, so without that input the element at index 0 is never posted.
        startIndex = inputData.getInt("startIndex", 1)
        var endIndex = inputData.getInt("endIndex", 1)
        // Read the Html string from the file
        val htmlFile = File(htmlFilePath)
        if (!htmlFile.exists()) {
            return Result.failure()
        }

        val htmlString = htmlFile.readText()

        // The file must hold a JSON array of HTML strings; for each one, only the first child
        // element of the parsed body is kept.
        val jsonArray = JSONArray(htmlString)
        val elements = Elements()
        for (jsonIndex in 0 until jsonArray.length()) {
            val doc: Document = Jsoup.parse(jsonArray.getString(jsonIndex))
            elements.add(doc.body().child(0))
        }
        apiCalling = RequestLauncher()

        // Exceptions thrown while building or launching the first request turn into a retry rather
        // than a failure.
        return try {
            createEpisodeAt(elements, startIndex, seriesId)
            Result.success()
        } catch (e: Exception) {
            val errorMessage = "Error during API calls: ${e.message}"
            Result.retry()
        }
    }

}
