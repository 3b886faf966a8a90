/*
 * A task that increments the worker's shared startIndex and then asks the worker to create the
 * episode at that new index, passing level as seriesId.
 */
package app.scraper.episodes

import com.dorvobex.imdbscrapper.work.CreateEpisodeRecursiveApiWorker

class EpisodeRecurseTaskOne(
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
