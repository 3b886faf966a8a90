/*
 * Plays streams from a stub panel, run as a Python process on a fixed local port, through
 * PlayerActivity under Robolectric. Tests use a plain Application unless one sets MyApplication.
 * play opens the activity with a PlayerModel and polls the player until it errors, becomes ready
 * or ends, then returns the activity and any error. The tests check the title, the media URI, an
 * HTTP refusal, the tracks and subtitles dialogs, and handing the stream to an outside app. The
 * companion starts the panel process once before the tests and destroys it afterwards, and holds
 * the stub backend that serves the subtitle search and look-up URLs.
 */
package com.alletec.player.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.C
import com.dorvobex.iptv.lite.R
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import app.remote.StubBackend
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import org.junit.ClassRule
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import com.alletec.player.models.PlayerModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.Socket
import java.time.Duration

/**
 * With a plain Application, MyApplication's start-up runs only in the one test that sets it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerActivityTest {
    private fun play(url: String): Pair<PlayerActivity, PlaybackException?> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("PLAYER_MODEL", PlayerModel(media_name = "The Stub Heist", media_url = url, user_agent = "IPTV/1.0"))
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        // The activity creates its player during setup, so the !! fails the test if none was
        // built.
        val player = activity.player!!
        // Polls at most 100 times. Each round sleeps 50 ms and advances the looper by 50 ms, which
        // is roughly five seconds of wall time in all. When the polls run out, the state reached
        // is returned, and the caller's checks decide.
        repeat(100) {
            // An error, READY or ENDED ends the wait at once. A refused request from the panel
            // surfaces as playerError.
            if (player.playerError != null || player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED) return activity to player.playerError
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return activity to player.playerError
    }

    /** A movie opened from the panel's catalogue is fetched from the panel with the login in its URL; a wrong login is refused there. */
    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun playsTheStreamTheDetailScreenHandsOver() {
        val (activity, error) = play("http://127.0.0.1:$port/movie/demo/demo/1001.mp4")
        assertEquals("The Stub Heist", activity.binding.titleText.text.toString())
        assertEquals("http://127.0.0.1:$port/movie/demo/demo/1001.mp4", activity.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Any error other than a bad HTTP response code is allowed, so this check covers the panel
        // serving the file, not decoding it.
        assertTrue("no HTTP failure: $error", error?.cause !is HttpDataSource.InvalidResponseCodeException)
        // A state other than buffering means play reached READY or ENDED, or failed, within the
        // polls.
        assertNotEquals(Player.STATE_BUFFERING, activity.player!!.playbackState)

        val (_, refused) = play("http://127.0.0.1:$port/movie/demo/wrong/1001.mp4")
        // The refusal must surface with an InvalidResponseCodeException as its cause and status
        // 401. Any other cause fails the cast.
        assertEquals(401, (refused?.cause as HttpDataSource.InvalidResponseCodeException).responseCode)
    }

    /** The tracks control lists the stream's tracks (the panel's English subtitles); the one picked is what the player selects. */
    @Test
    fun picksATrackFromTheTracksControl() {
        val (activity, _) = play("http://127.0.0.1:$port/movie/demo/demo/1001.mp4")
        // Clicking the tracks icon opens a dialog, and idling the looper lets it show before it is
        // read.
        activity.requireViewById<View>(R.id.tracksIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.requireViewById<ViewGroup>(R.id.track_selection_view).let { v -> (0 until v.childCount).map { v.getChildAt(it) as TextView } }
        // None and Auto come before the stream's one text track, so the English row sits at index
        // 2.
        assertEquals(listOf("None", "Auto", "English"), rows.map { it.text.toString() })
        rows[2].performClick()
        dialog.requireViewById<View>(R.id.track_selection_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The text renderer is found by its type instead of by a fixed index.
        val text = (0 until activity.player!!.rendererCount).first { activity.player!!.getRendererType(it) == C.TRACK_TYPE_TEXT }
        val info = activity.trackSelector.currentMappedTrackInfo!!
        // The override for that renderer's track groups must pick group 0.
        assertEquals(0, activity.trackSelector.parameters.getSelectionOverride(text, info.getTrackGroups(text))?.groupIndex)
    }

    /** The subtitles control: the movie's subtitles from the look-up (the stub backend, by the OMDb and search URL settings); the one picked plays with the stream. */
    @Test
    @Config(application = MyApplication::class)
    fun downloadsTheSubtitlesPickedFromTheSubtitlesControl() {
        // The subtitle-search and look-up URLs are set as system properties pointing at the
        // backend. The finally block clears them, so they do not outlast this test.
        val settings = mapOf(OpenSubtitlesUrl.SEARCH_URL_PROPERTY to backend.base + "opensubtitles/search",
            "iptv.omdb.url" to backend.base + "omdb")
        settings.forEach { (k, v) -> System.setProperty(k, v) }
        try {
            val (activity, _) = play("http://127.0.0.1:$port/movie/demo/demo/1001.mp4")
            activity.requireViewById<View>(R.id.subtitlesIcon).performClick()
            // The subtitles dialog shows only after the look-ups answer, so the wait holds until
            // the latest dialog is an AlertDialog.
            StubCatalogue.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            assertEquals(listOf("English - The.Stub.Heist.eng.srt", "French - The.Stub.Heist.fre.srt"), (0 until list.count).map { list.adapter.getItem(it).toString() })
            // Position 1 is the French entry. performItemClick with a null view still calls the
            // list's item listener.
            list.performItemClick(null, 1, 1)
            val player = activity.player!!
            // The wait ends once the current media item has a subtitle configuration.
            assertTrue(StubCatalogue.idleUntil { player.currentMediaItem!!.localConfiguration!!.subtitleConfigurations.isNotEmpty() })
            val file = File(player.currentMediaItem!!.localConfiguration!!.subtitleConfigurations[0].uri.path!!)
            // The subtitle URI is a local file path, and its text must come from the French file
            // picked.
            assertTrue(file.readText().contains("On y va"))
        } finally {
            settings.keys.forEach { System.clearProperty(it) }
        }
    }

    /** A player the settings chose that is not built in: the stream goes to that app (ACTION_VIEW) and the screen closes. */
    @Test
    fun handsTheStreamToTheOutsidePlayerTheSettingsChose() {
        val url = "http://127.0.0.1:$port/movie/demo/demo/1001.mp4"
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("PLAYER_MODEL", PlayerModel(media_name = "The Stub Heist", media_url = url, what = "org.videolan.vlc"))
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        // The started intent must carry ACTION_VIEW, that package and the stream URL as its data,
        // and the activity must be finishing.
        assertEquals(listOf(Intent.ACTION_VIEW, "org.videolan.vlc", url), listOf(started.action, started.`package`, started.dataString))
        assertTrue(activity.isFinishing)
    }

    companion object {
        /**
         * The panel process listens on this fixed port, and the URLs in the tests repeat it.
         */
        private const val port = 18191
        /**
         * Set by startPanel before any test runs.
         */
        private lateinit var panel: Process

        @get:ClassRule @JvmStatic val backend = StubBackend()

        @BeforeClass @JvmStatic
        fun startPanel() {
            // Climbs up from the working directory until it finds stubs/panel/panel.py, so the
            // process starts from the directory that holds the stubs.
            var root = File("").absoluteFile
            while (!File(root, "stubs/panel/panel.py").exists()) root = root.parentFile
            // The panel accepts the demo/demo login, and its output goes to a log file under
            // target.
            panel = ProcessBuilder("python3", "stubs/panel/panel.py", "--port", "$port", "--user", "demo", "--password", "demo")
                .directory(root).redirectErrorStream(true).redirectOutput(File(root, "target/panel-player-test.log")).start()
            // Tries to connect up to 100 times, 100 ms apart, and returns at the first connection
            // that succeeds.
            repeat(100) { if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return; Thread.sleep(100) }
        }

        /**
         * Destroys the panel process after the last test.
         */
        @AfterClass @JvmStatic
        fun stopPanel() { panel.destroy() }
    }
}
