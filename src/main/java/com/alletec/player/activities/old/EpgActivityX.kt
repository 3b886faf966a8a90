/*
 * Runs a live-TV programme guide screen. It shows a category list beside an EPG grid and plays the
 * chosen channel in a preview area, using one of three players (Exo, VLC or Purple) picked from a
 * stored setting. In onCreate the player setting is read, the ViewModel observers are attached and
 * categories are requested. The first category then loads its EPG channels, possibly behind a PIN
 * dialog, and the result fills the grid. Focus or clicks in the grid go through playMedia, then
 * playLiveStream, which tears down every existing player, builds request headers and starts the
 * selected player. Retry counts, the selected model and the stream URL are shared by all of these
 * paths.
 */
package com.alletec.player.activities.old

import adapters.CategoryEpgAdapter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.AdCounters
import com.bumptech.glide.Glide
import com.jaldevan.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.dorvobex.iptv.lite.R
import com.dorvobex.player.media.PurpleVideoView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStatus
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSType
import com.alletec.player.customviews.epg.EPGView
import com.alletec.player.dialogs.ParentalPinDialog
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.PlayerUtils
import com.alletec.player.utils.setBaseModel
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.ContentViewModel
import app.ui.binding.PlayerEpgLayoutBinding
import app.extensions.formatTimeOfDay
import app.extensions.isNullOrBlank
import app.extensions.orEmpty
import app.extensions.showAndSlideIn
import app.extensions.showToast
import app.extensions.slideOutAndHide
import app.extensions.startLiveTv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.PreferenceKey

/**
 * Acts as the listener for ad-player events and for PlayerView controller visibility. Most of
 * those callbacks are empty here, and the real work is driven by the EPG grid listener, the
 * ViewModel observers and the key handling.
 */
@UnstableApi
class EpgActivityX : BaseActivity(), AdsPlayerVast.OnPlayerEventChangeListener,
    PlayerView.ControllerVisibilityListener {

    //region Global Vars Section//
    private var exoPlayer: ExoPlayer? = null
    /**
     * Built once by setupChannelAdapter, which returns early when this is non-null. Later category
     * lists therefore never rebuild the category column.
     */
    private var epgAdapter: CategoryEpgAdapter? = null
    /**
     * Exo view holder that setupPlayerView recreates whenever Exo is selected. playLiveStream sets
     * it to null before every new stream, so it only refers to the view of the current stream.
     */
    private var playerView: PlayerView? = null
    /**
     * Created fresh with default parameters in setupExoPlayer for each new ExoPlayer instance.
     */
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    private var bluePlayer: BluePlayer? = null
    private var purpleVideoView: PurpleVideoView? = null
    /**
     * Set by playLiveStream from the channel's stream id and the format preference. All three
     * players read it, and so does the Exo end-of-stream retry.
     */
    private var streamUrl: String? = null
    private var vlcPlayer: VLCPlayer? = null

    /**
     * Inflated in onCreate. Every method that touches views depends on that happening first.
     */
    private lateinit var binding: PlayerEpgLayoutBinding
    /**
     * Copy of the most recent category list from either categories observer. Its first entry
     * becomes the initial selectedModel.
     */
    private var categoryList: ArrayList<BaseModel>? = null
    /**
     * May hold a LiveChannel, a LiveChannelWithEpgModel or a category entry. onResume unwraps the
     * EPG model form before replaying.
     */
    private var selectedModel: BaseModel? = null
    /**
     * The channel that playLiveStream and buildHeaders read. Only playMedia assigns it, and it
     * does so just before starting playback.
     */
    private var selectedChannel: LiveChannel? = null
    /**
     * Copied from the lock flag of the last category entry clicked. It is forced to true for
     * CustomModel entries.
     */
    private var channelLocked = false
    private var pendingPlay: Boolean = false
    /**
     * Blocks a second category click while an EPG load is pending. The epgChannels observer clears
     * it, and so do the locked and non-channel branches of the click handler.
     */
    private var categoryBusy = false
    private var adCounter = 0
    private var lockDialog: ParentalPinDialog? = null
    private var epgEnabled = true
    /**
     * A value of -1 means nothing has been chosen yet. Otherwise setupChannelAdapter selects and
     * scrolls to this row.
     */
    private var selectedPosition: Int = -1
    private var selectedCategoryId = ""
    private var selectedGroupName = ""
    /**
     * The rows the grid listener indexes by position. The epgChannels observer replaces this list
     * and passes the same list to the grid, which keeps positions aligned.
     */
    private var epgChannels: List<LiveChannelWithEpgModel> = emptyList()

    /**
     * Shared by the Exo and VLC retry paths and reset to 0 in onResume and by VLC onStarted.
     * Retries continue while this is <= maxRetries. Starting from 0 that allows six attempts
     * (counts 0 through 5); starting from the initial 1 it allows five.
     */
    private var retryCount: Int = 1
    private val maxRetries = 5

    /**
     * Used only for the player-type log in onStop. Playback branches compare playerSetting
     * instead.
     */
    private var playerType: PSPlayerType = PSPlayerType.VLC
    /**
     * Compared case-insensitively by isExoSelected, isVlcSelected and isPurpleSelected. It is
     * re-read in onResume, so a change made elsewhere applies on return.
     */
    private var playerSetting = AppConfig.defaultPlayerName
    private var adInterval = 3
    private var providerType = PSType.VIBEN

    /**
     * Injected through Koin's viewModel delegate. It supplies the categories, sortedCategories and
     * epgChannels LiveData observed below.
     */
    private val viewModel: ContentViewModel by viewModel()

    /**
     * Registered on liveEpgview in onCreate. Each callback reads the row from epgChannels by
     * position rather than trusting the channel argument alone.
     */
    private val epgListener = object : EPGView.EpgActionListener {

        // A click on a programme plays that row's channel and fills the info panel. The stream id
        // is saved as the last played one before playback starts.
        override fun onItemSelected(
            position: Int,
            program: EPGModelDescription?,
            channel: LiveChannel?
        ) {
            Logger.logErrorWithTag(TAG, "ClickListener: Event: ----> onCLick")

            Logger.logErrorWithTag(TAG,
                "onClickX: ${program == null}, ${channel?.name}, $channelLocked,  ${epgChannels[position].liveChannel.lock}"
            )
            // A null programme means an empty slot in the grid. Nothing is stored or played for
            // it.
            if (program == null) return

            Logger.logError(
                "check Condition: ${AppPreferences2.getString(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID)} == " +
                        "${epgChannels[position].liveChannel.streamId}"
            )

            // Taken from epgChannels at the row position. That list and the grid contents must
            // therefore have the same order.
            selectedModel = epgChannels[position].liveChannel

            // The stream id is force-unwrapped, so a row whose channel has no stream id throws
            // here.
            AppPreferences2.putValue(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID, epgChannels[position].liveChannel.streamId!!)

            // The second argument only appears in playMedia's debug log.
            playMedia(selectedModel as LiveChannel, 3)
            showProgramInfo(program)
        }

        // Only logs; binding a holder changes no state.
        override fun onItemHolderBound(
            position: Int,
            program: EPGModelDescription?,
            channel: LiveChannel?,
            view: View?,
            holder: Any?
        ) {
            Logger.logErrorWithTag(TAG, "ClickListener: Event: ----> onLongPressClick")
        }

        // In mobile mode, focusing a programme behaves like a click and starts playback at once.
        // On TV, focus only restarts the stream when the row's category differs from the current
        // channel's category. Otherwise it just refreshes the logo and programme info.
        override fun onItemFocused(
            position: Int,
            format: EPGModelDescription?,
            channel: LiveChannel?
        ) {
            Logger.logErrorWithTag(TAG, "ClickListener: Event: ----> onSelected: ${channel}.")
            // The mobile branch returns here, so nothing below runs in mobile mode.
            if (settings.isMobileMode) {
                if (format != null) {
                    selectedModel = epgChannels[position].liveChannel

                    AppPreferences2.putValue(
                        PreferenceKey.KEY_LAST_PLAYED_STREAM_ID,
                        epgChannels[position].liveChannel.streamId!!
                    )

                    playMedia(selectedModel as LiveChannel, 3)
                    showProgramInfo(format)
                }
                return
            }

            if (format == null)
            {
                return
            }

            Logger.logErrorWithTag(TAG,
                "ClickListener: Event: ----> onSelected_X1: ${(selectedModel as LiveChannel).categoryId} " +
                        "== ${epgChannels[position].liveChannel.categoryId}, ${channel?.categoryId}"
            )

            // Example: with channel A of category 7 playing, focusing a row of category 9 saves
            // that row's stream id and plays it. Focusing another category 7 row keeps A playing.
            if (selectedModel is LiveChannel) {
                if ((selectedModel as LiveChannel).categoryId !=
                    epgChannels[position].liveChannel.categoryId
                ) {

                    AppPreferences2.putValue(
                        PreferenceKey.KEY_LAST_PLAYED_STREAM_ID,
                        epgChannels[position].liveChannel.streamId!!
                    )

                    selectedModel = epgChannels[position].liveChannel
                    playMedia(selectedModel as LiveChannel, 1)
                }
            }

            // Updated on every focus, even when playback did not change. A long press then opens
            // the focused channel rather than the one playing.
            selectedModel =  epgChannels[position].liveChannel

            // Uses the listener's channel argument for the logo and shows the same drawable as
            // placeholder and on error.
            Glide.with(this@EpgActivityX)
                .load(channel?.streamIcon)
                .error(R.drawable.ic_news_bg)
                .placeholder(R.drawable.ic_news_bg)
                .into(binding.channelLogo)

            showProgramInfo(format)
        }

        // TV only: stores selectedModel in settings, then opens the full live-TV screen with it.
        // Mobile long presses are ignored.
        override fun onItemLongClicked(
            position: Int,
            format: EPGModelDescription?,
            channel: LiveChannel?
        ) {
            Logger.logErrorWithTag(TAG, "ClickListener: Event: ----> double click")

            if (!settings.isMobileMode) {
                if (selectedModel != null) {
                    settings.setBaseModel(selectedModel)
                    startLiveTv(PSStreamType.LIVE, selectedModel)
                }
            }
        }
    }

    //endregion

    private fun startPlaybackWithHeaders(headers: Map<String, String>, channel: LiveChannel) {

        // Counts playback starts. With adInterval 3, the third call brings the counter to 3 and
        // resets it to 0.
        adCounter++

        if (adCounter >= adInterval) {
            adCounter = 0

            if (settings.isMobileMode)
            {
                if (!isNullOrBlank(settings.getConfig().app_tv_banner_mobile))
                {
                    settings.getConfig().app_tv_banner_mobile
                }
            }
            else if (!isNullOrBlank(settings.getConfig().app_tv_banner))
            {
                settings.getConfig().app_tv_banner
            }
        }

        // Clears the container and creates a fresh view for the chosen player. It must run before
        // the branches below, because setupExoPlayer binds to the playerView made here.
        setupPlayerView()

        // Branches on playerSetting. A setting that matches none of the three names starts no
        // player.
        when {
            isExoSelected() -> {
                setupExoPlayer(headers)
                playWithExo(headers, channel)
            }

            isPurpleSelected() -> {
                purpleVideoView?.visibility = View.VISIBLE
                vlcPlayer?.visibility = View.GONE
                // Exo and Purple fall back to their own User-Agent strings when the map has none.
                // buildHeaders always adds one unless the online header is configured as it.
                val userAgent = if (headers.containsKey("User-Agent")) {
                    headers["User-Agent"]
                } else {
                    "Orchid IJK Player"
                }
                purpleVideoView?.setVideoPath(
                    streamUrl,
                    userAgent
                )
            }
            // VLC gets the full header map through setSource in playWithVlc.
            isVlcSelected() -> playWithVlc(headers, channel)
        }
    }

    /**
     * Does nothing for a null channel. selectedChannel has to be set before playLiveStream,
     * because both the URL and the headers are read from it.
     */
    private fun playMedia(channel: LiveChannel?, isFrom: Int) {

        Logger.logDebug(TAG, "playMedia:  play stream in  isFrom=$isFrom")

        channel?.let {
            selectedChannel = it
            playLiveStream()
        }

    }

    /**
     * The headers reach Exo through the data source factory built in setupExoPlayer, not here.
     * This method only loads the URL into the already-built player.
     */
    private fun playWithExo(headers: Map<String, String>, channel: LiveChannel){

        playerView?.visibility = View.VISIBLE
        vlcPlayer?.visibility = View.GONE
        exoPlayer?.apply {
            val videoUri = Uri.parse(streamUrl)
            // The content type is inferred from the URI. An .m3u8 URL yields the HLS MIME type,
            // while a non-adaptive type such as a .ts stream gives null and is left to Exo's
            // extractors to probe.
            val mimeType = Util.getAdaptiveMimeTypeForContentType(
                Util.inferContentTypeForUriAndMimeType(
                    videoUri,
                    null
                )
            )

            val mediaItem = MediaItem.Builder().apply {
                setUri(videoUri)
                setMediaMetadata(
                    MediaMetadata.Builder().setTitle("tesss").build()
                )
                setMimeType(mimeType)
            }

            // resetPosition is true, so playback begins at the default position, which is the live
            // edge for live streams.
            setMediaItem(mediaItem.build(), true)
            setPlayWhenReady(true)
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT

            // prepare must follow setMediaItem. prepare was already called once in setupExoPlayer
            // with no item, and this call loads the stream.
            prepare()

            playerView?.hideController()
        }

    }

    /**
     * Creates the VLC view only when setupPlayerView has not already done so. The container then
     * holds exactly one VLC view.
     */
    private fun playWithVlc(headers: Map<String, String>, channel: LiveChannel) {

        if (vlcPlayer == null)
        {
            vlcPlayer = VLCPlayer(this)
            binding.playerView.addView(vlcPlayer)
            // the player view is handed to itself for initialisation
            vlcPlayer?.initPlayer(vlcPlayer!!, null, false)
            vlcPlayer?.setLiveContent(true)
            vlcPlayer?.setOnClickListener {
                TAG
            }
        }

        vlcPlayer?.visibility = View.VISIBLE
        playerView?.visibility = View.GONE

        vlcPlayer?.setSource(Uri.parse(streamUrl), headers, null)
        // The listener is replaced on every call, so only the latest stream's callbacks are
        // active.
        vlcPlayer?.vlcEventChangeListener = object : VLCPlayer.VlcEventChangeListener {
            fun onExitRequested(isExit: Boolean) {}

            override fun onPlaying(vararg objects: Any?) {
                Logger.logErrorWithTag(TAG, "vlc player onPlaying.................")
            }

            override fun onPausePlaying() {}
            override fun onHideController() {}
            override fun onExit(isExit: Boolean?) {
                onExitRequested(isExit ?: false)
            }
            // When the stream ends, the same selected channel is replayed while retryCount <=
            // maxRetries. Each replay goes through the full teardown in playLiveStream.
            override fun onEndReached() {
                if (retryCount <= maxRetries) {
                    retryCount += 1
                    // Skips the replay once the activity is destroyed or no channel is selected.
                    if (!isDestroyed && selectedModel != null) {
                        playMedia(selectedModel as LiveChannel, 2)
                    }
                }
            }
            // A stream that actually starts resets the count, so a later drop gets the full set of
            // retries again.
            override fun onStarted() {
                retryCount = 0
            }
            override fun onVOut() {}
            override fun TotalTime(duration: String?, currentTimeLong: Long) {}
            override fun RunningTime(runningTime: String?, currTimeLong: Long) {}
            override fun onStopped() {}
            override fun onNext() {}
            override fun onPrevious() {}
            override fun onSwitchPlayer() {}
        }
    }

    /**
     * Releases the three player instances and sets them to null. playerView itself stays attached
     * until releaseAll clears it.
     */
    private fun releasePlayers() {
        exoPlayer?.release()
        purpleVideoView?.release(true)
        vlcPlayer?.release()
        exoPlayer = null
        vlcPlayer = null
        purpleVideoView = null
    }

    /**
     * Acts only when the panel is hidden, then moves focus into the category list so D-pad input
     * lands there.
     */
    private fun showCategoryLayout() {
        if (binding.categoryLayout.isGone) {
            binding.categoryLayout.showAndSlideIn()
            binding.channelList.requestFocus()
        }
    }

    /**
     * Reads the live-TV player from preferences rather than intent extras, and only when an intent
     * exists. It also wires the bottom divider to open the full live screen.
     */
    private fun initPlayerFromIntent() {
        if (intent != null) {
            playerSetting = AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                AppConfig.defaultPlayerName
            )

            // Maps stored names to player types. Any other name maps to DEFAULT, which only
            // affects the onStop log.
            playerType = when (playerSetting) {
                AppConfig.builtInPlayerName -> PSPlayerType.VLC
                AppConfig.builtInExoPlayerName -> PSPlayerType.EXO
                AppConfig.builtInPurplePlayerName -> PSPlayerType.PURPLE
                else -> PSPlayerType.DEFAULT
            }
        }

        binding.playerView.isVisible = true
        binding.dividerBottom.setOnClickListener {
            if (selectedModel != null)
            {
                // Stores the model in settings and clears the lock flag on that same shared object
                // before opening the live screen.
                settings.setBaseModel(selectedModel)
                if (selectedModel is LiveChannel) {
                    (selectedModel as LiveChannel).lock = false
                }
                startLiveTv(PSStreamType.LIVE, selectedModel)
            }
        }
    }

    /**
     * With EXTENSION_RENDERER_MODE_ON, extension decoders are used when present but rank after the
     * platform decoders.
     */
    private fun createRenderersFactory(): RenderersFactory =
        DefaultRenderersFactory(this)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

    /**
     * The configured online header, when both its key and value are non-blank (only the value is
     * trimmed). Unless that header is the User-Agent, the channel's own User-Agent is added,
     * trimmed, and "orchidplayer" is the last resort.
     */
    private fun buildHeaders(): HashMap<String, String> {
        // Example: key "X-Token" with value " abc " and a channel agent " UA1 " gives
        // {X-Token=abc, User-Agent=UA1}. With no channel agent, User-Agent becomes "orchidplayer".
        val headers = hashMapOf<String, String>()
        if ( !isNullOrBlank( settings.getConfig().onlineHeaderKey ) &&
            !isNullOrBlank( settings.getConfig().onlineHeaderValue ))
        {
            headers[settings.getConfig()
                .onlineHeaderKey
            ] = settings.getConfig()
                .onlineHeaderValue.trim()
        }
        // HashMap keys are case-sensitive. A configured key spelled "user-agent" therefore still
        // gets a separate "User-Agent" entry.
        if (!headers.containsKey("User-Agent"))
        {
            if (selectedChannel != null) {
                val userAgent = selectedChannel?.userAgent
                if (!userAgent.isNullOrEmpty()) {
                    headers["User-Agent"] = selectedChannel!!.userAgent!!.trim()
                    // Returns as soon as the channel's agent is set, skipping the fallback below.
                    return headers
                }
            }
            headers["User-Agent"] = "orchidplayer"
        }
        return headers
    }

    /**
     * Called from both finish and onDestroy, so it usually runs twice on exit. The second pass
     * finds the player fields already null and skips their release calls.
     */
    private fun releaseAll(){
        vlcPlayer?.release()
        purpleVideoView?.release(true)

        releasePlayers()

        bluePlayer?.onRelease()

        vlcPlayer = null
        purpleVideoView = null
        playerView = null
    }

    private fun incrementAdCounter() {
        // Updates a global counter in AdCounters rather than this activity's adCounter.
        AdCounters.ADS_PLAY_COUNTER++
    }

    /**
     * Acts only when the panel is visible, so repeated calls from focus changes do nothing.
     */
    private fun hideCategoryLayout() {
        if (binding.categoryLayout.isVisible) {
            binding.categoryLayout.slideOutAndHide()
        }
    }

    /**
     * The headers and User-Agent are passed to the data source factory, so they are sent on every
     * Exo request for this stream. The controller is disabled because channel switching is driven
     * by the EPG grid.
     */
    private fun setupExoPlayer(headers: Map<String, String>) {
        // Registers this activity as the controller visibility listener; its onVisibilityChanged
        // is empty.
        playerView?.setControllerVisibilityListener(this)

        val renderersFactory = createRenderersFactory()
        // Falls back to an Exo-specific agent string only when the header map has no User-Agent.
        // buildHeaders normally supplies one.
        val ua = if (headers.containsKey("User-Agent"))
            headers["User-Agent"]
        else {
            "Orchid EXO Player"
        }

        trackSelector = DefaultTrackSelector(this)
        trackSelectorParameters = DefaultTrackSelector.Parameters.Builder(this).build()
        trackSelector!!.setParameters(trackSelectorParameters!!)

        // Passes the headers to PlayerUtils together with the agent, so they are applied to this
        // player's network requests.
        val builtInFactory: DataSource.Factory = PlayerUtils.buildDataSourceFactory(this, ua, headers)

        // The PlayerView doubles as the ad view provider for media sources built by this factory.
        val mediaSourceFactory = DefaultMediaSourceFactory(builtInFactory)
            .setAdViewProvider(playerView)

        val builtPlayer = ExoPlayer.Builder(this, renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector!!)
            .build()

        exoPlayer = builtPlayer

        // Each new player gets its own PlayerEventListener instance, which holds the retry and UI
        // logic.
        exoPlayer?.addListener(PlayerEventListener())

        // Passing true lets Exo handle audio focus for this stream.
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
        playerView?.setPlayer(exoPlayer)
        playerView?.setUseController(false)
        playerView?.hideController()

        // Prepares with no media item yet. playWithExo sets the stream and prepares again
        // afterwards.
        val exoPlayer1 = playerView?.player
        exoPlayer1?.prepare()
    }

    /**
     * Attaches three observers. Categories pick the first entry, check its PIN and load EPG
     * channels. EPG channels fill the grid. Sorted categories only replace categoryList.
     */
    private fun observeViewModel() {
        viewModel.categories.observe(this@EpgActivityX) { categories ->
            if (!categories.isNullOrEmpty()) {
                Logger.logErrorWithTag(TAG, "observerX........ category size= ${categories.size}")
                categoryList = ArrayList(categories)

                // The two count queries run nested. The category list is only built inside the
                // innermost callback, through queryFavoriteCountDone.
                PurpleSDK.db.liveTv().searchAndSortCount { liveTvCount ->

                    PurpleSDK.db.liveTv().searchAndSortByFavoriteCount { liveTvCountFav ->

                        if (!categoryList.isNullOrEmpty())
                        {
                            // Each new category list overwrites selectedModel with its first
                            // entry.
                            selectedModel = categoryList?.first()
                        }

                        // Only a LiveChannel entry triggers an EPG load. Otherwise the loader is
                        // hidden and the grid stays hidden, as set in onCreate.
                        if (selectedModel is LiveChannel)
                        {
                            if ((selectedModel as LiveChannel).lock)
                            {
                                // For a locked first category, the EPG load waits for a correct
                                // PIN. Closing the dialog hides the spinner and moves focus to the
                                // EPG container.
                                ParentalPinDialog.ParentalPinDialogBuilder()
                                    .withCloseListener {
                                        binding.spinnerVideoDetails.isVisible = false
                                        binding.epgContainer.requestFocus()
                                        hideLoader()
                                    }
                                    .withSuccessListener {
                                        // Falls back to the category id "All" when the entry has
                                        // none.
                                        viewModel.loadEpgChannels(
                                            (selectedModel as LiveChannel).categoryId ?: "All",
                                            5
                                        )
                                    }
                                    .create(this@EpgActivityX)
                            }
                            else
                            {
                                viewModel.loadEpgChannels((selectedModel as LiveChannel).categoryId ?: "All", 5)
                            }
                        }
                        else
                        {
                            hideLoader()
                        }

                        // A null count becomes 0. This runs even while the PIN dialog is still
                        // open, so the category list appears independently of the PIN result.
                        queryFavoriteCountDone(liveTvCount ?: 0, liveTvCountFav)
                    }
                }
            }
            else{
                hideLoader()
            }
        }

        // Each EPG result hides the loader and replaces the grid and epgChannels.
        viewModel.epgChannels.observe(this@EpgActivityX) { epgChannels ->
            hideLoader()

            // Force-unwraps the list, so a null value posted to this LiveData throws.
            Logger.logDebug(TAG, "initObserver: TAG_W: ${epgChannels!!.isNotEmpty()}")

            if (epgChannels.isNotEmpty()) {
                // Stored before setEpgList, so grid callbacks that index epgChannels see the new
                // rows.
                this.epgChannels = epgChannels
                setEpgList(epgChannels)
                Logger.logErrorWithTag(TAG, "epgchannels list: ${this.epgChannels.size}")
            } else {
                // An empty result hides the grid, shows the no-data text and moves focus to the
                // bottom divider.
                binding.liveEpgview.isVisible = false
                binding.txtNoDataFound.isVisible = true
                binding.dividerBottom.requestFocus()
            }

            // Releases the click guard set in the category adapter, so the next category click is
            // accepted.
            categoryBusy = false
        }

        // Only replaces categoryList. The adapter already exists, so setupChannelAdapter would not
        // rebuild it, and the count results are discarded.
        viewModel.sortedCategories.observe(this@EpgActivityX) { categories ->
            hideLoader()
            if (!categories.isNullOrEmpty()) {
                categoryList = ArrayList(categories)

                PurpleSDK.db.liveTv().searchAndSortCount { _ ->
                    PurpleSDK.db.liveTv().searchAndSortByFavoriteCount { _ ->
                    }
                }

            } else {
                Toast.makeText(this@EpgActivityX,
                    resources.getString(R.string.no_category_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Ignores both counts and the flag and simply builds the category adapter from categoryList.
     */
    private fun queryFavoriteCountDone(
        liveTvCount: Long,
        liveTvCountFav: Long,
        isHibenPlayer: Boolean = false
    ) {
        reloadChannels()
    }

    /**
     * Empties the container first, so a view left from an earlier stream is removed before the new
     * one is added.
     */
    private fun setupPlayerView() {
        binding.playerView.removeAllViews()
        when {
            isExoSelected() -> {
                // Only the view is made here. The ExoPlayer itself is built later in
                // setupExoPlayer.
                playerView = PlayerView(this@EpgActivityX)
                binding.playerView.addView(playerView)
                playerView?.setBackgroundColor(Color.BLACK)
                playerView?.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                playerView?.setUseController(false)
                playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)

            }
            isVlcSelected() -> {
                // Creating VLC here means playWithVlc finds a non-null vlcPlayer and skips its own
                // creation block.
                vlcPlayer = VLCPlayer(this@EpgActivityX)
                binding.playerView.addView(vlcPlayer)
                vlcPlayer?.initPlayer(vlcPlayer!!, null, false)
                vlcPlayer?.setLiveContent(true)
                vlcPlayer?.setOnClickListener(null)
             }
            isPurpleSelected() -> {
                purpleVideoView = PurpleVideoView(this@EpgActivityX)
                binding.playerView.addView(purpleVideoView)
                purpleVideoView?.setLiveContent(true)
            }
        }
    }

    private fun isLiveChannelWithEpg(model: BaseModel?): Boolean {
        return model is LiveChannelWithEpgModel
    }

    /**
     * Case-insensitive, so "exo" and "EXO" both select Exo when they equal
     * AppConfig.builtInExoPlayerName ignoring case.
     */
    private fun isExoSelected(): Boolean {
        return playerSetting.equals(AppConfig.builtInExoPlayerName, ignoreCase = true)
    }

    private fun isPurpleSelected(): Boolean {
        return playerSetting.equals(AppConfig.builtInPurplePlayerName, ignoreCase = true)
    }

    private fun isVlcSelected(): Boolean {
        return playerSetting.equals(AppConfig.builtInPlayerName, ignoreCase = true)
    }

    /**
     * Requires data to be non-empty with a LiveChannel first, because of data.first() and the
     * cast. The categories observer only calls it with a non-empty list.
     */
    fun setupChannelAdapter(data: ArrayList<BaseModel>) {
        if (epgAdapter != null) return

        val defaultCategoryId = (data.first() as LiveChannel).categoryId ?: ""

        epgAdapter = CategoryEpgAdapter(
            this,
            data,
            defaultCategoryId,
            onItemClick@{ model, selectedPosition ->
                if (categoryBusy) return@onItemClick
                categoryBusy = true

                // A null position is stored as 0.
                this.selectedPosition = selectedPosition ?: 0
                if (model !is LiveChannel)
                {
                    if (model is CustomModel)
                    {
                        channelLocked = true
                        // For CustomModel entries, the title is used as both the group name and
                        // the category id.
                        selectedGroupName = model.title.orEmpty()
                        selectedCategoryId = model.title ?: ""
                    }
                } else {
                    channelLocked = model.lock
                    selectedGroupName = model.categoryName.orEmpty()
                    selectedCategoryId = model.categoryId ?: ""
                }

                if (model is LiveChannel)
                {
                    if (model.lock) {
                        // The guard is cleared before the PIN dialog appears, so cancelling the
                        // dialog does not lock the list.
                        categoryBusy = false

                        ParentalPinDialog.ParentalPinDialogBuilder()
                            .withCloseListener {
                                hideLoader()
                            }
                            .withSuccessListener {
                                hideCategoryLayout()
                                cancelLoader()

                                // selectedCategoryId was just set to categoryId ?: "", so a null
                                // categoryId falls back to "".
                                viewModel.loadEpgChannels(
                                    model.categoryId ?: selectedCategoryId,
                                    1
                                )
                            }
                            .create(this@EpgActivityX)
                    }
                    else {
                        cancelLoader()
                        hideCategoryLayout()

                        // An unlocked channel category closes the panel and loads its EPG at once.
                        // The epgChannels observer later clears categoryBusy.
                        viewModel.loadEpgChannels(model.categoryId ?: selectedCategoryId, 2)
                    }
                    return@onItemClick
                }
                else {
                    // Entries other than LiveChannel load nothing and release the guard
                    // immediately.
                    categoryBusy = false
                    channelLocked = false
                }
            },
            { _, _ -> },
            false)

        binding.channelList.layoutManager = LinearLayoutManager(this@EpgActivityX, LinearLayoutManager.VERTICAL, false)
        binding.channelList.adapter = epgAdapter

        // Restores the row from an earlier click. On the first build the value is -1 and this is
        // skipped.
        if (selectedPosition != -1)
        {
            binding.channelList.setSelectedPosition(selectedPosition)
            binding.channelList.scrollToPosition(selectedPosition)
        }

        Logger.logErrorWithTag(TAG, "currentlySelectedGroupName: $selectedGroupName, ${selectedModel != null}")

        if (selectedModel != null && selectedModel is LiveChannel) {
            channelLocked = (selectedModel as LiveChannel).lock
        }

    }

    /**
     * Does nothing while categoryList is null.
     */
    fun reloadChannels() {
        categoryList?.let {
            setupChannelAdapter(it)
        }
    }

    /**
     * Selects which row gets focus. It is the explicit selectedChannel when one is given,
     * otherwise the first row whose channel name equals the current selectedModel's name,
     * otherwise none.
     */
    fun setEpgList(epgList: List<LiveChannelWithEpgModel>, selectedChannel: LiveChannelWithEpgModel? = null) {
        hideLoader()

        Logger.logDebug(TAG, "initObserver: TAG_W 1: ${epgList.isNotEmpty()}")

        if (epgList.isNotEmpty()) {
            Logger.logErrorWithTag(TAG, "epgchannels list: ${epgList.size}")

            // Makes the grid visible again after onCreate or an empty result hid it.
            setLiveEpgVisible(true)

            val selectedChannelX = epgList.firstOrNull {
                it.liveChannel.name == (selectedModel as? LiveChannel)?.name
            }

            if (selectedModel == null)
                selectedModel = selectedChannelX?.liveChannel

            Logger.logErrorWithTag(TAG, "selected Channel list: ${selectedChannelX?.liveChannel?.name}")

            binding.txtNoDataFound.isVisible = false

            // The grid receives the list itself, not a copy.
            binding.liveEpgview.setEpgList(epgList as MutableList<LiveChannelWithEpgModel>)
            binding.liveEpgview.focusChannelOf(selectedChannel ?: selectedChannelX)

            binding.liveEpgview.requestFocus()

        } else {
            binding.liveEpgview.isVisible = false
            binding.txtNoDataFound.isVisible = true
            binding.dividerBottom.requestFocus()
        }

    }

    fun setLiveEpgVisible(visible: Boolean) {
        binding.liveEpgview.isVisible = visible
    }

    fun setEpgEnabled(enabled: Boolean) {
        epgEnabled = enabled
    }

    fun isEpgEnabled(): Boolean {
        return epgEnabled
    }

    /**
     * Shows the programme's time range, title and description. The progress bar runs in
     * milliseconds from start to end.
     */
    fun showProgramInfo(format: EPGModelDescription) {
        val startTx = format.startTime
        val stopTx = format.endTime

        // Example: start 10:00 and end 11:00 are formatted by formatTimeOfDay and joined as "start
        // - end".
        val formattedTime = String.format("%s - %s", formatTimeOfDay(startTx), formatTimeOfDay(stopTx))

        val title = format.programmeTitle.orEmpty()
        val description = format.programmeDesc.orEmpty()

        // The name and logo come from selectedModel when it is a channel. Otherwise the
        // programme's EPG channel id is shown as the name.
        if (selectedModel is LiveChannel)
        {
            binding.channelName.text = (selectedModel as LiveChannel).name

            Glide.with(this)
                .load((selectedModel as LiveChannel).streamIcon)
                .error(R.drawable.ic_news_bg)
                .into(binding.channelLogo)
        }
        else
        {
            binding.channelName.text = format.epgChannelId
        }

        binding.titleText.text = title
        binding.durationText.text = formattedTime
        binding.subtitleText.text = description

        // Example: a one-hour programme gives max 3,600,000. At 15 minutes in, progress is
        // 900,000, a quarter of the bar. ProgressBar clamps values outside 0..max, so programmes
        // not yet started show empty.
        binding.progressBar.max = (format.endTime - format.startTime).toInt()
        binding.progressBar.progress =  (System.currentTimeMillis() - format.startTime).toInt()

    }

    override fun onVisibilityChanged(visibility: Int) {

    }

    /**
     * Releases the players before the framework finishes the activity.
     */
    override fun finish() {
        releaseAll()
        super.finish()
    }

    override fun onAdBufferingOrProgress(showProgress: Boolean) {
    }

    override fun onAdPreLoaded() {
    }

    override fun onAdLoaded() {
        releaseAll2()
    }

    private fun releaseAll2() {
    }

    override fun onAdCompletion() {
    }

    /**
     * Logs an ad status only for the HIBEN provider type, then hides the VLC and Purple views. For
     * Exo, no view is hidden.
     */
    override fun onAdError(error: String?) {

        if (providerType  == PSType.HIBEN)
        {
            PurpleSDK.countly.logAdStatus("LIVE", providerType, PSStatus.BENLO)
        }

        if (isVlcSelected()) {
            vlcPlayer?.visibility = View.GONE
            purpleVideoView?.visibility = View.GONE
        } else if (isPurpleSelected()) {
            purpleVideoView?.visibility = View.GONE
            vlcPlayer?.visibility = View.GONE
        }
    }

    override fun onAdType(adEvent: AdEvent) {
    }

    override fun onNaBenCompletion() {
    }

    override fun onAdsLoadedJson(adsId: String?) {
    }

    override fun onAdsStatusChanged(status: String?) {
    }

    override fun onAdsApiCall(p0: String?) {
    }


    /**
     * The order matters here. Binding and content come first, then the player setting, then
     * observers before loadCategories, so the first category result is not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerEpgLayoutBinding.inflate(layoutInflater)
        attachContentView(binding.root)

        // Logs every focus move in the layout, which helps trace D-pad navigation.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            Logger.logErrorWithTag(TAG, "oldFocus: $oldFocus, newFocus: $newFocus")
        }

        initPlayerFromIntent()
        observeViewModel()

        binding.liveEpgview.setOnActionListener(epgListener)

        cancelLoader()

        // The grid stays hidden until setEpgList receives a non-empty list.
        setLiveEpgVisible(false)
        viewModel.loadCategories(PSStreamType.LIVE)
        binding.channelList.requestFocus()

        // Opens the category panel and focuses the first attached row view. getChildAt(0) is the
        // first visible child, which is not always adapter position 0 after scrolling.
        binding.epgContainer.setOnClickListener {
            showCategoryLayout()
            if ((binding.channelList.adapter?.itemCount ?: 0) > 0) {
                if (binding.channelList.getChildAt(0) != null) {
                    binding.channelList.getChildAt(0).requestFocus()
                }
            }
        }

        // Same behaviour as the EPG container click, so tapping the info panel also opens the
        // categories.
        binding.infoPanel.setOnClickListener {
            showCategoryLayout()
            if ((binding.channelList.adapter?.itemCount ?: 0) > 0) {
                if (binding.channelList.getChildAt(0) != null) {
                    binding.channelList.getChildAt(0).requestFocus()
                }
            }
        }

        binding.dividerTop.setOnClickListener {
            hideCategoryLayout()
        }

        // When focus moves onto the bottom divider, the category panel closes.
        binding.dividerBottom.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
            {
                hideCategoryLayout()
            }
        }

        // With the panel open, back closes it. On TV, back first moves focus to the EPG container
        // if it is elsewhere. For example, in the grid, the first back press moves focus and the
        // second one finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.categoryLayout.isVisible) {
                    hideCategoryLayout()
                    binding.dividerBottom.requestFocus()
                } else {
                    if (!settings.isMobileMode)
                    {
                        if (!binding.epgContainer.hasFocus()) {
                            binding.epgContainer.requestFocus()
                            return
                        }
                    }

                    finish()
                }

            }
        })
    }


    /**
     * Runs releaseAll again after finish. The player fields are already null by then, so mainly
     * bluePlayer is released.
     */
    override fun onDestroy() {

        releaseAll()

        bluePlayer?.onRelease()

        super.onDestroy()
    }


    /**
     * Handles only ACTION_DOWN and force-unwraps the event. Every path returns false or the grid's
     * result, so unhandled keys continue to default focus navigation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.logDebug(TAG, "onKeyDown: keyCode:${keyCode}")
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            Logger.logErrorWithTag(TAG, "action: keyCode:${keyCode}")
            when (keyCode) {

                KeyEvent.KEYCODE_BACK -> {
                    // Routes the hardware back key through the same dispatcher callback as gesture
                    // back.
                    onBackPressedDispatcher.onBackPressed()
                }

                // Moves focus up to the divider from the EPG container, or from the grid's first
                // channel row (position 0).
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (binding.epgContainer.hasFocus()) {
                        binding.dividerBottom.requestFocus()
                    }
                    else if(binding.liveEpgview.hasFocus())
                    {
                        if(binding.liveEpgview.currentSelectedChannelPosition == 0)
                        {
                            binding.dividerBottom.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (!binding.dividerBottom.hasFocus()) {
                        // Left and right go to the grid unless the divider has focus.
                        // startTracking lets the grid receive long-press tracking for the key.
                        event.startTracking()
                        return binding.liveEpgview.onKeyDown(keyCode, event)
                    }
                    binding.epgContainer.requestFocus()
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (!binding.dividerBottom.hasFocus())
                    {
                        // With no data shown, pressing right from the EPG container moves focus to
                        // the divider instead of the empty grid.
                        if (binding.epgContainer.hasFocus() && binding.txtNoDataFound.isVisible) {
                            binding.dividerBottom.requestFocus()
                            return false
                        }

                        // Pressing right from the open category list closes it and returns the
                        // focus result.
                        if (binding.channelList.hasFocus()) {
                            if (binding.categoryLayout.isVisible) {
                                hideCategoryLayout()
                                return binding.dividerBottom.requestFocus()
                            }
                        }

                        event.startTracking()
                        return binding.liveEpgview.onKeyDown(keyCode, event)
                    }
                    binding.dividerBottom.requestFocus()
                }
            }
        }
        return false
    }

    /**
     * VLC is stopped outright. Exo is only paused by clearing playWhenReady, and onResume rebuilds
     * both anyway.
     */
    override fun onPause() {
        super.onPause()
        vlcPlayer?.stop()
        exoPlayer?.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)
        exoPlayer?.playWhenReady = false
    }

    /**
     * Resets retries and re-reads the player setting, then replays the selected channel through
     * the full teardown and rebuild in playLiveStream.
     */
    override fun onResume() {
        super.onResume()
        retryCount = 0

        playerSetting = AppPreferences2.getString(
            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
            AppConfig.defaultPlayerName
        )

        // Unwraps the EPG model form to its channel. A null selectedModel, as on first launch,
        // skips playback.
        selectedModel?.let { model ->
            val liveChannel = if (isLiveChannelWithEpg(model)) {
                (model as LiveChannelWithEpgModel).liveChannel
            } else {
                model as LiveChannel
            }
            playMedia(liveChannel, 3)
        }

    }

    /**
     * Logs the type chosen at startup, then stops the Purple stream before the activity is hidden.
     */
    override fun onStop() {
        PurpleSDK.countly.logPlayerType(PSStreamType.LIVE, playerType)
        purpleVideoView?.stopPlayback()
        super.onStop()
    }

    /**
     * Entry point from BaseActivity for muting or restoring the preview player.
     */
    override fun pauseLivePlayer(onPause: Boolean) {
        setPauseState(onPause)
    }

    /**
     * Mutes or restores the active player.
     */
    private fun setPauseState(onPause: Boolean) {
        // Pausing only mutes and keeps the stream running. Restoring makes the view visible and
        // gives focus back to the grid.
        when {
            isExoSelected() -> {
                exoPlayer?.let {
                    exoPlayer?.volume = if (onPause) 0f else 1f
                    if (!onPause) {
                        playerView?.visibility = View.VISIBLE
                        binding.liveEpgview.requestFocus()
                    }
                }
            }
            isVlcSelected() -> {
                vlcPlayer?.let { vlcView ->
                    if (onPause) {
                        // The VLC mute and transparent background are posted to the view's queue,
                        // so they run after pending layout work.
                        vlcView.post {
                            vlcPlayer!!.setBackgroundColor(Color.TRANSPARENT)
                            vlcPlayer!!.disableVolume()
                        }
                    } else {
                        vlcView.visibility = View.VISIBLE
                        vlcPlayer!!.hideShowPlayer(false)
                        binding.liveEpgview.requestFocus()
                    }
                }
            }
            isPurpleSelected() -> {
                purpleVideoView?.let { glassView ->
                    if (onPause) {
                        glassView.post {
                            purpleVideoView!!.disableVolume()
                        }
                    } else {
                        glassView.visibility = View.VISIBLE
                        purpleVideoView!!.hideShowPlayer(false)
                        binding.liveEpgview.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Builds the URL from the selected channel's stream id and the stored format, with "ts" as the
     * default. A null URL leaves the current players untouched and starts nothing.
     */
    private fun playLiveStream() {
        streamUrl = PurpleSDK.getLiveTvUrl(
            selectedChannel?.streamId,
            AppPreferences2.getString(PreferenceKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
        )

        Logger.logErrorWithTag(TAG, "runnableForAwait: url=$streamUrl    id=${selectedChannel?.streamId}")

        if (streamUrl != null) {
            // Every existing player is released and set to null before starting, so only one
            // player is ever active.
            if (vlcPlayer != null) {
                if (vlcPlayer!!.isPlaying()) {
                    vlcPlayer!!.stop()
                    vlcPlayer!!.reset()
                }
                vlcPlayer?.visibility = View.GONE
                vlcPlayer?.release()
                vlcPlayer = null
            }
            if (purpleVideoView != null) {
                if (purpleVideoView!!.isPlaying()) {
                    purpleVideoView!!.pause()
                }
                purpleVideoView?.visibility = View.GONE
                purpleVideoView?.release(true)
                purpleVideoView = null
            }
            exoPlayer?.removeListener(PlayerEventListener())
            exoPlayer?.release()
            exoPlayer = null
            playerView?.visibility = View.GONE
            playerView = null

            // Headers are built only after selectedChannel is set, because the channel's
            // User-Agent feeds into them.
            val headers = buildHeaders()
            startPlaybackWithHeaders(headers, selectedChannel!!)
        }

        // Runs after the new Exo player exists and overrides the fit mode set in playWithExo, so
        // Exo ends up scaling to fit with cropping.
        exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    /**
     * Filters the channels on the Default dispatcher, then updates the grid back on the lifecycle
     * scope's main thread. An empty filtered list leaves the grid unchanged.
     */
    fun loadEpg(list: List<LiveChannelWithEpgModel>, epgListTimeStart: Long, epgListTimeEnd: Long, blockDurationMillis: Long) {

        lifecycleScope.launch {
            val selectedChannelX = withContext(Dispatchers.Default) {
                this@EpgActivityX.filteredChannelList(list, epgListTimeStart, epgListTimeEnd, blockDurationMillis)
            }
            if (selectedChannelX.isNotEmpty()) {
                // selectedModel becomes the first channel of the unfiltered input. Focus goes to
                // the filtered row with the same name, if one exists.
                selectedModel = list.first().liveChannel

                val selectedChannelXTemp = selectedChannelX.firstOrNull {
                        it.liveChannel.name == (selectedModel as LiveChannel).name
                }
                binding.liveEpgview.invalidateEpgView()
                binding.liveEpgview.setEpgList(selectedChannelX)
                selectedChannelXTemp?.let {
                    binding.liveEpgview.focusChannelOf(
                        it
                    )
                }
                binding.liveEpgview.invalidateEpgView()
                binding.liveEpgview.requestFocus()
            }
        }
    }

    /**
     * Runs fillEpgGaps on the Default dispatcher and returns its list to the suspended caller.
     */
    suspend fun loadEpgBlocks(list: List<LiveChannelWithEpgModel>, startTime: Long, endTime: Long, blockDurationMillis: Long): List<LiveChannelWithEpgModel> = withContext(Dispatchers.Default) {
        return@withContext list.fillEpgGaps(startTime, endTime, blockDurationMillis)
    }

    /**
     * Attached to each new ExoPlayer in setupExoPlayer. Only the playback-state, loading, error
     * and play-when-ready callbacks do any work.
     */
    inner class PlayerEventListener : Player.Listener
    {
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        }

        override fun onCues(cueGroup: CueGroup) {
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            Logger.logErrorWithTag(TAG, "check player event state check: state=${playbackState}")
            // Once Exo reports READY, the system bars are hidden.
            if (playbackState == Player.STATE_READY) {
                WindowCompat.setDecorFitsSystemWindows(window!!, true)
                WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
            }
            // An ended live stream is treated as a drop and reloaded from the same URL. The check
            // on playWhenReady means a stream that ends while paused is not retried.
            if (playbackState == Player.STATE_ENDED)
            {
                if (exoPlayer != null && exoPlayer!!.playWhenReady) {
                    // Cleared before reloading and set again after prepare, so the same item
                    // restarts from its default position.
                    exoPlayer?.playWhenReady = false
                    Logger.logErrorWithTag(
                        TAG,
                        "check player event state check: retry player $retryCount <= $maxRetries"
                    )
                    if (retryCount <= maxRetries)
                    {
                        retryCount += 1
                        playerView?.hideController()
                        // A null URL becomes an empty Uri rather than throwing.
                        val videoUri = (streamUrl ?: "").toUri()
                        val mimeType = Util.getAdaptiveMimeTypeForContentType(
                            Util.inferContentTypeForUriAndMimeType(
                                videoUri,
                                null
                            )
                        )

                        val mediaItem = MediaItem.Builder().apply {
                            setUri(videoUri)
                            setMediaMetadata(
                                MediaMetadata.Builder().setTitle("tesss").build()
                            )
                            setMimeType(mimeType)
                        }

                        exoPlayer?.setMediaItem(mediaItem.build(), true)
                        exoPlayer?.prepare()
                        exoPlayer?.playWhenReady = true
                    }
                    else
                    {
                        // Once retries run out, the player stays stopped and the spinner is
                        // hidden.
                        playerView?.hideController()
                        binding.spinnerVideoDetails.isVisible = false
                    }
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
        }

        override fun onTracksChanged(tracks: Tracks) {
        }

        override fun onCues(cues: List<Cue>) {
        }
        override fun onMetadata(metadata: Metadata) {
        }
        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        }
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        }
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        }
        override fun onEvents(player: Player, events: Player.Events) {
        }
        // Any loading change hides the spinner and the controller, whether loading starts or
        // stops.
        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerView?.hideController()
            binding.spinnerVideoDetails.isVisible = false
        }
        override fun onIsPlayingChanged(isPlaying: Boolean) {
        }
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }
        // Re-prepares the current item while retries remain. The toast shows the count before
        // incrementing, so after a reset the first error reads "(0)", and the seventh consecutive
        // error reaches the exhausted branch.
        override fun onPlayerError(error: PlaybackException) {
            binding.spinnerVideoDetails.isVisible = false

            if (retryCount <= maxRetries) {
                showToast("Please wait we are trying ($retryCount) to play channel")
                retryCount += 1
                playerView?.hideController()
                exoPlayer?.prepare()

            } else {
                runOnUiThread {
                    onRetriesExhausted()
                }
                playerView?.hideController()
            }
        }
        private fun onRetriesExhausted() {
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        }
        // A change of playWhenReady to true with the USER_REQUEST reason resets retries, so a
        // manual play starts a fresh retry budget.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (playWhenReady) {
                if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                    retryCount = 0
                }
            }
        }
        override fun onPlaybackSuppressionReasonChanged(reason: Int) {
        }
        override fun onPlayerErrorChanged(error: PlaybackException?) {
        }
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }
        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        override fun onPositionDiscontinuity(
            reason: Int,
        ) {
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
        }

        override fun onRenderedFirstFrame() {
        }
        override fun onRepeatModeChanged(repeatMode: Int) {
        }
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        }
        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        }
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        }
        override fun onSurfaceSizeChanged(width: Int, height: Int) {
        }
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        }
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        }
        override fun onVolumeChanged(volume: Float) {
        }
    }
}
