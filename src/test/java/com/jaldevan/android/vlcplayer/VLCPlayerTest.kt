/*
 * Checks VLCPlayer's static helpers, which turn headers into VLC options and format times, and how
 * onEvent turns MediaPlayer events into listener calls and view changes. playerWithControls builds
 * a player on the Robolectric application, attaches a Recorder that logs each callback as a string
 * in call order, and runs initPlayer so the controller views exist. Events are fed straight into
 * onEvent, so no media is ever played.
 */
package com.jaldevan.android.vlcplayer

import android.app.Application
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.videolan.libvlc.MediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VLCPlayerTest {

    /**
     * For TimeChanged and LengthChanged, arg carries milliseconds; a time of 65_000 shows as
     * "1:05".
     */
    private class Event(type: Int, arg: Long = 0) : MediaPlayer.Event(type, arg)

    /**
     * Durations are dropped and only the formatted text is kept, so assertions compare what the
     * player displays.
     */
    private class Recorder : VLCPlayer.VlcEventChangeListener {
        val calls = ArrayList<String>()
        override fun RunningTime(s: String?, duration: Long) { calls += "running $s" }
        override fun TotalTime(s: String?, duration: Long) { calls += "total $s" }
        override fun onHideController() { calls += "hide" }
        override fun onStarted() { calls += "started" }
        override fun onStopped() { calls += "stopped" }
        override fun onEndReached() { calls += "end" }
        override fun onPausePlaying() { calls += "paused" }
        override fun onPlaying(vararg objects: Any?) { calls += "playing" }
        override fun onVOut() { calls += "vout" }
        override fun onNext() { calls += "next" }
        override fun onPrevious() { calls += "previous" }
        override fun onSwitchPlayer() { calls += "switch" }
        override fun onExit(result: Boolean?) { calls += "exit $result" }
    }

    private fun playerWithControls(listener: VLCPlayer.VlcEventChangeListener) =
        VLCPlayer(RuntimeEnvironment.getApplication()).apply {
            vlcEventChangeListener = listener
            // The tests read controllerBinding with !!, so they rely on this initPlayer call
            // having created it.
            initPlayer(this, null, true)
        }

    @Test
    fun headersBecomeVlcHttpOptions() {
        // Only user-agent and Referer become options, Referer as ":http-referrer"; X-Token is
        // dropped, and null headers give an empty list.
        val options = VLCPlayer.mediaOptions(
            linkedMapOf("user-agent" to "IPTV/1.0", "Referer" to "http://panel.example/", "X-Token" to "t")
        )
        assertEquals(listOf(":http-user-agent=IPTV/1.0", ":http-referrer=http://panel.example/"), options)
        assertEquals(emptyList<String>(), VLCPlayer.mediaOptions(null))
    }

    @Test
    fun timesShowHoursOnlyFromAnHourOn() {
        // 5_999 ms truncates to 5 s, giving "0:05"; 3_599_000 ms is 59:59 with no hour field;
        // 3_661_000 ms is 1 h 1 m 1 s, giving "1:01:01".
        assertEquals("0:05", VLCPlayer.formatTime(5_999))
        assertEquals("59:59", VLCPlayer.formatTime(3_599_000))
        assertEquals("1:01:01", VLCPlayer.formatTime(3_661_000))
    }

    @Test
    fun playerEventsReachTheListener() {
        val recorder = Recorder()
        val player = playerWithControls(recorder)

        // Only the first Playing adds "started" ahead of "playing"; the Paused and second Playing
        // add just "paused" and "playing".
        player.onEvent(Event(MediaPlayer.Event.Playing))
        player.onEvent(Event(MediaPlayer.Event.Paused))
        player.onEvent(Event(MediaPlayer.Event.Playing))
        player.onEvent(Event(MediaPlayer.Event.TimeChanged, 65_000))
        player.onEvent(Event(MediaPlayer.Event.LengthChanged, 600_000))
        player.onEvent(Event(MediaPlayer.Event.EndReached))
        // The next button reports "next" and the back button reports onExit(true), and after these
        // events the duration label reads "10:00" and the progress bar is hidden.
        player.controllerBinding!!.btnNext.performClick()
        player.controllerBinding!!.btnBackVlc.performClick()

        assertEquals(listOf("started", "playing", "paused", "playing", "running 1:05", "total 10:00", "end",
            "next", "exit true"), recorder.calls)
        assertEquals("10:00", player.controllerBinding!!.seekDuration.text.toString())
        assertEquals(View.GONE, player.surfaceBinding.progressBar123.visibility)
    }

    @Test
    fun theSeekBarFollowsThePlayback() {
        val player = playerWithControls(Recorder())
        // With a 600_000 ms length, a time of 65_000 ms gives progress 65, the position in whole
        // seconds rather than a share of the length.
        player.onEvent(Event(MediaPlayer.Event.LengthChanged, 600_000))
        player.onEvent(Event(MediaPlayer.Event.TimeChanged, 65_000))
        assertEquals(65, player.controllerBinding!!.seekbar.progress)
    }

    @Test
    fun liveContentHasNoLengthAndErrorsShowTheirText() {
        val recorder = Recorder()
        val player = playerWithControls(recorder)
        // In live mode the LengthChanged produces no "total" call and hides the seek bar, and the
        // error shows its text view; the listener gets no call at all.
        player.setLiveContent(true)

        player.onEvent(Event(MediaPlayer.Event.LengthChanged, 600_000))
        player.onEvent(Event(MediaPlayer.Event.EncounteredError))

        assertEquals(emptyList<String>(), recorder.calls)
        assertEquals(View.GONE, player.controllerBinding!!.seekbar.visibility)
        assertEquals(View.VISIBLE, player.surfaceBinding.textError.visibility)
    }
}
