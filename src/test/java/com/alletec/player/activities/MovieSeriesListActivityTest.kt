/*
 * Opens MovieSeriesListActivity under Robolectric for the VOD stream type with the stub catalogue
 * loaded. It reads what the screen shows by collecting the text of every TextView under a view.
 * The test waits for the movie list to fill, checks the All category in the left grid and the
 * movie titles in order, then clicks the first movie and checks the details intent.
 */
package com.alletec.player.activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alletec.player.StartApp
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every test runs on a 960 by 540 dp landscape screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class MovieSeriesListActivityTest {
    /** MyApplication starts Koin for each test's application. */
    @After fun stop() = stopKoin()

    private fun open(type: String): MovieSeriesListActivity {
        StubCatalogue.load()
        val intent = Intent(RuntimeEnvironment.getApplication(), MovieSeriesListActivity::class.java).putExtra("STREAM_TYPE", type)
        return Robolectric.buildActivity(MovieSeriesListActivity::class.java, intent).setup().get()
    }

    /**
     * Walks the view tree depth first in child order, so the texts keep the order of their views.
     * A view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The movies of the panel's catalogue are listed under "All"; opening one starts its details with its id, extension and model. */
    @Test
    fun moviesShowTheCatalogueAndOpenTheDetails() {
        val activity = open("VOD")
        // The wait holds until the list has at least two children, matching the two titles
        // expected below.
        StubCatalogue.idleUntil { activity.binding.vgMovieList.childCount > 1 }
        // The count in All (2) matches the two movies listed.
        assertTrue(texts(activity.binding.leftGrid).contains("All (2)"))
        assertEquals(listOf("The Stub Heist", "Laugh Track"), texts(activity.binding.vgMovieList))
        activity.binding.vgMovieList.getChildAt(0).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MovieDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("1001", "mp4"), listOf(next.getStringExtra("MOVIE_ID"), next.getStringExtra("CONTAINER_EXTENSION_ID")))
        // The model is checked as JSON text, through its name field.
        assertTrue(next.getStringExtra("VOD_MODEL")!!.contains("\"name\":\"The Stub Heist\""))
    }
}
