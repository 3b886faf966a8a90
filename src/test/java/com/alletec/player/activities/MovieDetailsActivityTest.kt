/*
 * Opens MovieDetailsActivity under Robolectric with the extras a movie list passes and a Vod
 * serialised by Gson, against the catalogue that StubCatalogue loads. The test waits for mediaInfo
 * and checks that the title is among the visible texts. It then clicks the play control and checks
 * that the PlayerActivity started carries the panel's movie URL, built from the login, the stream
 * id and the extension.
 */
package com.alletec.player.activities

import android.content.Intent
import com.alletec.player.StartApp
import com.alletec.player.models.PlayerModel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.google.gson.Gson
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
class MovieDetailsActivityTest {
    /** MyApplication starts Koin for each test's application. */
    @After fun stop() = stopKoin()

    /** The details of a movie of the panel's catalogue are shown, and play starts the player with the movie's stream URL. */
    @Test
    fun showsTheMovieAndPlaysItsStream() {
        StubCatalogue.load()
        // Only the fields the screen is checked on are set. The intent's MOVIE_ID and
        // CONTAINER_EXTENSION_ID repeat the model's id and extension.
        val vod = Vod(streamId = "1001", name = "The Stub Heist", containerExtension = "mp4", streamType = "movie", categoryId = "10")
        val intent = Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity::class.java)
            .putExtra("MOVIE_ID", "1001").putExtra("CONTAINER_EXTENSION_ID", "mp4").putExtra("USER_AGENT", "")
            .putExtra("STREAM_TYPE", "movie").putExtra("VOD_MODEL", Gson().toJson(vod))
        val activity = Robolectric.buildActivity(MovieDetailsActivity::class.java, intent).setup().get()
        StubCatalogue.idleUntil { activity.mediaInfo != null }
        assertTrue(StartApp.visibleTexts(activity).contains("The Stub Heist"))
        (MovieDetailsActivity::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }.invoke(activity) as app.ui.binding.PlayerLayoutBinding2).subtitleText.performClick()
        // The player is started through the application, so the started intent is read from the
        // application's shadow.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        val model = next.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!
        // The URL follows base/movie/user/password/id.extension, which here is demo, demo, 1001
        // and mp4.
        assertEquals("${StubCatalogue.panel.base}/movie/demo/demo/1001.mp4", model.media_url)
    }
}
