/*
 * When invoked, this task bumps the worker's shared startIndex and has the worker create the
 * episode at the updated index, passing level as seriesId.
 */
package app.scraper.episodes

import com.dorvobex.imdbscrapper.work.CreateEpisodeRecursiveApiWorker

class EpisodeRecurseTaskTwo(
    private val worker: CreateEpisodeRecursiveApiWorker,
    private val elements: org.jsoup.select.Elements,
    private val level: Int?,
) : () -> Unit {
    override fun invoke() {
        worker.startIndex++
        worker.createEpisodeAt(
            elements = elements,
            index = worker.startIndex,
            seriesId = level,
        )
    }
}
