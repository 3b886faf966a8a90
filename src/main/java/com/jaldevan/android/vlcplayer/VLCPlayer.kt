package com.jaldevan.android.vlcplayer

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jaldevan.android.vlcplayer.databinding.LayoutSurfaceBinding
import com.jaldevan.android.vlcplayer.databinding.PlayerControllerVlcBinding
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IMedia
import java.util.Locale

/**
 * A libVLC player view: layout_surface (video and subtitle surfaces, buffering spinner, error
 * text) and, when asked for, the player_controller_vlc controls on top. The screens build it once
 * with initPlayer, then hand it a stream with setSource; what happens is reported through
 * vlcEventChangeListener.
 */
class VLCPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MediaPlayer.EventListener {

    interface VlcEventChangeListener {
        fun RunningTime(s: String?, duration: Long)
        fun TotalTime(s: String?, duration: Long)
        fun onHideController()
        fun onStarted()
        fun onStopped()
        fun onEndReached()
        fun onPausePlaying()
        fun onPlaying(vararg objects: Any?)
        fun onVOut()
        fun onNext()
        fun onPrevious()
        fun onSwitchPlayer()
        fun onExit(result: Boolean?)
    }

    var vlcEventChangeListener: VlcEventChangeListener? = null

    val surfaceBinding: LayoutSurfaceBinding =
        LayoutSurfaceBinding.inflate(LayoutInflater.from(context), this, true)
    var controllerBinding: PlayerControllerVlcBinding? = null
        private set

    private var libVLC: LibVLC? = null
    private var mediaPlayer: MediaPlayer? = null
    private var isLive = false
    private var started = false

    /**
     * Creates the native player with [options] (libVLC's defaults when null) and binds it to the
     * surfaces of [videoView], which is normally this view itself. [showController] adds the
     * on-screen controls.
     */
    fun initPlayer(videoView: VLCPlayer, options: List<String>?, showController: Boolean) {
        if (showController && controllerBinding == null) {
            controllerBinding = PlayerControllerVlcBinding.inflate(LayoutInflater.from(context), this, true)
                .also { bindController(it) }
        }
        if (!NATIVE_AVAILABLE) return
        val vlc = if (options == null) LibVLC(context) else LibVLC(context, options)
        libVLC = vlc
        mediaPlayer = MediaPlayer(vlc).apply {
            vlcVout.setVideoView(videoView.surfaceBinding.surfaceView)
            vlcVout.setSubtitlesView(videoView.surfaceBinding.subtitleSurface)
            vlcVout.attachViews()
            vlcVout.setWindowSize(videoView.width, videoView.height)
            setEventListener(this@VLCPlayer)
        }
        // VLC scales the picture to the window size it was last told.
        videoView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            mediaPlayer?.vlcVout?.setWindowSize(view.width, view.height)
        }
    }

    /** Live streams have no length: the controls then hide the seek bar and the times. */
    fun setLiveContent(live: Boolean) {
        isLive = live
        controllerBinding?.let {
            val visibility = if (live) View.GONE else View.VISIBLE
            it.seekbar.visibility = visibility
            it.seekPosition.visibility = visibility
            it.seekDuration.visibility = visibility
        }
    }

    /** Plays [uri], sending what of [headers] VLC can send, with [subtitleUrl] as a subtitle track. */
    fun setSource(uri: Uri, headers: Map<String, String>?, subtitleUrl: String?) {
        started = false
        surfaceBinding.textError.visibility = View.GONE
        surfaceBinding.progressBar123.visibility = View.VISIBLE
        val player = mediaPlayer ?: return
        val media = Media(libVLC, uri)
        mediaOptions(headers).forEach { media.addOption(it) }
        if (!subtitleUrl.isNullOrEmpty()) {
            media.addSlave(IMedia.Slave(IMedia.Slave.Type.Subtitle, 4, subtitleUrl))
        }
        player.stop()
        player.media = media
        media.release()
        player.play()
    }

    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    fun stop() {
        mediaPlayer?.stop()
    }

    /** Drops the current stream and clears the spinner and error left from it. */
    fun reset() {
        mediaPlayer?.media = null
        started = false
        surfaceBinding.progressBar123.visibility = View.GONE
        surfaceBinding.textError.visibility = View.GONE
    }

    fun release() {
        mediaPlayer?.let {
            it.setEventListener(null)
            it.stop()
            it.vlcVout.detachViews()
            it.release()
        }
        libVLC?.release()
        mediaPlayer = null
        libVLC = null
    }

    fun disableVolume() {
        mediaPlayer?.volume = 0
    }

    fun enableVolume() {
        mediaPlayer?.volume = 100
    }

    /** [hide] true hides the picture and mutes; false shows it and brings the sound back. */
    fun hideShowPlayer(hide: Boolean) {
        surfaceBinding.surfaceView.visibility = if (hide) View.INVISIBLE else View.VISIBLE
        if (hide) disableVolume() else enableVolume()
    }

    override fun onEvent(event: MediaPlayer.Event) {
        val listener = vlcEventChangeListener
        when (event.type) {
            MediaPlayer.Event.Buffering -> surfaceBinding.progressBar123.visibility =
                if (event.buffering < 100f) View.VISIBLE else View.GONE
            MediaPlayer.Event.Playing -> {
                surfaceBinding.progressBar123.visibility = View.GONE
                controllerBinding?.btnPlayPause?.isSelected = true
                if (!started) {
                    started = true
                    listener?.onStarted()
                }
                listener?.onPlaying()
            }
            MediaPlayer.Event.Paused -> {
                controllerBinding?.btnPlayPause?.isSelected = false
                listener?.onPausePlaying()
            }
            MediaPlayer.Event.Stopped -> listener?.onStopped()
            MediaPlayer.Event.EndReached -> listener?.onEndReached()
            MediaPlayer.Event.Vout -> {
                surfaceBinding.progressBar123.visibility = View.GONE
                listener?.onVOut()
            }
            MediaPlayer.Event.EncounteredError -> {
                surfaceBinding.progressBar123.visibility = View.GONE
                surfaceBinding.textError.visibility = View.VISIBLE
            }
            MediaPlayer.Event.TimeChanged -> {
                controllerBinding?.seekPosition?.text = formatTime(event.timeChanged)
                controllerBinding?.seekbar?.progress = (event.timeChanged / 1000).toInt()
                listener?.RunningTime(formatTime(event.timeChanged), event.timeChanged)
            }
            MediaPlayer.Event.LengthChanged -> if (!isLive) {
                controllerBinding?.seekDuration?.text = formatTime(event.lengthChanged)
                controllerBinding?.seekbar?.max = (event.lengthChanged / 1000).toInt()
                listener?.TotalTime(formatTime(event.lengthChanged), event.lengthChanged)
            }
        }
    }

    private fun bindController(controls: PlayerControllerVlcBinding) {
        controls.btnPlayPause.setOnClickListener {
            mediaPlayer?.let { if (it.isPlaying) it.pause() else it.play() }
        }
        controls.btnNext.setOnClickListener { vlcEventChangeListener?.onNext() }
        controls.btnPrevious.setOnClickListener { vlcEventChangeListener?.onPrevious() }
        controls.btnBackVlc.setOnClickListener { vlcEventChangeListener?.onExit(true) }
        controls.imgExit.setOnClickListener { vlcEventChangeListener?.onExit(true) }
    }

    companion object {
        /**
         * libVLC's native libraries do not load on the JVM (Robolectric), and LibVLC then calls
         * System.exit: there the view keeps no native player and shows its surfaces only.
         */
        private val NATIVE_AVAILABLE = Build.FINGERPRINT != "robolectric"

        /**
         * The media options for the request headers. VLC's http access sends only a user agent
         * and a referrer of its own; other headers have no option and are not sent.
         */
        @JvmStatic
        fun mediaOptions(headers: Map<String, String>?): List<String> {
            val options = ArrayList<String>()
            headers?.forEach { (name, value) ->
                when (name.lowercase(Locale.ROOT)) {
                    "user-agent" -> options.add(":http-user-agent=$value")
                    "referer", "referrer" -> options.add(":http-referrer=$value")
                }
            }
            return options
        }

        /** h:mm:ss from an hour on, m:ss below. */
        @JvmStatic
        fun formatTime(millis: Long): String {
            val seconds = millis / 1000
            val h = seconds / 3600
            val m = seconds / 60 % 60
            val s = seconds % 60
            return if (h > 0) String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s)
            else String.format(Locale.ROOT, "%d:%02d", m, s)
        }
    }
}
