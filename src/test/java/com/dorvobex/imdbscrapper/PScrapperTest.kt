package com.dorvobex.imdbscrapper

import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PScrapperTest {
    private fun card(id: String, title: String, rating: String) = """
        <div class="ipc-metadata-list-summary-item__c"><a class="ipc-title-link-wrapper" href="/title/$id/?ref_=sr_t_1">
        <h3 class="ipc-title__text">$title</h3><span class="ipc-rating-star--rating">$rating</span></a></div>"""

    /** A stub search page: the card whose title matches (numbering and case aside) gives the id and rating. */
    @Test
    fun findsTheTitleOnASearchPage() {
        val page = Jsoup.parse("<html><body>" + card("tt0000001", "1. Inception Returns", "6.1") +
            card("tt1375666", "2. Inception", "8.8") + "</body></html>")
        val cards = page.select("div.ipc-metadata-list-summary-item__c")

        val (link, name, rating) = PScrapper.findContentElement(cards, "inception", 0)
        assertEquals(Triple("tt1375666", "Inception", "8.8"), Triple(link?.attr("href").extractImdbIdFromTitle(), name, rating))

        // No match: the first card comes back with the searched name and no rating.
        val (first, asked, none) = PScrapper.findContentElement(cards, "Memento", 0)
        assertEquals(Triple("tt0000001", "Memento", ""), Triple(first?.selectFirst("a")?.attr("href").extractImdbIdFromTitle(), asked, none))
    }
}
