/*
 * Plays live TV channels full screen with either ExoPlayer or a VLC-based player, chosen by a
 * saved preference, under a category sidebar, a channel list, a control bar and VAST ad overlays.
 * At startup the DashboardViewModel is asked for the last played channel. Its observer plays that
 * channel (after a parental PIN if it is locked) and asks for the categories. The category
 * observer prepends "All", "Favorites" and "Recently Added" and builds the category adapter, which
 * requests one category's channels for the channel observer to show. Main-looper handlers hide the
 * sidebar and control bar after ten seconds without interaction, and the ad timer starts when a
 * player first reports playback. The channel list, selected index, current model, stream URL and
 * mute flag are shared by all these callbacks.
 */
package com.alletec.player.activities

import androidx.media3.common.util.Util
import adapters.CategoryAdapter
import adapters.ChannelListAdapter
import adapters.getCategoryName2
import adapters.getFavourite2
import android.annotation.SuppressLint
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.AdCounters
import com.bumptech.glide.Glide
import com.jaldevan.android.vlcplayer.VLCPlayer
import com.evlador.ads.vsdk.AdsPlayerVast
import com.evlador.ads.vsdk.BluePlayer
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.alletec.player.dialogs.ParentalPinDialog
import com.alletec.player.models.CustomModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.PlayerUtils
import com.alletec.player.utils.favouriteSubject
import com.alletec.player.utils.getCurrentBaseModel
import com.alletec.player.utils.setBaseModel
import com.alletec.player.utils.setSmoothScrollByBehavior
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.DashboardViewModel
import com.alletec.player.viewmodels.LiveTvViewModel
import org.greenrobot.eventbus.EventBus
import androidx.media3.datasource.HttpDataSource
import app.ui.binding.PlayerLayoutBinding
import app.extensions.isRtl
import app.extensions.setColumnCount
import app.extensions.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.PreferenceKey
import app.settings.PlatformUtils
import kotlin.math.abs

/**
 * The opt-in lint suppression covers the Media3 APIs marked unstable that are used throughout the
 * class, such as Util, DefaultRenderersFactory and the media source factory.
 */
@SuppressLint("UnsafeOptInUsageError")
class LiveTvActivity : BaseActivity() {
    /**
     * The names are crossed over: this LiveTvViewModel supplies the category list and the channel
     * search results that observeLiveData listens to.
     */
    private val channelViewModel: LiveTvViewModel by viewModel()

    /**
     * This DashboardViewModel supplies only the last played channel, which drives the first
     * playback.
     */
    private val liveTvViewModel: DashboardViewModel by viewModel()

    /**
     * Holds the index of the last clicked category, or -1 before any click; DPAD_LEFT uses it to
     * restore the sidebar selection.
     */
    var selectedCategoryIndex = -1
    /**
     * Position in channels of the selected channel, or -1 when none is selected; the favourite
     * button checks it against the list size before indexing.
     */
    var selectedChannelIndex = -1

    /**
     * Ten seconds in milliseconds, shared by the sidebar and control bar auto-hide timers.
     */
    private val hideDelayMillis = 10 * 1000

    /**
     * Backing list of the category shown now; each search result replaces its whole content, and
     * the adapter gets a copy of the list that holds the same channel objects.
     */
    private val channels: MutableList<BaseModel> = ArrayList()

    /**
     * Either a real category id or one of the custom titles "All", "Favorites", "Recently Added";
     * onChannelSelected honours a channel's lock flag only under those three titles.
     */
    private var selectedCategory: String? = null
    /**
     * Set from the first category entry or from the played channel; buildHeaders reads its user
     * agent and setCategoryAdapter asserts it is non-null to read its categoryId.
     */
    private var currentChannel: LiveChannel? = null
    /**
     * The channel being played; it is matched by streamId in each new channel list to highlight
     * it, and onResume restarts it.
     */
    var currentModel: BaseModel? = null
    /**
     * Built by playLiveTvChannel and reused by onResume, by playLiveTvNow and by the ExoPlayer
     * retry on STATE_ENDED.
     */
    var streamUrl: String? = null
    /**
     * Compared case-insensitively with the built-in VLC and ExoPlayer names; when it matches
     * neither, playStream still takes the VLC path while setAudioForChannel changes nothing.
     */
    private var playerVlcMain: String = AppConfig.defaultLivePlayer

    var vlcPlayer: VLCPlayer? = null
    var playerView: PlayerView? = null
    var exoPlayer: ExoPlayer? = null
    private var adsPlayer: AdsPlayerVast? = null
    private var bluePlayer: BluePlayer? = null
    /**
     * Created with no looper argument, so it binds to the thread that constructs the activity, the
     * main thread.
     */
    var adsHandler = Handler()
    /**
     * Posted by setActivePlayer; it marks an ad as in progress and asks for one only while the
     * activity is not paused.
     */
    var adsRunnable: Runnable = Runnable {
        adsInProgress = true
        if (!paused) {
            handleVastAds()
        }
    }


    /**
     * Retry counter shared by both ExoPlayer error paths and by STATE_ENDED. A retry is allowed
     * while it is at most maxRetries. Starting at 1, retries run at counts 1 to 5 (five retries)
     * and stop at 6. After a user-started play resets it to 0, six are allowed.
     */
    private var retryCount = 1
    private val maxRetries = 5
    /**
     * True means muted. It is reapplied after every channel switch, on resume and when an ad gives
     * the live player back.
     */
    var audioMuted: Boolean = false
    /**
     * Category entries with the three custom entries prepended; the Favorites count is edited in
     * place when a favourite is toggled.
     */
    private var categoryItems: ArrayList<BaseModel>? = null
    var audioManager: AudioManager? = null
    /**
     * Inflated first thing in onCreate; every view access goes through it.
     */
    lateinit var binding: PlayerLayoutBinding
    private var channelAdapter: ChannelListAdapter? = null
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Sidebar auto-hide: the runnable hides the side layout, and resetChannelListTimer reposts it.
     */
    var handler = Handler(Looper.getMainLooper())
    var runnable = Runnable { hideChannelList(5) }
    /**
     * Control bar auto-hide, restarted by resetControlHideTimer when a control button gains focus
     * or is clicked.
     */
    var controlHandler = Handler(Looper.getMainLooper())
    var controlRunnable = Runnable { hideControlMain() }
    /**
     * Guard for setActivePlayer: once true, later playback reports do not post the ad runnable
     * again.
     */
    var adsPending = false
    /**
     * True from the moment the ad runnable fires until the ad completes, fails, is skipped or
     * reports the partial release status.
     */
    var adsInProgress = false
    private var selectedCategoryName: String? = null
    private var touchDownX = 0f

    /**
     * Minimum horizontal travel in pixels for a swipe. For example, in left-to-right layout a
     * touch down at x 600 and up at x 420 gives -180, past 150, so the sidebar hides.
     */
    val swipeThreshold = 150
    private var lastTouchX = 0f
    /**
     * Set in onPause and onStop and cleared in onResume; the ad runnable reads it so no ad is
     * requested while the activity is in the background.
     */
    var paused = false
    var adsLoading = false
    /**
     * Result of the last lock check in onChannelSelected or onCategoryClick; when true, a parental
     * PIN dialog is shown before the action goes on.
     */
    var channelLocked = false

    // Set when a locked channel was not unlocked, so the "All" category is loaded instead
    var useAllCategory = false


    /**
     * Removing the pending hide before posting again keeps one callback queued, so the sidebar
     * hides ten seconds after the last interaction, not after the first.
     */
    fun resetChannelListTimer() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, hideDelayMillis.toLong())
    }

    /**
     * Same debounce as the sidebar timer, applied to the control bar through controlHandler.
     */
    fun resetControlHideTimer() {
        controlHandler.removeCallbacks(controlRunnable)
        controlHandler.postDelayed(controlRunnable, hideDelayMillis.toLong())
    }

    /**
     * Wires the views, the ad player and the observers, then asks for the last played channel;
     * playback itself starts only when that request's observer fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerLayoutBinding.inflate(layoutInflater)
        attachContentView(binding.root)
        // Every focus move under the root is logged, which helps when tracing D-pad navigation
        // across the sidebar, channel list and control bar.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            logFocusChange(oldFocus, newFocus)
        }
        playerView = binding.playerView
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        binding.vgSidebar.setColumnCount()
        binding.vgSidebar.setSmoothScrollByBehavior(interpolatorProvider)

        binding.vgLivetvList.setColumnCount()
        binding.vgLivetvList.setSmoothScrollByBehavior(interpolatorProvider)

        // The player choice is read here and again in onResume, so a change made in settings
        // applies when the user returns.
        playerVlcMain = AppPreferences2.getString(
            PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
            AppConfig.defaultLivePlayer
        )


        // The ad player must exist before initListener and before BluePlayer, which receives this
        // same instance.
        adsPlayer = AdsPlayerVast()
        binding.bluePlayerView.isVisible = true
        // Observers are attached before loadLastPlayedChannel is called further down, so its
        // result reaches getOnLiveChannelChanged.
        observeLiveData()

        binding.controlCategoryBtn.setOnClickListener { onControlButtonClick(it) }
        // The check is on the sidebar, but the action is on the control bar. When the sidebar is
        // gone or invisible, updateSideLayout toggles the control bar. Otherwise the sidebar is
        // hidden.
        binding.menuContainer.setOnClickListener {
            if (binding.sideLayout.visibility == View.GONE || binding.sideLayout.isInvisible) { // Side Layout
                updateSideLayout(2)
            } else {
                hideChannelList(1)
            }
        }

        val appName = resources.getString(R.string.app_name)

        // The listener below keeps the ad surfaces (secondaryPlayerView and the black adsDummyView
        // cover) and adsInProgress in step with the ad player's events.
        adsPlayer?.initListener(
            binding.secondaryPlayerView,
            this,
            appName,
            "1.0",
            packageName,
            binding.adsDummyView,
            object : AdsPlayerVast.OnPlayerEventChangeListener {
                // Any ad API call hides the control bar so it does not sit over the ad.
                override fun onAdsApiCall(from: String?) {
                    "adsEventX: onAdsApiCall: $from"
                    hideControlMain()
                }

                // A loaded ad gets a black cover. In VLC mode the VLC surface is also hidden, and
                // playStream shows it again on the next start.
                override fun onAdLoaded() {
                    "onAdLoaded"
                    binding.adsDummyView.visibility = View.VISIBLE
                    binding.adsDummyView.setBackgroundColor(Color.parseColor("#000000"))
                    if (isVlcMode()) binding.vlcPlayer.visibility = View.GONE
                }

                override fun onAdType(adType: AdEvent) {}
                override fun onAdsLoadedJson(json: String?) {}
                override fun onAdPreLoaded() {
                    "onAdPreLoaded"
                }

                // Completion ends the in-progress state and removes the cover, letting the ad
                // runnable's next request go through handleVastAds again.
                override fun onAdCompletion() {
                    "onAdCompletion"
                    adsInProgress = false
                    binding.adsDummyView.isVisible = false
                }

                // The black cover is forced visible while the ad buffers or progresses, whatever
                // the status value.
                override fun onAdBufferingOrProgress(status: Boolean) {
                    if (binding.adsDummyView.visibility != View.VISIBLE) {
                        binding.adsDummyView.isVisible = true
                        binding.adsDummyView.setBackgroundColor(Color.parseColor("#000000"))
                    }
                }

                // An error clears the in-progress flag and hides both ad surfaces, so the live
                // picture shows again.
                override fun onAdError(from: String?) {
                    "onAdError"
                    adsInProgress = false
                    binding.secondaryPlayerView.visibility = View.GONE
                    binding.adsDummyView.isVisible = false
                }

                // Only the exact status text "release partially" ends the in-progress state; every
                // other status is ignored here.
                override fun onAdsStatusChanged(status: String?) {
                    "adsEventX: onAdsStatusChanged: $status"
                    if (status == "release partially") adsInProgress = false
                }

                override fun onNaBenCompletion() {
                    "onNaBenCompletion"
                }

                // A true status shows the ad surfaces and hides both panels, and a false one hides
                // them and resets their backgrounds to transparent. Audio then goes through
                // setAudioForChannel: unmuted while status is true, and back to the saved
                // audioMuted choice when it is false.
                override fun pauseLivePlayer(status: Boolean) {
                    "adsEventX: pauseLivePlayer: $status"
                    if (status) {
                        hideControlMain()
                        hideChannelList()
                        binding.secondaryPlayerView.visibility = View.VISIBLE
                        binding.adsDummyView.visibility = View.VISIBLE
                    } else {
                        binding.secondaryPlayerView.visibility = View.GONE
                        binding.secondaryPlayerView.setBackgroundColor(Color.TRANSPARENT)
                        binding.adsDummyView.visibility = View.GONE
                        binding.adsDummyView.setBackgroundColor(Color.TRANSPARENT)
                    }
                    if (status) setAudioForChannel(false) else setAudioForChannel(
                        audioMuted
                    )
                }
            })

        // BluePlayer is built only when an ads id is present; otherwise bluePlayer stays null and
        // the release in onDestroy is skipped by the safe call.
        if (adsPlayer != null &&
            !PlayerUtils.getAdsId().isNullOrEmpty()
        ) {
            bluePlayer = BluePlayer(
                this@LiveTvActivity, true, adsPlayer, "purple", resources.getString(R.string.app_name),
                !PurpleSDK.isPurchased(), AppConfig.AD_CONSENT, AppConfig.adTag
            ).initPlayer(binding.bluePlayerView)
        }
        // Its result arrives at getOnLiveChannelChanged, which either plays the channel or, when
        // it is null, only loads categories.
        liveTvViewModel.loadLastPlayedChannel()

        // For the category sidebar only dragging restarts the hide timer; idle and settling do
        // not.
        binding.vgSidebar.setOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        resetChannelListTimer()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // For the channel list the idle and settling states restart the hide timer, so a fling
        // keeps the sidebar open until it comes to rest.
        binding.vgLivetvList.setOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        resetChannelListTimer()
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        resetChannelListTimer()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        // The view names do not match their roles: nextButton toggles mute and playButton toggles
        // the favourite.
        binding.nextButton.setOnClickListener { onAudioToggleClick(it) }
        binding.playButton.setOnClickListener { onFavoriteButtonClick(it) }
        // Focus on any of the three control buttons restarts the control bar timer, so D-pad moves
        // keep the bar open.
        binding.controlCategoryBtn.setOnFocusChangeListener { _, hasF ->
            if (hasF) resetControlHideTimer()
        }

        binding.playButton.setOnFocusChangeListener { _, hasF ->
            if (hasF) resetControlHideTimer()
        }
        binding.nextButton.setOnFocusChangeListener { _, hasF ->
            if (hasF) resetControlHideTimer()
        }

        // While an ad plays, back is ignored. Otherwise the ad player is released and the
        // innermost visible layer closes: the sidebar first, then the control bar, and only then
        // does the activity finish. The release runs on every press that gets past the ad check,
        // even one that only hides a panel.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isAdsPlaying()) return
                adsPlayer?.releaseAdPlayer()
                when {
                    binding.sideLayout.isVisible -> {
                        hideChannelList()
                    }

                    binding.controlMain.isVisible -> {
                        hideControlMain()
                    }

                    else -> {
                        // The ad state is checked again after releaseAdPlayer, before the activity
                        // finishes.
                        if (!isAdsPlaying()) {
                            this@LiveTvActivity.finish()
                        }
                    }
                }
            }

        })
    }

    private fun logFocusChange(oldFocus: View?, newFocus: View?) {
        Logger.logErrorWithTag(TAG, "liveTvActivity: oldFocus: $oldFocus, newFocus: $newFocus")
    }

    /**
     * With the control bar hidden, a click shows it through updateSideLayout. With it showing, the
     * sidebar opens and the button drops focus before the bar that holds it is hidden.
     */
    private fun onControlButtonClick(it: View) {
        if (binding.controlMain.visibility == View.GONE) {
            updateSideLayout()
        } else {
            showSidePanel(2)
            binding.controlCategoryBtn.clearFocus()
            hideControlMain()
        }
    }

    /**
     * The timer restarts first so the bar stays up while the user acts; the flipped flag is then
     * applied to whichever player is active.
     */
    private fun onAudioToggleClick(it: View) {
        resetControlHideTimer()
        audioMuted = !audioMuted
        setAudioForChannel(audioMuted)
    }

    /**
     * A guard keeps the index inside channels. An index of -1 shows a hint, and an out-of-range
     * index does nothing. The SDK is sent the inverted flag, and the local flag flips only in the
     * success callback.
     */
    private fun onFavoriteButtonClick(it: View) {
        resetControlHideTimer()
        if (channels.size > selectedChannelIndex && selectedChannelIndex != -1) {
            val model = channels[selectedChannelIndex]

            // Entries that are not LiveChannel cannot be favourited here and are ignored.
            if (model is LiveChannel) {
                PurpleSDK.updateFavourite()
                    .setRequiredParams(PSContentType.LIVE_TV, model.streamId ?: "", !model.favourite)
                    .onSuccessResponse { code, data ->
                        onFavoriteUpdated(model, code, data)
                    }
                    .execute()
            }
        } else if (selectedChannelIndex == -1) {
            showToast(getString(R.string.select_channel_first))
        }
    }

    /**
     * Runs on a successful SDK response. It flips the favourite flag on the channel object, writes
     * it back at selectedChannelIndex and redraws that row. It then adjusts the Favorites category
     * count by one and updates the icon and toast.
     */
    private fun onFavoriteUpdated(model: BaseModel, code: Int, data: Any?) {
        settings.favouriteSubject.onNext(model)
        val item = model as LiveChannel
        item.favourite = !item.favourite
        channels[selectedChannelIndex] = model
        channelAdapter?.notifyItemChanged(selectedChannelIndex)

        // The Favorites entry is found by its title, which addCategoryItems inserts as a
        // CustomModel.
        val favouritesIndex = categoryItems?.indexOfFirst {
            it is CustomModel && it.title == "Favorites"
        }
        if (favouritesIndex != null && favouritesIndex >= 0) {
            val items = categoryItems
            if (items != null) {
                val category = items[favouritesIndex]
                if (category is CustomModel) {
                    // The count is a string, and null counts as 0. For example "12" becomes "13"
                    // when a channel is added and "11" when it is removed.
                    val count = category.count
                    if (item.favourite) {
                        category.count = ((count?.toInt() ?: 0) + 1).toString()
                    } else {
                        category.count = ((count?.toInt() ?: 0) - 1).toString()
                    }
                    categoryItems!![favouritesIndex] = category
                    categoryAdapter?.updateItem(favouritesIndex, category)
                }
            }
        }

        // The icon reflects the flag after the flip.
        binding.playButton.setImageResource(
            if (item.favourite) R.drawable.ic_favourite_selected else R.drawable.ic_favourite
        )

        if (item.favourite) {
            showToast(getString(R.string.added_to_favourites))
        } else {
            showToast(getString(R.string.removed_from_favourites))
        }
    }

    /**
     * Swipe detection runs on every touch before normal dispatch. It compares the x positions of
     * down and up. In left-to-right layout a leftward swipe past the threshold hides the sidebar,
     * and in right-to-left layout a rightward one does.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
            }

            MotionEvent.ACTION_UP -> {
                val endX = event.x.also { lastTouchX = it }
                val deltaX = endX - touchDownX

                if (abs(deltaX.toDouble()) > swipeThreshold) {
                    if (isRtl()) {
                        // ◄── left-to-right (move finger right)
                        if (deltaX > 0) {
                            if (!binding.sideLayout.isGone) {
                                hideChannelList(2)
                            }
                        }
                    } else {
                        // ──► right-to-left  (move finger left)
                        if (deltaX < 0) {
                            if (!binding.sideLayout.isGone) {
                                hideChannelList(3)
                            }
                        }
                    }
                }
            }
        }
        // The event is always passed on, so taps and scrolls still reach the views under the
        // gesture.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Defines three local handlers and attaches them to LiveData with this activity as lifecycle
     * owner, so they stop when it is destroyed.
     */
    fun observeLiveData() {
        // Handles each channel search result. It replaces channels, then either shows the list
        // with the playing channel highlighted or shows the empty state. The lookup casts every
        // entry to LiveChannel, so the result must hold only LiveChannel items.
        fun getOnChannelListUpdated(it: List<BaseModel>) {
            channels.clear()
            channels.addAll(it)
            binding.progressChannels.isVisible = false
            if (channels.isNotEmpty()) {
                binding.liveNoChannel.isVisible = false
                binding.vgLivetvList.isVisible = true

                // Stays -1 when nothing is playing or the playing channel is absent from this
                // category, and updateChannelListIndex then neither scrolls nor changes
                // selectedChannelIndex.
                var currentIndex = -1
                currentModel?.let {
                    currentIndex = channels.indexOfFirst { item ->
                        (item as LiveChannel).streamId == (currentModel as LiveChannel).streamId
                    }
                }

                // The adapter is built once, with the first list's highlight index; later results
                // only go through submitList.
                if (channelAdapter == null) {
                    channelAdapter = ChannelListAdapter(
                        this,
                        PurpleSDK.isPurchased(),
                        { index, id, model, isLongClick -> onChannelItemClick(index, id, model, isLongClick) },
                        { index, streamId, model -> onChannelSelected(index, streamId, model) },
                        currentIndex,
                        { model, index -> onChannelFavouriteChanged(model, index) })

                    binding.vgLivetvList.adapter = channelAdapter
                }

                // submitList receives a fresh list, so later writes to channels do not change the
                // adapter's list, though both refer to the same channel objects.
                channelAdapter?.submitList(channels.toMutableList())
                "observeLiveData: currentIndex $currentIndex"
                showSidePanel(1)
                // The one-time "All" fallback is cleared once a channel list has arrived.
                useAllCategory = false
                binding.vgLivetvList.visibility = View.VISIBLE
                binding.vgLivetvList.setNumColumns(1)
                "observeLiveData: currentIndex of Channels : $currentIndex"
                lifecycleScope.launch {
                    updateChannelListIndex(currentIndex)
                }
            } else {
                // An empty result hides the info panel and list and shows the no-channel message;
                // channels is left empty, so showSidePanel will not open.
                binding.infoPanel.visibility = View.GONE
                binding.vgLivetvList.visibility = View.GONE
                binding.liveNoChannel.visibility = View.VISIBLE
            }
        }

        // Handles the category list. The first entry is cast to LiveChannel and becomes
        // currentChannel when none is set yet, which gives setCategoryAdapter a non-null channel
        // to read. An empty list does nothing, so no category adapter is built.
        fun getOnChannelsLoaded(it: List<BaseModel>) {
            if (it.isNotEmpty()) {
                if (currentChannel == null) {
                    val channel = it.first() as LiveChannel
                    currentChannel = channel
                    selectedCategoryName = channel.categoryName
                }
                // A fresh ArrayList is used, so the three custom entries added next go into this
                // copy and are prepended once per load.
                categoryItems = ArrayList(it)

                // Two count queries are chained; a null play count is treated as 0, and the custom
                // entries are added only after both answers arrive.
                PurpleSDK.db.liveTv().searchAndSortCount { playCount ->
                    PurpleSDK.db.liveTv().searchAndSortByFavoriteCount { favCount ->
                        addCategoryItems(playCount ?: 0, favCount)
                    }
                }
            }
        }

        // Handles the last played channel. With null, it hides the spinner and just loads
        // categories. Otherwise it stores the channel as the current base model and plays it, or
        // first asks for a PIN when the channel is locked.
        fun getOnLiveChannelChanged(it: LiveChannel?) {
            "observeLiveData: $it"
            if (it == null) {
                dismissProgressDialog()
                binding.spinnerVideoDetails.isVisible = false
                channelViewModel.loadChannelCategories()
                return
            }

            selectedCategory = it.categoryName
            selectedCategoryName = it.categoryName
            settings.setBaseModel(it)

            // For a locked channel, playback waits for the dialog. Success plays the channel and
            // loads categories, and closing loads categories with the "All" fallback.
            if (it.lock) {
                ParentalPinDialog.ParentalPinDialogBuilder()
                    .withSuccessListener { onUnlockConfirmed(it) }
                    .withCloseListener { onUnlockCancelled(it) }
                    .create(this@LiveTvActivity)
            } else {
                playLiveTvChannel(it, 3)
                channelViewModel.loadChannelCategories()
                updateInfoBar(it)
            }

            // The info bar is filled in both branches, so it shows the channel even while the PIN
            // dialog is open.
            updateInfoBar(it)
        }


        // On CHANNELS-loaded (first time)
        channelViewModel.categoryListData.observe(this) { it -> getOnChannelsLoaded(it) }
        // On Channel list updated (gets filtered on any user input)
        channelViewModel.searchResultsData.observe(this) { it -> getOnChannelListUpdated(it) }
        // The last played channel is what starts the first playback and, through
        // loadChannelCategories, the category and channel loading chain.
        liveTvViewModel.lastPlayedChannelLiveStream.observe(this) { it -> getOnLiveChannelChanged(it) }
    }

    /**
     * The lock flag is cleared on the model held in settings, then the channel plays and
     * categories load as in the unlocked case.
     */
    private fun onUnlockConfirmed(it: LiveChannel) {
        val item2 = settings.getCurrentBaseModel() as? LiveChannel
        item2?.lock = false
        playLiveTvChannel(it, 3)
        channelViewModel.loadChannelCategories()
    }

    /**
     * Nothing plays. The next setCategoryAdapter call searches "All" instead of the channel's
     * category, and the channel's number, logo and info bar are still shown.
     */
    private fun onUnlockCancelled(channel: LiveChannel) {
        selectedCategory = "All"
        useAllCategory = true
        binding.spinnerVideoDetails.isVisible = false
        channelViewModel.loadChannelCategories()
        binding.channelNumber.text = channel.num.toString()
        "observeLiveData32: ${channel.num}, ${channel.name}, "
        Glide.with(this).load(channel.streamIcon).into(binding.controlChannelLogo)
        updateInfoBar(channel)
    }

    /**
     * A plain click or long click only previews the channel in the info bar and keeps the sidebar
     * open; playback starts from onChannelSelected.
     */
    private fun onChannelItemClick(index: Int, id: String, model: BaseModel, isLongClick: Boolean) {
        val adapter = channelAdapter
        if (adapter != null && adapter.itemCount != 0) {
            updateInfoBar(model as LiveChannel)
        } else {
            binding.channelNameText.text = getString(R.string.no_channel_found)
        }
        resetChannelListTimer()
    }

    /**
     * Plays the chosen channel, with a lock check only under the custom categories. For example, a
     * locked channel picked under "Favorites" opens the PIN dialog, while the same channel under
     * its own category id plays at once because channelLocked is forced false.
     */
    private fun onChannelSelected(index: Int, streamId: String, model: BaseModel) {
        selectedChannelIndex = index
        "observeLiveData: selectCat: $selectedCategory"
        when (selectedCategory) {
            "All", "Favorites", "Recently Added" -> {
                if (model is LiveChannel) {
                    channelLocked = model.lock
                }
            }

            else -> channelLocked = false
        }

        // The stream id is saved as last played before the lock check, so it is stored even if the
        // PIN is later cancelled.
        if (model is LiveChannel && model.streamId != null) {
            AppPreferences2.put(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID, model.streamId!!)
        }

        if (model is LiveChannel && !channelLocked) {
            "observeLiveData: catName: ${model.categoryName},${channelAdapter?.itemCount}"
            val adapter = channelAdapter
            if (adapter != null && adapter.itemCount != 0) {
                resetChannelListTimer()
                updateInfoBar(model)
            } else {
                binding.channelNameText.text = getString(R.string.no_channel_found)
            }
            // The same id is written again here, just before playback.
            if (model.streamId != null) {
                AppPreferences2.put(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID, model.streamId!!)
            }
            playLiveTvChannel(model, 1)
            // playLiveTvChannel has just set currentModel to this channel, so the search finds the
            // first entry with its streamId and moves the highlight there.
            val currentIndex = channels.indexOfFirst { item ->
                (item as LiveChannel).streamId == (currentModel as LiveChannel).streamId
            }
            updateChannelListIndex(currentIndex)
        } else if (model is LiveChannel && channelLocked) {
            ParentalPinDialog.ParentalPinDialogBuilder()
                .withCloseListener { }
                .withSuccessListener { onLockedChannelUnlocked(model) }
                .create(this)
        }
        // This runs after both branches; on the locked path it applies the mute state to whatever
        // player is running while the PIN dialog is open.
        setAudioForChannel(audioMuted)
    }

    /**
     * Called when the PIN is accepted for a locked channel. It runs the same steps as the unlocked
     * path in onChannelSelected and then re-highlights the channel.
     */
    private fun onLockedChannelUnlocked(model: BaseModel) {
        val channel = model as LiveChannel
        val adapter = channelAdapter
        if (adapter != null && adapter.itemCount != 0) {
            resetChannelListTimer()
            updateInfoBar(channel)
        } else {
            binding.channelNameText.text = getString(R.string.no_channel_found)
        }
        if (channel.streamId != null) {
            AppPreferences2.put(PreferenceKey.KEY_LAST_PLAYED_STREAM_ID, channel.streamId!!)
        }
        playLiveTvChannel(channel, 2)
        setAudioForChannel(audioMuted)
        val currentIndex = channels.indexOfFirst { item ->
            (item as LiveChannel).streamId == (currentModel as LiveChannel).streamId
        }
        updateChannelListIndex(currentIndex)
    }

    /**
     * Favourite changes reported by the adapter publish the model, update the favourite icon and
     * write the model back at the given index. The Favorites category count is not adjusted here.
     */
    private fun onChannelFavouriteChanged(model: BaseModel, index: Int) {
        settings.favouriteSubject.onNext(model)
        binding.playButton.setImageResource(
            if (model.getFavourite2() == true) R.drawable.ic_favourite_selected else R.drawable.ic_favourite
        )
        if (model is LiveChannel) {
            channels[index] = model
        }
    }

    /**
     * Builds a new ExoPlayer that sends the given headers. Any previous instance is released
     * first. The new player is attached to playerView with its controller off and prepared without
     * a media item; playUrlExo supplies the item.
     */
    fun initExoPlayer(headers: Map<String, String>) {
        val renderersFactory = createRenderersFactory()
        // Every entry of headers is sent. The User-Agent entry is also the agent; without one, the
        // agent falls back to "Stream EXO Player".
        val agent =
            if (headers.containsKey("User-Agent")) headers["User-Agent"] else "Stream EXO Player"
        // The selector runs on default parameters built for this context; nothing is overridden.
        val trackSelector = DefaultTrackSelector(this@LiveTvActivity)
        val parametersBuilder = DefaultTrackSelector.Parameters.Builder(this@LiveTvActivity)
        val parameters = parametersBuilder.build()
        trackSelector.parameters = parameters

        // The header map and agent go into the data source factory, so each request for the stream
        // carries them.
        val dataSourceFactory = PlayerUtils.buildDataSourceFactory(this@LiveTvActivity, agent, headers)

        val mediaSourceFactory =
            DefaultMediaSourceFactory(dataSourceFactory).setAdViewProvider(playerView)

        // The old player is released before the new one is built, so its listeners and decoders do
        // not outlive it.
        releaseExoPlayer()
        exoPlayer = ExoPlayer.Builder(this@LiveTvActivity, renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build()

        // PlayerEventListener runs the retry logic; playUrlExo adds a second listener to the same
        // player.
        exoPlayer?.addListener(PlayerEventListener())
        // Passing true lets the player manage audio focus itself.
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
        playerView?.player = exoPlayer

        playerView?.setUseController(false)
        playerView?.hideController()
        playerView?.player?.prepare()
    }

    // Starts the ads timer once, when the first player reports playback
    fun setActivePlayer(tag: String?) {
        if (adsPending) return
        adsPending = true
        // The ad runnable fires five seconds after the first player reports playback.
        adsHandler.postDelayed(adsRunnable, 5000L)
    }

    /**
     * GONE rather than INVISIBLE matters: the key and click handlers test the control bar with
     * visibility == View.GONE.
     */
    fun hideControlMain() {
        binding.controlMain.visibility = View.GONE
    }

    /**
     * On return to the foreground, the player preference is read again and the current channel
     * restarts through startAdsForChannel. Ads resume.
     */
    @SuppressLint("StaticFieldLeak")
    override fun onResume() {
        super.onResume()
        paused = false
        playerVlcMain =
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppConfig.defaultLivePlayer
            )
        currentModel?.let {
            // A LiveChannelWithEpgModel is unwrapped to its LiveChannel; any other model is cast
            // directly.
            val x = if (isLiveChannelWithEpg(it)) (it as LiveChannelWithEpgModel).liveChannel else it as LiveChannel
            startAdsForChannel(x)
        }
        adsPlayer?.resumeAds()

    }

    /**
     * Despite its name, it restarts playback of streamUrl with fresh headers and reapplies the
     * mute state before making the two ad player calls. A null channel does nothing.
     */
    fun startAdsForChannel(x: LiveChannel?) {
        if (x != null) {
            playLiveTvNow()
            setAudioForChannel(audioMuted)
            adsPlayer?.OnAdCompletion()
            adsPlayer?.clearFailedAds()
        } else {
            TAG
        }
    }

    /**
     * Headers are rebuilt from currentChannel on each call, so a changed custom header or user
     * agent applies on resume.
     */
    fun playLiveTvNow() {
        playStream(buildHeaders(), streamUrl)
    }

    /**
     * VLC is stopped and ExoPlayer only paused, and paused keeps the ad runnable from requesting
     * an ad.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        vlcPlayer?.stop()
        exoPlayer?.playWhenReady = false
        adsPlayer?.onPause()
    }

    /**
     * Pending ad and auto-hide callbacks are removed so none runs against the destroyed activity,
     * then the ad players and both video players are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        adsHandler.removeCallbacks(adsRunnable)
        adsPlayer?.onDestroy()
        bluePlayer?.onRelease()

        controlHandler.removeCallbacks(controlRunnable)
        handler.removeCallbacks(runnable)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        if (vlcPlayer != null) {
            vlcPlayer?.release()
            vlcPlayer = null
        }
        adsPlayer?.onDestroy()
        releaseExoPlayer()
    }

    /**
     * D-pad handling is a small state machine over the control bar and side layout visibility. The
     * method always returns the superclass result, so default key handling still runs after these
     * branches.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Logger.logErrorWithTag(TAG, "onKeyDown: DPAD : =====>  $keyCode , ${event?.action}")

        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                Logger.logErrorWithTag(
                    TAG,
                    "KetCode_CENTER: ${binding.controlMain.visibility == View.GONE}, ${binding.sideLayout.visibility == View.GONE}"
                )
                // Center or Enter with nothing on screen opens the control bar; with a panel open
                // the key goes on to the focused view.
                if (binding.controlMain.visibility == View.GONE && binding.sideLayout.visibility == View.GONE) {
                    updateSideLayout(1)
                }
            }

            // Up with both panels hidden opens the control bar; with the bar open, it closes only
            // when focus is on the category or mute button.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (binding.sideLayout.visibility == View.GONE && binding.controlMain.visibility == View.GONE) {
                    updateSideLayout(6)
                } else if (binding.controlMain.isVisible) {
                    if (binding.controlCategoryBtn.hasFocus() || binding.nextButton.hasFocus()) {
                        hideControlMain()
                    }
                }
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                // FLAG_PLAY_SOUND plays the system feedback tone with each step.
                audioManager?.adjustVolume(
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND
                )
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                audioManager?.adjustVolume(
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND
                )
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                Logger.logWithTag(
                    TAG,
                    "onKeyDown: LEFT: ${binding.controlMain.isVisible}, ${binding.controlCategoryBtn.isVisible}"
                )
                // On the control bar with the sidebar gone, Left moves from the mute button to the
                // favourite button; from any other spot it goes to the category button.
                if (binding.controlMain.isVisible &&
                    binding.sideLayout.visibility == View.GONE &&
                    binding.nextButton.hasFocus()
                ) {
                    binding.playButton.post {
                        binding.playButton.requestFocus()
                    }
                } else if (binding.controlMain.isVisible &&
                    binding.sideLayout.visibility == View.GONE
                ) {
                    focusCategoryButton()
                } else if (binding.controlMain.visibility != View.GONE) {
                    if (isRtl()) {
                        binding.vgLivetvList.post { }
                    } else {
                        if (binding.categoryListLayout.visibility == View.GONE) {
                            binding.categoryListLayout.visibility = View.VISIBLE
                        }
                        binding.vgSidebar.setSelectedPosition(selectedCategoryIndex)
                    }
                    updateSideLayout(from = 4)
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                Logger.logErrorWithTag(
                    TAG,
                    "onKeyDown: RIGHT: ${!binding.sideLayout.isVisible}, ${binding.controlMain.isVisible}, ${binding.controlCategoryBtn.hasFocus()}"
                )
                // Right walks the control bar from the category button to favourite to mute and
                // stops there. With the sidebar open it moves from categories to channels, and
                // from channels it closes the sidebar.
                if (binding.sideLayout.visibility == View.GONE && binding.controlMain.visibility == View.GONE) {
                    updateSideLayout(from = 3)
                } else if (binding.controlMain.isVisible &&
                    binding.sideLayout.visibility == View.GONE &&
                    binding.controlCategoryBtn.hasFocus()
                ) {
                    // The focus request is posted, so it runs after this key event has been
                    // dispatched.
                    binding.playButton.post {
                        binding.playButton.requestFocus()
                    }
                } else if (binding.controlMain.isVisible &&
                    binding.sideLayout.visibility == View.GONE &&
                    binding.playButton.hasFocus()
                ) {
                    binding.nextButton.requestFocus()
                } else if (binding.controlMain.isVisible &&
                    binding.sideLayout.visibility == View.GONE &&
                    binding.nextButton.hasFocus()
                ) {
                    // Focus stays on the last control button
                } else if (binding.sideLayout.isVisible &&
                    binding.vgSidebar.hasFocus()
                ) {
                    binding.vgLivetvList.requestFocus()
                } else if (binding.sideLayout.isVisible &&
                    binding.vgLivetvList.hasFocus()
                ) {
                    binding.vgLivetvList.clearFocus()
                    hideChannelList(4)
                } else {
                    updateSideLayout(from = 5)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // Retries playback when the stream ends or fails
    inner class PlayerEventListener : Player.Listener {
        /**
         * True between the retry's own playWhenReady = true and the callback it causes, so that
         * change does not refill the retry budget.
         */
        private var retryResumePending = false

        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerView?.hideController()
        }

        /**
         * Only STATE_ENDED with playWhenReady still true counts as a stream drop. A new media item
         * from streamUrl is set with the position reset, prepared and played, using up one retry.
         * When the retries are used up the player is left stopped.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            Logger.logErrorWithTag(
                TAG, "check player event state check: state=$playbackState"
            )
            if (playbackState == Player.STATE_ENDED && exoPlayer != null && exoPlayer!!.playWhenReady) {
                // Setting false first makes the later true a real change, which
                // onPlayWhenReadyChanged then sees with retryResumePending set.
                exoPlayer?.playWhenReady = false  // 1. STOP the player first
                Logger.logErrorWithTag(
                    TAG, "check player event state check: retry player $retryCount <= $maxRetries"
                )
                if (retryCount <= maxRetries) {
                    retryCount++
                    playerView?.hideController()
                    // streamUrl must be non-null here; playLiveTvChannel sets it before any
                    // ExoPlayer playback.
                    val uri = Uri.parse(streamUrl!!)
                    // The MIME type is inferred from the URL. For example a URL ending in .m3u8
                    // maps to the HLS content type and the HLS MIME type, while a .ts URL maps to
                    // no adaptive type, returns null and leaves format detection to the player.
                    val mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentTypeForUriAndMimeType(uri, null))
                    val builder = MediaItem.Builder()
                    builder.setUri(uri).setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                        .setMimeType(mimeType)
                    exoPlayer?.setMediaItem(builder.build(), true)
                    exoPlayer?.prepare()
                    retryResumePending = true
                    exoPlayer?.playWhenReady = true
                } else {
                    playerView?.hideController()
                }
            }
        }

        /**
         * Errors use the same budget as stream ends. The toast shows the count before it is
         * raised, so the first error reads (1). prepare() retries the current media item.
         */
        override fun onPlayerError(error: PlaybackException) {
            if (retryCount <= maxRetries) {
                showToast("\"Please wait we are trying ($retryCount) to play channel\"")
                retryCount++
                playerView?.hideController()
                exoPlayer?.prepare()
            } else {
                runOnUiThread { }
                playerView?.hideController()
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

            if (playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                // The retry budget is refilled only when the user starts playback. The resume
                // made by the retry above and changes for other reasons leave the count as it is.
                if (retryResumePending) retryResumePending = false else retryCount = 0
            }
        }

    }

    /**
     * With extension mode ON, extension renderers are used when present but are ordered after the
     * core renderers of the same type.
     */
    fun createRenderersFactory(): RenderersFactory {
        return DefaultRenderersFactory(this).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
    }

    /**
     * The ExoPlayer is released on stop, so onResume builds a new one through playLiveTvNow,
     * playStream and initExoPlayer.
     */
    override fun onStop() {
        super.onStop()
        paused = true
        playerView?.let {
            it.onPause()
            exoPlayer?.release()
            exoPlayer = null
        }
        releaseExoPlayer()
        adsPlayer?.onStop()
    }

    /**
     * The field is nulled after release so later safe calls do nothing and initExoPlayer knows to
     * build anew.
     */
    fun releaseExoPlayer() {
        if (exoPlayer != null) {
            exoPlayer?.release()
            exoPlayer = null
        }
    }

    /**
     * A global counter decides whether an ad plays. Only the 1st call and every 5th after it
     * request one. For example, counts 1, 5 and 10 play, while 2, 3, 4 and 6 only clear
     * adsInProgress. A missing ad player or a thrown exception clears both ad flags.
     */
    fun handleVastAds() {
        "handleVastAdsNew: ${AdCounters.ADS_PLAY_COUNTER}"
        val counter = AdCounters.ADS_PLAY_COUNTER + 1
        AdCounters.ADS_PLAY_COUNTER = counter
        if (counter != 1 && counter % 5 != 0) {
            adsInProgress = false
        } else {
            try {
                val player = adsPlayer
                if (player != null) {
                    player.playHaNaBen(
                        false,
                        if (PlatformUtils.isTvDevice()) "true" else "false",
                        if (PlatformUtils.isTvDevice()) "false" else "true",
                        true,
                        "live",
                        "live",
                        "lv",
                        "hd",
                        "Livetvact 1.3",
                        AppConfig.adTag
                    )
                } else {
                    adsInProgress = false
                    adsLoading = false
                }

            } catch (e: Exception) {
                adsInProgress = false
                adsLoading = false
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts url on the chosen player and hides the other player's view. The ExoPlayer path builds
     * a new player each time. The VLC path sets up its view once, then sets the source with the
     * headers; url must be non-null on this path.
     */
    fun playStream(headers: Map<String, String>, url: String?) {

        if (isExoPlayer()) {
            // ExoPlayer
            playerView?.visibility = View.VISIBLE
            vlcPlayer?.visibility = View.GONE
            // The spinner is shown only when the EPG progress view is not already showing.
            if (binding.liveClassicEpgProgress.visibility == View.GONE) {
                binding.spinnerVideoDetails.visibility = View.VISIBLE
            }
            initExoPlayer(headers)
            playUrlExo(url)
            return
        }

        // VLC
        if (vlcPlayer == null) {

            // The binding's VLC view is itself the player and is passed to its own initPlayer as
            // the host view; live mode is set once at creation.
            vlcPlayer = binding.vlcPlayer.apply {
                this.initPlayer(this, null, false)
                this.setLiveContent(true)

            }
        }
        vlcPlayer?.visibility = View.VISIBLE
        playerView?.visibility = View.GONE
        vlcPlayer?.setSource(
            url!!.toUri(), /* headers = */ headers, /* subtitleUrl = */ null
        )

        // The listener is replaced on every call, so one instance is installed; only onStarted
        // acts, reporting playback to the ad timer.
        vlcPlayer?.vlcEventChangeListener = object : VLCPlayer.VlcEventChangeListener {
            override fun RunningTime(s: String?, duration: Long) {
            }

            override fun TotalTime(s: String?, duration: Long) {
            }

            override fun onHideController() {
            }

            override fun onStarted() {
                setActivePlayer("VLC")
            }

            override fun onStopped() {
            }

            override fun onEndReached() {
            }

            override fun onPausePlaying() {
            }

            override fun onPlaying(vararg objects: Any?) {
            }

            override fun onVOut() {
            }

            override fun onNext() {
            }

            override fun onPrevious() {
            }

            override fun onSwitchPlayer() {
            }

            override fun onExit(result: Boolean?) {
            }
        }

    }

    /**
     * True when the preference names the built-in VLC player, ignoring case.
     */
    fun isVlcMode(): Boolean {
        return playerVlcMain.equals(AppConfig.builtInPlayerName, ignoreCase = true)
    }

    private fun isExoPlayer(): Boolean {
        return playerVlcMain.equals(AppConfig.builtInExoPlayerName, ignoreCase = true)
    }

    /**
     * Builds the stream URL from the channel's streamId and the saved live stream format, which
     * defaults to "ts". It records the channel as current and starts playback. A model that is not
     * a LiveChannel clears currentModel and currentChannel and plays nothing.
     */
    fun playLiveTvChannel(it: BaseModel, from: Int = 0) {
        val item: LiveChannel? = it as? LiveChannel
        currentModel = item
        currentChannel = item
        streamUrl = PurpleSDK.getLiveTvUrl(
            item?.streamId,
            AppPreferences2.getString(
                PreferenceKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
                "ts"
            )
        )!!
        "playLiveTvChannel: $from , URLL == $streamUrl "
        if (item != null) {
            playStream(buildHeaders(), streamUrl)
        }
    }

    /**
     * Needs the player from initExoPlayer, which playStream always creates just before.
     * playWhenReady is set before the item, so playback starts as soon as preparation finishes.
     */
    fun playUrlExo(urlExo: String?) {
        if (exoPlayer != null) {
            exoPlayer?.playWhenReady = true
            val uri = Uri.parse(urlExo)
            val strm = Util.getAdaptiveMimeTypeForContentType(Util.inferContentTypeForUriAndMimeType(uri, null))

            val builder = MediaItem.Builder()
            builder.setUri(uri)
                .setMediaMetadata(MediaMetadata.Builder().setTitle("com.example.streamapp").build())
                .setMimeType(strm)

            // Passing true resets the position, so a live stream starts at its default position.
            exoPlayer?.setMediaItem(builder.build(), true)
            exoPlayer?.prepare()

            // Each new player gets one of these listeners, since playUrlExo is reached only
            // through playStream right after initExoPlayer.
            exoPlayer?.addListener(object : Player.Listener {
                override fun onLoadingChanged(isLoading: Boolean) {
                    playerView?.let {
                        it.hideController()
                    }
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    playerView?.hideController()
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            "STATE_IDLE: $playWhenReady"
                        }

                        // Buffering shows the spinner unless the EPG progress view is up; READY
                        // hides it and, when playing, starts the ad timer.
                        Player.STATE_BUFFERING -> {
                            "STATE_BUFFERING: $playWhenReady"
                            if (binding.liveClassicEpgProgress.visibility == View.GONE) {
                                binding.spinnerVideoDetails.visibility = View.VISIBLE
                            }
                        }

                        Player.STATE_READY -> {
                            binding.spinnerVideoDetails.visibility = View.GONE
                            if (playWhenReady) {
                                setActivePlayer("EXO")
                            }
                        }

                        Player.STATE_ENDED -> {
                            "STATE_ENDED: $playWhenReady"
                        }
                    }
                }

                // This runs alongside PlayerEventListener's error handler on the same player; that
                // one calls prepare, and this one only keeps playWhenReady true for a live-window
                // or HTTP cause.
                override fun onPlayerError(error: PlaybackException) {
                    "onPlayerError: ${error.message}"
                    if (exoPlayer == null) initExoPlayer(buildHeaders())
                    if (error.cause is BehindLiveWindowException) {
                        // The user has tuned to the live window too far.
                        exoPlayer?.playWhenReady = true
                    }
                    if (error.cause is HttpDataSource.HttpDataSourceException) {
                        exoPlayer?.playWhenReady = true
                    }
                    if (error.cause is HttpDataSource.InvalidResponseCodeException) {
                        exoPlayer?.playWhenReady = true
                    }
                    playerView?.let { it.hideController() }
                }
            })
            // Volume goes back to full on each start; callers such as startAdsForChannel and
            // onChannelSelected call setAudioForChannel afterwards to restore mute.
            exoPlayer!!.volume = 1f
            playerView!!.hideController()
        } else {
            TAG
        }
    }

    /**
     * False when there is no ad player.
     */
    private fun isAdsPlaying(): Boolean = adsPlayer?.isAdsPlaying == true

    fun isLiveChannelWithEpg(model: BaseModel): Boolean = model is LiveChannelWithEpgModel

    /**
     * Fills the info bar and the control bar copies with the channel's name, number, favourite
     * icon and logo. Both programme lines are cleared so the last channel's entries do not linger
     * while the guide loads.
     */
    @SuppressLint("SetTextI18n")
    fun updateInfoBar(channel: LiveChannel) {
        Logger.logErrorWithTag("INFOO_BAR", "setLiveTVInfoBar: Info Bar : ${channel.name}")
        binding.channelNameText.text = channel.name
        binding.controlChannelName.text = channel.name
        binding.channelNumber.text = channel.num.toString()
        binding.controlChannelNumber.text = channel.num.toString()
        binding.currentProgramText.text = ""
        binding.nextProgramText.text = ""
        binding.playButton.setImageResource(
            if (channel.favourite) R.drawable.ic_favourite_selected else R.drawable.ic_favourite
        )
        // The same placeholder covers loading and failed loads for both logos.
        Glide.with(this).load(channel.streamIcon).placeholder(R.drawable.placeholder_channel)
            .error(R.drawable.placeholder_channel).into(binding.channelLogo)
        Glide.with(this).load(channel.streamIcon).placeholder(R.drawable.placeholder_channel)
            .error(R.drawable.placeholder_channel).into(binding.controlChannelLogo)
        // Loads the programme guide for the info bar in the background
        lifecycleScope.launch(Dispatchers.IO) {
            loadInfoBarEpg(channel, this@LiveTvActivity)
        }
    }

    /**
     * Slides the sidebar in from the side that fits the layout direction and focuses the
     * categories, but only when it is gone and channels has entries. During an ad it returns at
     * once; otherwise the hide timer restarts even if nothing opened.
     */
    fun showSidePanel(from: Int? = 0) {
        Logger.logErrorWithTag(TAG, "showPanelSide: from = $from")
        if (isAdsPlaying()) return
        if (binding.sideLayout.visibility == View.GONE && channels.isNotEmpty()) {
            if (isRtl()) {
                binding.sideLayout.visibility = View.VISIBLE
                binding.sideLayout.startAnimation(
                    AnimationUtils.loadAnimation(
                        this, R.anim.slide_in_right
                    )
                )

            } else {
                binding.sideLayout.visibility = View.VISIBLE
                binding.sideLayout.startAnimation(
                    AnimationUtils.loadAnimation(
                        this, R.anim.slide_in_left
                    )
                )
            }
            binding.vgSidebar.requestFocus()
        } else {
            channelAdapter?.itemCount
        }
        resetChannelListTimer()
    }

    /**
     * The slide-out starts and the view is set GONE right away; focus leaves the category button
     * so it does not stay on a hidden control.
     */
    fun hideChannelList(fromX: Int = 0) {
        Logger.logErrorWithTag(TAG, "hideChannelList: fromX : $fromX")
        if (binding.sideLayout.isVisible) {
            if (isRtl()) {
                binding.sideLayout.startAnimation(
                    AnimationUtils.loadAnimation(
                        this, R.anim.slide_out_right
                    )
                )
            } else {
                binding.sideLayout.startAnimation(
                    AnimationUtils.loadAnimation(
                        this, R.anim.slide_out_left
                    )
                )
            }
            binding.sideLayout.visibility = View.GONE
            if (binding.controlCategoryBtn.hasFocus()) binding.controlCategoryBtn.clearFocus()
        }
    }

    /**
     * Highlights and scrolls to the given row both through the adapter callback and directly; -1
     * changes neither the scroll nor selectedChannelIndex.
     */
    fun updateChannelListIndex(currentIndex: Int) {
        "updateChannelListIndex: $currentIndex"
        channelAdapter?.updateSelectedChannel(currentIndex) {
            if (currentIndex != -1) {
                binding.vgLivetvList.scrollToPosition(currentIndex)
            }
        }
        if (currentIndex != -1) {
            selectedChannelIndex = currentIndex
            binding.vgLivetvList.scrollToPosition(currentIndex)
        }
    }

    /**
     * Each entry goes in at index 0, so after the three inserts the order is All, Favorites,
     * Recently Added. "All" and "Recently Added" both take the play count, and Recently Added is
     * capped at 50: a count of 120 shows "50" and 30 shows "30".
     */
    fun addCategoryItems(it: Long, fav: Long, prof: Boolean = false, req0: Boolean = false) {
        categoryItems?.add(
            0, CustomModel(
                "Recently Added", if (it > 50.0) "50" else it.toString()
            )
        )
        categoryItems?.add(
            0, CustomModel(
                "Favorites", fav.toString()
            )
        )
        categoryItems?.add(0, CustomModel("All", it.toString()))
        // With req0 true the entries are added but no adapter is built.
        if (!req0) setCategoryAdapter(categoryItems ?: ArrayList())
    }

    fun setCategoryAdapter(categoryItems: List<BaseModel>) {
        // On the first visit, before any category click clears the flag, "All" is preselected;
        // after that it is the playing channel's categoryId, or empty.
        val selectedId = if (AppPreferences2.getBoolean(PreferenceKey.KEY_IS_FIRST_TIME_LIVE_TV, true)) {
            "All"
        } else {
            val model = currentModel
            if (model is LiveChannel) model.categoryId ?: "" else ""
        }

        // A new adapter is built each time the categories load, replacing the sidebar's adapter.
        categoryAdapter = CategoryAdapter(
            this,
            PurpleSDK.isPurchased(),
            ArrayList(categoryItems),
            selectedId,
            { model, index -> onCategoryClick(model, index) },
            { model, isLongClick -> onCategoryLongClick(model, isLongClick) }
        )
        binding.vgSidebar.adapter = categoryAdapter

        "setCategoryAdapter: selectCat id : ${currentChannel!!.categoryId}"
        // currentChannel is set by getOnChannelsLoaded before this runs on that path. The "All"
        // fallback is used once and then cleared.
        if (!useAllCategory) {
            channelViewModel.searchChannels("", 0, currentChannel!!.categoryId ?: "")
        } else {
            channelViewModel.searchChannels("", 0, "All")
            useAllCategory = false
        }
    }

    /**
     * Builds the category id from the clicked entry. A LiveChannel gives its categoryId, a
     * CustomModel its title, and anything else "All". Only a LiveChannel entry with its lock set
     * opens the PIN dialog; otherwise the category's channels load at once.
     */
    private fun onCategoryClick(baseModel: BaseModel, index: Int?) {
        // Any click ends the first-visit state, so later category adapters preselect the playing
        // channel's category.
        AppPreferences2.put(PreferenceKey.KEY_IS_FIRST_TIME_LIVE_TV, false)
        val categoryId = when (baseModel) {
            is LiveChannel -> baseModel.categoryId ?: ""
            is CustomModel -> baseModel.title ?: ""
            else -> "All"
        }
        channelLocked = false
        when (categoryId) {
            "All", "Favorites", "Recently Added" -> {
                if (baseModel is LiveChannel && baseModel.lock) {
                    channelLocked = true
                }
            }

            else -> {
                if (baseModel is LiveChannel) {
                    "setCategoryAdapter: isLock : $categoryId, ${baseModel.lock}"
                    channelLocked = baseModel.lock
                }
            }
        }

        if (channelLocked) {
            ParentalPinDialog.ParentalPinDialogBuilder()
                .withCloseListener { }
                .withSuccessListener { onLockedCategoryUnlocked(baseModel, index, categoryId) }
                .create(this)
        } else {
            selectedCategoryName = getCategoryName2(baseModel)
            selectedCategoryIndex = index ?: 0
            selectedCategory = categoryId
            Logger.logErrorWithTag("CLICK_EVENT", "selectedCategory $categoryId")
            // The list hides and the progress shows until the search result reaches
            // getOnChannelListUpdated.
            binding.progressChannels.visibility = View.VISIBLE
            binding.vgLivetvList.visibility = View.GONE
            channelViewModel.searchChannels("", 0, selectedCategory ?: "")
            // The adapter reports the new row position, and the sidebar scrolls there.
            categoryAdapter?.selectCategory(categoryId) { position ->
                Logger.logErrorWithTag("CLICK_EVENT", "newPosition $selectedCategory")
                binding.vgSidebar.scrollToPosition(position)
            }
        }
        // The timer restarts even when the PIN dialog opens.
        resetChannelListTimer()
    }

    /**
     * After a correct PIN, runs the same loading steps as the unlocked branch of onCategoryClick.
     */
    private fun onLockedCategoryUnlocked(model: BaseModel, index: Int?, categoryId: String) {
        selectedCategoryName = getCategoryName2(model)
        selectedCategoryIndex = index ?: 0
        selectedCategory = categoryId
        binding.progressChannels.visibility = View.VISIBLE
        binding.vgLivetvList.visibility = View.GONE
        channelViewModel.searchChannels("", 0, categoryId)
        categoryAdapter?.selectCategory(categoryId) { position ->
            binding.vgSidebar.scrollToPosition(position)
        }
    }

    /**
     * A long click only keeps the sidebar open.
     */
    private fun onCategoryLongClick(model: BaseModel, isLongClick: Boolean) {
        resetChannelListTimer()
    }

    /**
     * audio true means mute: ExoPlayer volume goes to 0 and back to 1, and VLC volume is disabled
     * and enabled. The mute button icon follows in either mode.
     */
    fun setAudioForChannel(audio: Boolean, from: Int = 0) {
        "setAudioForChannel: $audio, from: $from"
        binding.nextButton.setImageResource(
            if (audio) R.drawable.ic_volume_off else R.drawable.ic_volume_on
        )

        if (isExoPlayer()) {
            exoPlayer?.volume = if (audio) 0f else 1f
        } else if (isVlcMode()) {
            if (audio) vlcPlayer?.disableVolume() else vlcPlayer?.enableVolume()
        }
    }

    fun focusCategoryButton(from: Int? = 0) {
        binding.controlCategoryBtn.requestFocus()
    }

    fun focusControlMain() {
        binding.controlMain.requestFocus()
    }

    /**
     * Toggles the control bar, not the sidebar. When the bar is gone it hides the sidebar, shows
     * the bar and focuses the category button, whose focus listener starts the bar's hide timer.
     * When the bar is visible it hides both. b1 true, or a playing ad, skips the toggle.
     */
    fun updateSideLayout(from: Int = 0, b1: Boolean? = false) {
        Logger.logErrorWithTag(
            "KEY_CODE_E",
            "setSideLayout:From: ${binding.controlMain.visibility == View.GONE} ----> from: $from"
        )

        if (!isAdsPlaying()) {
            "setSideLayout: $b1"
            if (binding.controlMain.visibility == View.GONE && b1 != true) {
                binding.sideLayout.isVisible = false
                binding.controlMain.isVisible = true
                focusCategoryButton()
            } else if (binding.controlMain.visibility == View.VISIBLE && b1 != true) {
                binding.controlMain.isVisible = false
                binding.sideLayout.isVisible = false
            }
        }
        // This restarts the sidebar timer, not the control bar timer, even while an ad plays.
        resetChannelListTimer()
    }

    /**
     * A playlist-wide custom header is set when its key and value are non-blank. Unless it is the
     * User-Agent, the channel's own user agent is added, or "streamplayer" when the channel has
     * none.
     */
    fun buildHeaders(): Map<String, String> {
        // The custom header key is used as stored and only its value is trimmed. For example, key
        // "X-Token" with value "  abc " and a channel with no agent gives X-Token "abc" and
        // User-Agent "streamplayer".
        val map = HashMap<String, String>()
        // 1) Custom header key-value
        if (!settings.getConfig().onlineHeaderKey.isNullOrBlank() &&
            !settings.getConfig().onlineHeaderValue.isNullOrBlank()
        ) {
            map[settings.getConfig().onlineHeaderKey] =
                settings.getConfig().onlineHeaderValue.trim()
        }
        if (!map.containsKey("User-Agent")) {
            // 2) Per-stream user agent
            if (!currentChannel?.userAgent.isNullOrBlank()) {
                // The channel's agent is trimmed before use.
                map["User-Agent"] = currentChannel?.userAgent?.trim() ?: "streamplayer"
            } else {
                // 3) Default User-Agent string
                map["User-Agent"] = "streamplayer"
            }
        }
        return map
    }

}
