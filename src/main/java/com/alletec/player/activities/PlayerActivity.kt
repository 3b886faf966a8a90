package com.alletec.player.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.extensions.openInExternalPlayer
import app.extensions.showToast
import app.ui.binding.PlayerBinding2
import com.alletec.player.dialogs.TrackSelectionDialog
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The full-screen player that startPlayer opens from the detail and catch-up screens: it plays the
 * PLAYER_MODEL's media_url, sent with its user agent, titled with media_name. The picked item
 * itself travels through AppPreferences (getCurrentBaseModel), the episode index as "position".
 * The model's `what` is the player the settings chose for the stream type: a name other than the
 * built-in players' is an outside app's package, which gets the stream instead (as the catch-up
 * list does).
 */
@UnstableApi
class PlayerActivity : AppCompatActivity() {
    lateinit var binding: PlayerBinding2
    var player: ExoPlayer? = null
    lateinit var trackSelector: DefaultTrackSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        val model: PlayerModel? = intent.getParcelableExtra("PLAYER_MODEL")
        binding.titleText.text = model?.media_name.orEmpty()
        val what = model?.what
        if (!what.isNullOrBlank() && what != AppConfig.builtInPlayerName && what != AppConfig.builtInExoPlayerName && what != AppConfig.builtInPurplePlayerName) {
            openInExternalPlayer(what, model?.media_url.orEmpty())
            finish()
            return
        }

        val dataSource = DefaultHttpDataSource.Factory()
        model?.user_agent?.takeIf { it.isNotBlank() }?.let { dataSource.setUserAgent(it) }
        trackSelector = DefaultTrackSelector(this)
        val exoPlayer = ExoPlayer.Builder(this).setMediaSourceFactory(DefaultMediaSourceFactory(dataSource))
            .setTrackSelector(trackSelector).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        model?.media_url?.let {
            exoPlayer.setMediaItem(MediaItem.fromUri(it))
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        }

        binding.backButton.setOnClickListener { finish() }
        binding.playIcon.setOnClickListener { exoPlayer.play() }
        binding.pauseIcon.setOnClickListener { exoPlayer.pause() }
        binding.rewindIcon.setOnClickListener { exoPlayer.seekBack() }
        binding.forwardIcon.setOnClickListener { exoPlayer.seekForward() }
        // The audio, video and subtitle tracks of the stream, once it has tracks (TrackSelectionDialog).
        requireViewById<View>(R.id.tracksIcon).setOnClickListener {
            if (TrackSelectionDialog.isAvailable(trackSelector))
                TrackSelectionDialog.createForTrackSelector(trackSelector) {}.show(supportFragmentManager, null)
        }
        // Subtitles for the movie from the OpenSubtitles look-up (by its OMDb entry); the one picked
        // is downloaded and played beside the stream.
        requireViewById<View>(R.id.subtitlesIcon).setOnClickListener {
            PurpleSDK.searchSubtitle(this, OpenSubtitlesUrl(PSStreamType.VOD, query = model?.media_name, subLanguageId = "all"), hSuccessListener = { _, list ->
                if (list.isEmpty()) showToast(this, R.string.no_data_found)
                else AlertDialog.Builder(this).setItems(list.map { "${it.languageName} - ${it.subFileName}" }.toTypedArray()) { _, i ->
                    PurpleSDK.downloadSubtitle(list[i], intent.getStringExtra("Stream_ids").orEmpty(), { file -> playWithSubtitle(exoPlayer, file) }) { showToast(this, R.string.no_data_found) }
                }.show()
            }, hErrorListener = { showToast(this, R.string.no_data_found) })
        }
    }

    private fun playWithSubtitle(exoPlayer: ExoPlayer, file: String) {
        val subtitle = MediaItem.SubtitleConfiguration.Builder(Uri.parse(file)).setMimeType(MimeTypes.APPLICATION_SUBRIP)
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()
        val item = exoPlayer.currentMediaItem?.buildUpon()?.setSubtitleConfigurations(listOf(subtitle))?.build() ?: return
        exoPlayer.setMediaItem(item, exoPlayer.currentPosition)
        exoPlayer.prepare()
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }
}
