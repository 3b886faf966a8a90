/*
 * Runs the dashboard screen. Four panels choose a content kind (live, movies, series, catch-up),
 * and below them a horizontal row shows the items the view model loads for the chosen kind. A
 * panel gaining focus writes the chosen kind into AppSession and reloads the row after a short
 * delay. The refresh preferences and the stored refresh time then decide whether the fetch screen
 * is launched or the view model is asked for items. The view model's LiveData builds a new row
 * adapter each time. Focusing a card loads its guide or media info after 700 ms and starts a fresh
 * ExoPlayer preview after 1500 ms. An ad player is created 10 s after each resume and released on
 * stop.
 */
package com.alletec.player.activities

import io.reactivex.rxjava3.disposables.Disposable
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import adapters.VodDashAdapter as DashboardRowAdapter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.player.dialogs.CommonDialog as ConfirmDialog
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppPreferences2 as AppPreferences
import com.alletec.player.utils.AppConfig as AppSession
import com.alletec.player.utils.PlayerUtils
import com.alletec.player.utils.Logger.logDebug
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.DashboardViewModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.dashboardSubject
import com.alletec.player.utils.favouriteSubject
import app.settings.PreferenceKey as PrefKey
import app.ui.binding.PlayerScreenBinding2 as ActivityDashboardBinding
import app.extensions.dpToPx
import app.extensions.isBlankOrNull
import app.extensions.startFetchData
import app.extensions.startCatchupDetail as openCatchUpCategories
import app.extensions.startShowDetail as openDetails
import app.extensions.startLiveTv as openLiveTv
import app.extensions.startMovieSeriesList as openVodCategories
import app.extensions.orEmpty as orEmptyText
import app.extensions.orNotAvailable
import app.extensions.startCatchupDetail as playCatchUp
import app.extensions.startLiveTv as playLiveChannel
import app.extensions.applyHeight as scaleHeight
import app.extensions.applySquareSize as scaleSize
import app.extensions.setTextSizeScaled as scaleTextSize
// LayoutParamsKt's scaleWidth scales heights (by screen height), its scaleHeight widths and margins.
import app.extensions.scaleWidth as scaledHeight
import app.extensions.scaleHeight as scaledWidth
import app.extensions.setupHorizontalLayout as setupGridView
import app.extensions.showToast
import app.extensions.formatHoursMinutes as toDurationText
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own focus, click and controller-visibility listener, so a single
 * onFocusChange and a single onClick tell the panels apart by comparing the view that fired with
 * the bound panel views.
 */
@UnstableApi
class DashboardActivity : BaseActivity(), View.OnFocusChangeListener,View.OnClickListener,PlayerView.ControllerVisibilityListener {

    /**
     * The view model is obtained through Koin and is bound to this activity. Its LiveData streams
     * are observed in setObserver.
     */
    private val viewModel: DashboardViewModel by viewModel()
    private lateinit var binding: ActivityDashboardBinding
    /**
     * A new adapter is built on every non-empty list emission. It stays null until the first one
     * arrives, which is why every notify call goes through the safe-call operator.
     */
    private var rowAdapter: DashboardRowAdapter? = null
    /**
     * Written only by playNewChannel and read with !! in playMedia. playMedia runs only through
     * startPlayback, which playNewChannel calls after it has checked the URL is non-empty.
     */
    private var liveTvUrl: String ? = null
    /**
     * The card that currently has focus. It lets a repeated focus on the same card be skipped,
     * picks the URL builder and the user agent for the preview, and is reset to null when a list
     * arrives empty.
     */
    private var currentModel: BaseModel ? = null
    private var bluePlayer: BluePlayer? = null
    private var playerView: PlayerView? = null

    /**
     * Shared by onClick and the back key, so a click and a back press within 1000 ms of each other
     * also block one another.
     */
    private var lastClickTime: Long = 0
    /**
     * Stamped when a panel gains focus. onClick ignores clicks that come within clickDelayMs of
     * it, so a click landing right after a focus change does not also act.
     */
    private var lastFocusTime: Long = 0
    private val clickDelayMs = 800


    private var favouriteDisposable: Disposable? = null

    private var typeDisposable: Disposable? = null
    /**
     * The latest media info delivered by the view model. It is passed to getMovieUrl when a movie
     * preview is built, and it is only updated while the catch-up panel does not have focus.
     */
    private var mediaInfo: MediaInfoModel? = null

    private var player: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackParameters: DefaultTrackSelector.Parameters? = null

    /**
     * The stream id and type of the focused card, which loadRunnable reads. They are separate from
     * AppSession.streamType, which records which panel is selected.
     */
    private var streamId: String = ""
    private var streamType: PSStreamType = PSStreamType.LIVE
    private var items = ArrayList<BaseModel>()
    /**
     * False from onPause until onResume. While false, panel focus changes are ignored and every
     * key press is consumed.
     */
    private var resumed: Boolean = true
    /**
     * With a start value of 1 and a limit of 5, onPlayerError re-prepares the player on the first
     * five errors (the count goes from 1 to 6). The sixth error sees 6 > 5 and only hides the
     * controller.
     */
    private var errorCount = 1
    private val maxErrors = 5

    var loadHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Live cards ask for EPG entries, and every other type asks for media info. The runnable reads
     * streamType and streamId when it runs, not when it was posted.
     */
    private val loadRunnable: Runnable = Runnable {
        if (streamType == PSStreamType.LIVE) viewModel.loadEpg(streamId)
        else viewModel.loadMediaInfo(streamType, streamId)
    }

    private var playHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted 1500 ms after a card gains focus and removed whenever focus moves or the activity
     * pauses, so only a card the user stays on starts a preview.
     */
    private val playRunnable: Runnable = Runnable {
        playNewChannel()
    }
    var bluePlayerHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Builds a new ad player bound to bluePlayerView. The existing one is released before the
     * field is replaced, so repeated resumes never leave two instances attached to the same view.
     */
    private val bluePlayerRunnable: Runnable = Runnable {
        val newBluePlayer = BluePlayer(
            this@DashboardActivity,
            true,
            null,
            "YOUR_PUBLISHER_ID",
            resources.getString(R.string.option_id),
            !settings.isMobileMode,
            AppConfig.AD_CONSENT,
            AppConfig.adTag
        )
        bluePlayer?.onRelease()
        bluePlayer = newBluePlayer.initPlayer(binding.bluePlayerView)
    }

    var reloadHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Reads AppSession.getStreamType() when the runnable runs. onFocusChange can therefore post it
     * first and set the new type right afterwards, and the new type is what gets loaded.
     */
    private val reloadRunnable: Runnable = Runnable {
        loadRowContent(AppSession.getStreamType())
    }



    /**
     * The binding is inflated and handed to attachContentView before initialize runs, because
     * initialize and every later step go through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDashboardBinding.inflate(layoutInflater)

        val view: View = binding.root

        attachContentView(view)

        setupStatusBar()
        initialize()
    }

    /**
     * Calls hideDelayed(500) on the content layout, then releases and nulls the player so the next
     * setupPlayer builds a new one. When no player exists, only the hide call takes effect.
     */
    private fun releasePlayer() {
        binding.contentLayout.hideDelayed(500)
        player?.let { exoPlayer ->
            exoPlayer.release()
            player = null
        }
    }

    /**
     * Listeners are attached after initialize has already requested focus on centerPanel. That
     * first focus therefore does not go through onFocusChange, and the first load comes from
     * initialize itself.
     */
    private fun bindListeners() {
        binding.centerPanel.onFocusChangeListener=this
        binding.layoutMovie.onFocusChangeListener=this
        binding.layoutSeries.onFocusChangeListener=this
        binding.leftPanel.onFocusChangeListener=this

        binding.centerPanel.setOnClickListener(this)
        binding.layoutMovie.setOnClickListener(this)
        binding.layoutSeries.setOnClickListener(this)
        binding.leftPanel.setOnClickListener(this)

    }

    /**
     * Observers are registered before the first load, and the session type is forced to LIVE, so
     * the first row shown is always the live row.
     */
    private fun initialize() {

        AppPreferences.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)

        binding.bluePlayerView.visibility= View.VISIBLE

        playerView = binding.playerView
        // Set up layout listener
        if(settings.isMobileMode) setupLayoutListener()

        setupHeaderData()
        showLoader()
        setObserver()
        AppSession.streamType = PSStreamType.LIVE
        binding.centerPanel.requestFocus()

        // Goes through the cached path. When no daily refresh is due, it asks for recent items
        // without showing the fetch screen.
        loadRowContent(AppSession.getStreamType())
        bindListeners()
    }

    /**
     * Function to setup layout listener
     */
    private fun setupLayoutListener() {
        // The listener removes itself on its first call, so the resizing below runs exactly once,
        // after the views have been laid out.
        binding.controlsLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    binding.controlsLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)


                    // Panels, icons and labels are resized through the imported extensions using
                    // design sizes. The extensions' own code decides how those sizes map to
                    // pixels.
                    binding.bottomView.scaleHeight(140)
                    binding.layoutMovie.scaleHeight(140)
                    binding.layoutSeries.scaleHeight(140)

                    binding.imgLiveTv.scaleSize(75)
                    binding.imgMovies.scaleSize(75)
                    binding.imgSeries.scaleSize(75)
                    binding.imgCatchUp.scaleSize(75)

                    binding.btnLiveTv.scaleTextSize(17)
                    binding.btnMovie.scaleTextSize(17)
                    binding.btnSeries.scaleTextSize(17)
                    binding.btnCatchUp.scaleTextSize(17)

                    val centerPanel = binding.centerPanel
                    val centerPanelParams = centerPanel.layoutParams as ViewGroup.MarginLayoutParams
                    // Each MarginLayoutParams is read, changed in place, and assigned back. That
                    // assignment is what makes the view request a new layout with the new sizes.
                    centerPanelParams.height = scaledHeight(130)
                    centerPanelParams.marginStart = scaledWidth(30)
                    centerPanelParams.bottomMargin = scaledHeight(50)
                    centerPanel.layoutParams = centerPanelParams

                    val leftPanel = binding.leftPanel
                    val leftPanelParams = leftPanel.layoutParams as ViewGroup.MarginLayoutParams
                    leftPanelParams.height = scaledHeight(140)
                    leftPanelParams.marginEnd = scaledWidth(30)
                    leftPanel.layoutParams = leftPanelParams

                    val rowTitle = binding.txtRowTitle
                    // Plain sizes in sp, not passed through scaleTextSize, so these two titles do
                    // not follow the screen scale.
                    rowTitle.textSize = 13f
                    val rowTitleParams = rowTitle.layoutParams as ViewGroup.MarginLayoutParams
                    rowTitleParams.marginStart = scaledWidth(30)
                    rowTitle.layoutParams = rowTitleParams

                    val recentChannel = binding.hgvRecentChannel
                    val recentChannelParams = recentChannel.layoutParams as ViewGroup.MarginLayoutParams
                    recentChannelParams.bottomMargin = scaledWidth(20)
                    recentChannel.layoutParams = recentChannelParams

                    // Both overlay bars get the same scaled top padding, so the channel bar and
                    // the movie side bar start at the same height.
                    binding.topBar.content.setPadding(0, scaledHeight(140), 0, 0)
                    binding.sideBar.content.setPadding(0, scaledHeight(140), 0, 0)

                    val logo = binding.topBar.logo
                    val logoParams = logo.layoutParams as ViewGroup.MarginLayoutParams
                    logoParams.width = scaledWidth(250)
                    logoParams.height = scaledHeight(130)
                    logoParams.marginStart = scaledWidth(30)
                    logo.layoutParams = logoParams

                    val btnTop = binding.topBar.btnTop
                    val btnTopParams = btnTop.layoutParams as ViewGroup.MarginLayoutParams
                    btnTopParams.width = scaledWidth(120)
                    btnTopParams.height = scaledHeight(45)
                    btnTopParams.topMargin = scaledHeight(30)
                    btnTop.textSize = 11f
                    btnTop.layoutParams = btnTopParams

                    val btnBottom = binding.topBar.btnBottom
                    val btnBottomParams = btnBottom.layoutParams as ViewGroup.MarginLayoutParams
                    btnBottomParams.width = scaledWidth(120)
                    btnBottomParams.height = scaledHeight(45)
                    btnBottomParams.topMargin = scaledHeight(20)
                    btnBottom.textSize = 11f
                    btnBottom.layoutParams = btnBottomParams

                    binding.topBar.txtChannelNo.scaleTextSize(17)
                    binding.topBar.txtChannelName.scaleTextSize(12)
                    binding.topBar.txtNowTitle.scaleTextSize(10)
                    binding.topBar.txtNextTitle.scaleTextSize(10)
                    binding.topBar.txtNowDesc.scaleTextSize(8)
                    binding.topBar.txtNextDesc.scaleTextSize(8)

                    val title = binding.sideBar.txtTitle
                    val titleParams = title.layoutParams as ViewGroup.MarginLayoutParams
                    titleParams.marginStart = scaledWidth(30)
                    title.textSize = 13f
                    title.layoutParams = titleParams

                    binding.sideBar.txtDescriptionTv.scaleTextSize(8)
                    binding.sideBar.txtReleaseYearTv.scaleTextSize(10)
                    binding.sideBar.txtTypeTv.scaleTextSize(10)
                    binding.sideBar.txtDurationTv.scaleTextSize(10)

                }
            })
    }

    /**
     * Required by PlayerView.ControllerVisibilityListener. setupPlayer turns the controller off,
     * so nothing reacts to visibility changes here.
     */
    override fun onVisibilityChanged(visibility: Int) {
    }

    /**
     * Works in two steps. A click on a panel whose type is not selected selects it and reloads the
     * row. A click on the selected panel opens that section if the row has items, and otherwise
     * offers the fetch dialog, or a toast for catch-up. For example, with focus at t=0, a click at
     * 500 ms is dropped by the 800 ms check, while a click at 900 ms passes it.
     */
    override fun onClick(view: View?) {
        if (System.currentTimeMillis() - lastFocusTime < clickDelayMs) {
            return
        }
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        if (view == binding.centerPanel) {

            if (AppSession.getStreamType() == PSStreamType.LIVE) {
                    // items is cleared by switchBottomList and reloadBottomList and refilled by
                    // the list observers, so this check follows the row that was loaded last.
                    if (items.isNotEmpty()) {
                        PurpleSDK.countly.recordEvent(
                            "DASHBOARD",
                            "LIVE"
                        )
                        openLiveTv(PSStreamType.LIVE)
                    } else {
                        // Choosing Yes opens the fetch screen for live content through
                        // activityLauncher. The No action is empty.
                        ConfirmDialog.Builder().withTitle(resources.getString(R.string.live_tv)).withMessage(resources.getString(R.string.follow_to_watch_live_tv)).withButton1(
                            resources.getString(
                                R.string.yes
                            )
                        ) {
                            openFetchData(PSStreamType.LIVE)
                        }.withButton2(
                            resources.getString(R.string.no)
                        ) {
                        }.create(this)

                    }
            } else {
                // Selecting a type that was not selected yet: the session type is set before
                // switchBottomList, because the reload it schedules reads that type 500 ms later.
                AppSession.streamType = PSStreamType.LIVE
                binding.sideBar.groupMovieDesc.visibility = View.GONE
                switchBottomList()
            }
        }
        else if (view == binding.layoutMovie) {
            if (AppSession.getStreamType() == PSStreamType.VOD) {
                    if (items.isNotEmpty()) {
                        PurpleSDK.countly.recordEvent(
                            "DASHBOARD",
                            "VOD"
                        )
                        openVodCategories(PSStreamType.VOD)
                    } else {

                        ConfirmDialog.Builder().withTitle(resources.getString(R.string.movies)).withMessage(
                            resources.getString(
                                R.string.follow_to_watch_movie
                            )
                        ).withButton1(resources.getString(R.string.yes)) {
                                openFetchData(PSStreamType.VOD)
                            }.withButton2(
                            resources.getString(R.string.no)
                        ) {
                            }.create(this)
                    }
            } else {
                AppSession.streamType = PSStreamType.VOD
                binding.sideBar.groupMovieDesc.visibility = View.GONE
                switchBottomList()
            }
        }
        else if (view == binding.layoutSeries) {
            if (AppSession.getStreamType() == PSStreamType.SERIES) {
                    if (items.isNotEmpty()) {
                        PurpleSDK.countly.recordEvent(
                            "DASHBOARD",
                            "SERIES"
                        )
                        openVodCategories(PSStreamType.SERIES)
                    } else {
                        ConfirmDialog.Builder().withTitle(resources.getString(R.string.series)).withMessage(resources.getString(R.string.follow_to_watch_series)).withButton1(
                            resources.getString(
                                R.string.yes
                            )
                        ) {
                                openFetchData(PSStreamType.SERIES)
                            }.withButton2(
                            resources.getString(R.string.no)
                        ) {
                            }.create(this)
                    }
            } else {
                AppSession.streamType = PSStreamType.SERIES
                binding.sideBar.groupMovieDesc.visibility = View.GONE
                switchBottomList()
            }
        }
        else if (view == binding.leftPanel) {
            if (AppSession.getStreamType() == PSStreamType.CATCHUP) {
                    if (items.isNotEmpty()) {
                        PurpleSDK.countly.recordEvent(
                            "DASHBOARD",
                            "CATCHUP"
                        )
                        // Catch-up is opened with position 2, while a catch-up card click in the
                        // row passes 1.
                        openCatchUpCategories(PSStreamType.CATCHUP, position = 2)
                    } else {
                        val message = getString(R.string.no_catchup_found)
                        showToast(message)
                    }
            } else {
                AppSession.streamType = PSStreamType.CATCHUP
                binding.sideBar.groupMovieDesc.visibility = View.GONE
                switchBottomList()
            }
        }
    }

    /**
     * Reacts only when a panel gains focus while the activity is resumed. Returning focus to the
     * panel whose type is already selected returns early, so it does not trigger another reload.
     */
    override fun onFocusChange(view: View ?, hasFocus: Boolean) {

        if (hasFocus && this.resumed) {
            lastFocusTime = System.currentTimeMillis()
            if (view == binding.centerPanel) {
                if (AppSession.getStreamType() == PSStreamType.LIVE) return

                // The reload is posted for 500 ms later, so setting AppSession.streamType on the
                // next line still decides which type is loaded.
                reloadBottomList()
                AppSession.streamType = PSStreamType.LIVE
                // The live and catch-up panels hide the channel description group. The movie and
                // series panels hide the movie description group.
                binding.topBar.groupChannelDesc.visibility = View.GONE

            }
            else if (view == binding.layoutMovie) {
                if (AppSession.getStreamType() == PSStreamType.VOD) return

                reloadBottomList()
                AppSession.streamType = PSStreamType.VOD
                binding.sideBar.groupMovieDesc.visibility = View.GONE
                // Uses the payload 300, the same call that is made after a new adapter is
                // attached. At this moment the adapter still holds the previous row.
                rowAdapter?.notifyItemChanged(0,300)
            }
            else if (view == binding.layoutSeries) {
                if (AppSession.getStreamType() == PSStreamType.SERIES) return

                reloadBottomList()
                AppSession.streamType = PSStreamType.SERIES
                binding.sideBar.groupMovieDesc.visibility = View.GONE
            }
            else if (view == binding.leftPanel) {
                if (AppSession.getStreamType() == PSStreamType.CATCHUP) return

                reloadBottomList()
                AppSession.streamType = PSStreamType.CATCHUP
                binding.topBar.groupChannelDesc.visibility = View.GONE
            }
        }
    }

    /**
     * Function to get Renderer Factory for ExoPlayer.
     */
    private fun getRenderersFactory(): RenderersFactory {
        // With EXTENSION_RENDERER_MODE_ON, any extension renderers that are present are added
        // after the core renderers of the same type, so the core ones are tried first.
        return DefaultRenderersFactory(this)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
    }

    /**
     * Function to setup Player.
     */
    private fun setupPlayer() {

        // Builds a whole new player stack each time a preview starts: track selector, HTTP data
        // source with headers, media source factory, player and listener. It must run before
        // playMedia, which returns early when no player exists.
        playerView?.setControllerVisibilityListener(this)

        val renderersFactory = getRenderersFactory()
        val headers: MutableMap<String, String> = HashMap()
        // A header key and value from settings take priority over the item's own user agent. Both
        // must be non-blank to be used; the item's user agent is still sent beside another header.
        if (!settings.getConfig().onlineHeaderKey.isBlankOrNull() && !settings.getConfig().onlineHeaderValue.isBlankOrNull()) {
            headers[settings.getConfig().onlineHeaderKey] = settings.getConfig().onlineHeaderValue.trim()
        }
        // The item's own user agent is used only when the settings header did not already set
        // User-Agent. Live channels, movies and series each carry their own userAgent field.
        if (!headers.containsKey("User-Agent")) {
            val model = currentModel
            if (model is LiveChannel) {
                if (!model.userAgent.isNullOrEmpty()) {
                    headers["User-Agent"] = model.userAgent!!.trim()
                }
            } else if (model is Vod) {
                if (!model.userAgent.isNullOrEmpty()) {
                    headers["User-Agent"] = model.userAgent!!.trim()
                }
            } else if (model is Series) {
                if (!model.userAgent.isNullOrEmpty()) {
                    headers["User-Agent"] = model.userAgent!!.trim()
                }
            }
        }
        // Every entry of this map is sent. If it has no User-Agent, a fixed default agent string is
        // used.
        val userAgent = if (headers.containsKey("User-Agent")) headers["User-Agent"] else "Sample EXO Player"

        // The default track-selection parameters are built from the context. The selector and the
        // parameters are kept in fields alongside the player.
        trackSelector = DefaultTrackSelector(this)


        trackParameters = DefaultTrackSelector.Parameters.Builder(this).build()
        trackSelector!!.setParameters(trackParameters!!)

        // The user agent and the full header map go to PlayerUtils.buildDataSourceFactory, whose
        // code decides how they are applied to requests.
        val dataSourceFactory = PlayerUtils.buildDataSourceFactory(this, userAgent, headers)

        val mediaSourceFactory =
            DefaultMediaSourceFactory(dataSourceFactory)
                .setAdViewProvider(playerView)


        player = ExoPlayer.Builder(
            this,renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector!!)
            .build()

        player?.addListener(PlayerListener())
        // Passing true makes the player manage audio focus itself, so it reacts when another app
        // takes focus.
        player?.setAudioAttributes(AudioAttributes.DEFAULT, true)

        playerView?.player = player

        // The controller is switched off and hidden, so previews have no on-screen controls.
        // onIsLoadingChanged and onPlayerError keep hiding it.
        playerView?.setUseController(false)
        playerView?.hideController()
        // Prepares before any media item is set. playMedia sets the item and prepares again.
        playerView?.player?.prepare()
    }



    /**
     * Picks the preview URL from currentModel. Live channels use the stored live stream format,
     * which defaults to "ts". Movies use their container extension and the last media info. Any
     * other item, such as a series, gets "", and nothing plays.
     */
    private fun playNewChannel() {
        liveTvUrl = when (currentModel) {
            // Get the live TV URL with the specified channel ID and stream format
            is LiveChannel -> PurpleSDK.getLiveTvUrl((currentModel as LiveChannel).streamId,
                AppPreferences.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"))
            is Vod -> PurpleSDK.getMovieUrl((currentModel as Vod).streamId, (currentModel as Vod).containerExtension, mediaInfo)

            else -> {
                ""
            }
        }
        // Null and empty URLs both become "", so a single isNotEmpty check covers both.
        val urls = if (liveTvUrl.isNullOrEmpty()) "" else liveTvUrl!!
        if (urls.isNotEmpty()) {
            val headers: MutableMap<String, String> = HashMap()
            headers["User-Agent"] = "exampleplayer"
            if (liveTvUrl != null) {
                // The old player is released first, so each preview uses a new player whose
                // headers come from the current model.
                releasePlayer()
                startPlayback()
            }
            // Zoom resize mode and the crop scaling mode are set after startPlayback, so crop
            // replaces the SCALE_TO_FIT that playMedia sets.
            playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }
    }

    /**
     * Builds the request for the fetch screen, marked as coming from the main screen and the
     * dashboard. mediaType is the stream type's name, and the M3U branch replaces it and adds the
     * active connection's domain URL. It launches through activityLauncher, so returning from the
     * fetch screen reloads recent items.
     */
    private fun openFetchData(streamType: PSStreamType,isM3U: Boolean = false,refreshEpg: Boolean = false) {
        val fetchDataModel = FetchDataModel()
        fetchDataModel.fromMain = true
        fetchDataModel.isFromDashboard = true
        fetchDataModel.isRefreshEpg = refreshEpg
        fetchDataModel.mediaType = streamType.toString()
        if (isM3U){
            fetchDataModel.isM3u = true
            fetchDataModel.mediaType = PSStreamType.M3U.toString()
            fetchDataModel.isM3uUrl = settings.activeConnection.domainUrl
        }
        startFetchData(fetchDataModel,false,activityLauncher)
    }

    /**
     * Function to check whether the current stream type needs a refresh and then load its rows.
     * @param streamType Live, Vod, Series, Catchup
     */
    fun addRowFragment(streamType: PSStreamType) {

        logDebug("DashboardActivity|addRowFragment >>   streamType=$streamType")
        showLoader()
        //here check data already available locally or not , if not available local db then load data from net
        binding.txtDashNoData.visibility = View.GONE
        binding.txtDashNoData.text = ""
        val needToStartLoading:Boolean =
            when (streamType) {
                // Each preference falls back to AppSession.isEnabled when it has never been
                // stored.
                PSStreamType.VOD -> AppPreferences.getBoolean(PrefKey.KEY_REFRESH_MOVIES_DAILY, AppSession.isEnabled)
                PSStreamType.SERIES -> AppPreferences.getBoolean(PrefKey.KEY_REFRESH_SHOWS_DAILY, AppSession.isEnabled)
                // Live, catch-up and EPG need a refresh when either the daily channel refresh or
                // the daily TV-guide refresh is on.
                PSStreamType.LIVE,PSStreamType.CATCHUP,PSStreamType.EPG -> AppPreferences.getBoolean(PrefKey.KEY_REFRESH_CHANNELS_DAILY, AppSession.isEnabled) || AppPreferences.getBoolean(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppSession.isEnabled)
                else -> {false}
            }

        // The preference above is chosen by the parameter, while the type passed on is read again
        // from AppSession. The callers pass that same session value.
        checkIfNeedToRefresh(needToStartLoading, AppSession.getStreamType())

    }

    /**
     * Function to check whether the current stream type needs a refresh and then load its rows.
     * @param streamType Live, Vod, Series, Catchup
     */
    fun loadRowContent(streamType: PSStreamType) {

        logDebug("DashboardActivity|addRowFragment >>   streamType=$streamType")
        //here check data already available locally or not , if not available local db then load data from net
        binding.txtDashNoData.visibility = View.GONE
        binding.txtDashNoData.text = ""
        val needToStartLoading:Boolean =
            when (streamType) {
                PSStreamType.VOD -> AppPreferences.getBoolean(PrefKey.KEY_REFRESH_MOVIES_DAILY, AppSession.isEnabled)
                PSStreamType.SERIES -> AppPreferences.getBoolean(PrefKey.KEY_REFRESH_SHOWS_DAILY, AppSession.isEnabled)
                PSStreamType.LIVE,PSStreamType.CATCHUP,PSStreamType.EPG -> AppPreferences.getBoolean(PrefKey.KEY_REFRESH_CHANNELS_DAILY, AppSession.isEnabled) || AppPreferences.getBoolean(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppSession.isEnabled)
                else -> {false}
            }

            checkIfNeedToRefreshCached(needToStartLoading, AppSession.getStreamType())

    }

    /**
     * When a refresh is wanted, the stored refresh record for the type is looked up. A record at
     * least 24 hours old opens the fetch screen, and a missing or newer record loads recent items.
     * For example, with updated_at = 1,000,000, a fetch starts once now ≥ 87,400,000. When no
     * refresh is wanted, latest items load. EPG is always passed to the view model as LIVE.
     */
    private  fun checkIfNeedToRefresh(
        needRefresh: Boolean,
        streamType: PSStreamType
    ) {
        logDebug("DashboardActivity|checkIfNeedToRefresh >> needRefresh=$needRefresh" +
                "   streamType=$streamType")
        if (needRefresh) {
            PurpleSDK.db.refreshData().isRefreshModelAvailable(streamType) { updated ->
                logDebug("DashboardActivity|checkIfNeedToRefresh >> updated=$updated")
                if (updated != null) {
                    if (updated.updated_at + 86400000 <= System.currentTimeMillis()) { // 24*60*60*1000 = 86400000 milliseconds in one day
                        // hideLoader is posted to the UI thread from inside the refresh lookup's
                        // callback.
                        runOnUiThread {
                            hideLoader()
                        }
                        // The TV guide is refreshed as well only for live content with the daily
                        // TV-guide preference on. Catch-up and the other types pass false.
                        openFetchData(streamType, refreshEpg = streamType == PSStreamType.LIVE && AppPreferences.getBoolean(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppSession.isEnabled))
                    } else {
                        viewModel.loadRecentItems(if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType)
                    }
                } else {
                    viewModel.loadRecentItems(if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType)
                }
            }
        } else {
            viewModel.loadLatestItems(if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires. On any result, an
     * EPG session type is mapped to LIVE and recent items for the session type are reloaded.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (AppSession.getStreamType() == PSStreamType.EPG) AppSession.streamType = PSStreamType.LIVE
        viewModel.loadRecentItems(AppSession.getStreamType())
    }

    /**
     * Function to set row adapter
     */
    private fun setObserver() {
        // Only VOD or SERIES values on the settings update subject reload the row. Other values
        // are ignored.
        typeDisposable = settings.getUpdateSubject().subscribe { type ->
            if (type == PSStreamType.VOD.toString() || type == PSStreamType.SERIES.toString()) {
                reloadBottomList()
            }
        }

        // While loading, both shimmer loaders run, both description groups are hidden and the
        // background returns to the default drawable. When loading ends, the loaders stop and hide
        // and both groups show again.
        viewModel.loadingStateData.observe(this) { show ->
            if (show) {
                animator.loadImage(binding.imgBackground, "", R.drawable.dashboard_background)
                binding.topBar.loader.shimmer.startShimmer()
                binding.sideBar.loader.shimmer.startShimmer()
            } else {
                binding.topBar.loader.shimmer.stopShimmer()
                binding.sideBar.loader.shimmer.stopShimmer()
            }
            binding.topBar.loader.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.sideBar.loader.root.visibility = if (show) View.VISIBLE else View.GONE
            binding.topBar.groupChannelDesc.visibility = if (!show) View.VISIBLE else View.GONE
            binding.sideBar.groupMovieDesc.visibility = if (!show) View.VISIBLE else View.GONE
        }

        // Handles each list emission. It sets the empty-state text, the row title and the stored
        // card height for the session type. A non-empty list gets a new adapter with click, focus
        // and height callbacks. An empty list hides the row and both info bars and clears
        // currentModel.
        viewModel.demandVOD.observe(this) { list ->
            hideLoader()
            items = ArrayList(list)
            binding.txtRowTitle.visibility = View.VISIBLE
            val dataEmpty = items.isEmpty()
            // The stored card height is read from preferences. A value of -2 is treated as the
            // default height, which lets the height callback store the measured size.
            val cardHeight = when (AppSession.getStreamType()) {
                PSStreamType.LIVE -> {
                    binding.txtDashNoData.text = resources.getString(R.string.no_channels_found)
                    binding.txtRowTitle.text = resources.getString(R.string.recently_watched_channels)
                    AppPreferences.getInt(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT)
                }
                PSStreamType.CATCHUP -> {
                    binding.txtDashNoData.text = resources.getString(R.string.no_catchup_found)
                    binding.txtRowTitle.text = resources.getString(R.string.recently_watched_channels)
                    AppPreferences.getInt(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT)
                }
                PSStreamType.VOD -> {
                    // The empty-state text is chosen when the refresh lookup answers. A record at
                    // least 24 hours old gives "no movies found", a record updated on the current
                    // calendar day gives "no content updated today", and anything else gives "no
                    // movies found". For example, a record 23 hours old from yesterday falls into
                    // the last case.
                    PurpleSDK.db.refreshData().isRefreshModelAvailable(PSStreamType.VOD) { model ->
                        if (model != null && model.updated_at + 86400000 <= System.currentTimeMillis()) {
                            binding.txtDashNoData.text = resources.getString(R.string.no_movies_found)
                        } else if (model != null && isSameDay(model.updated_at, System.currentTimeMillis())) {
                            binding.txtDashNoData.text = resources.getString(R.string.no_content_updated_today)
                        } else {
                            binding.txtDashNoData.text = resources.getString(R.string.no_movies_found)
                        }
                    }
                    binding.txtRowTitle.text = resources.getString(R.string.recently_watched_movies)
                    AppPreferences.getInt(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT)
                }
                PSStreamType.SERIES -> {
                    PurpleSDK.db.refreshData().isRefreshModelAvailable(PSStreamType.SERIES) { model ->
                        if (model != null && model.updated_at + 86400000 <= System.currentTimeMillis()) {
                            binding.txtDashNoData.text = resources.getString(R.string.no_series_found)
                        } else if (model != null && isSameDay(model.updated_at, System.currentTimeMillis())) {
                            binding.txtDashNoData.text = resources.getString(R.string.no_content_updated_today)
                        } else {
                            binding.txtDashNoData.text = resources.getString(R.string.no_series_found)
                        }
                    }
                    binding.txtRowTitle.text = resources.getString(R.string.recently_watched_series)
                    AppPreferences.getInt(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT)
                }
                else -> 0
            }
            if (!dataEmpty) {
                // With items present, the empty-state text is cleared and the row is shown.
                binding.txtDashNoData.text = ""
                binding.hgvRecentChannel.visibility = View.VISIBLE
                val isDefaultHeight = cardHeight == -2
                // Click callback: stops the preview and cancels any pending playback, then plays
                // the live channel, opens catch-up with 1, or opens the detail screen, depending
                // on the session type.
                rowAdapter = DashboardRowAdapter(ArrayList(list), settings.isMobileMode, { streamType, baseModel ->
                    releasePlayer()
                    playHandler.removeCallbacks(playRunnable)
                    PurpleSDK.countly.recordEvent("DASHBOARD", AppSession.getStreamType().name)
                    when (AppSession.getStreamType()) {
                        PSStreamType.LIVE -> playLiveChannel(streamType, baseModel)
                        PSStreamType.CATCHUP -> playCatchUp(streamType, baseModel, 1)
                        else -> openDetails(streamType, baseModel)
                    }
                }, { streamType, streamID, baseModel ->
                    if (currentModel != baseModel) {
                        // Focus callback for a different card. It turns loading on, stops the
                        // preview and replaces the pending load and play runnables. For example,
                        // focusing A at 0 ms and B at 400 ms removes A's runnables, and B loads at
                        // 1100 ms and plays at 1900 ms.
                        viewModel.loadingState.value = true
                        releasePlayer()
                        playHandler.removeCallbacks(playRunnable)
                        loadHandler.removeCallbacks(loadRunnable)
                        streamId = streamID
                        currentModel = baseModel
                        this@DashboardActivity.streamType = streamType
                        loadHandler.postDelayed(loadRunnable, 700)
                        playHandler.postDelayed(playRunnable, 1500)

                        // Live channels fill the top bar with number, name and logo. Movies and
                        // series show the side bar with only the title. The rest arrives later
                        // through the EPG or media-info observers.
                        if (baseModel is LiveChannel) {
                            binding.topBar.root.visibility = View.VISIBLE
                            binding.sideBar.root.visibility = View.GONE
                            binding.topBar.txtChannelNo.text = baseModel.num.toString().orEmptyText()
                            binding.topBar.txtChannelName.text = baseModel.name.orEmptyText()
                            Glide.with(binding.topBar.logo).load(baseModel.streamIcon)
                                .placeholder(R.drawable.channel_placeholder).into(binding.topBar.logo)
                        } else if (baseModel is Vod) {
                            binding.topBar.root.visibility = View.GONE
                            binding.sideBar.root.visibility = View.VISIBLE
                            binding.sideBar.txtTitle.text = baseModel.name.toString().orEmptyText()
                        } else if (baseModel is Series) {
                            binding.topBar.root.visibility = View.GONE
                            binding.sideBar.root.visibility = View.VISIBLE
                            binding.sideBar.txtTitle.text = baseModel.name.toString().orEmptyText()
                        }
                    }
                }, { newHeight ->
                    if (isDefaultHeight || !settings.isMobileMode) {
                        // Height callback: the new height is stored for the session type only when
                        // the stored value was -2 or the device is not in mobile mode. The row is
                        // then resized to that height in dp, converted to pixels.
                        when (AppSession.getStreamType()) {
                            PSStreamType.LIVE -> AppPreferences.put(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT, newHeight)
                            PSStreamType.VOD, PSStreamType.SERIES -> AppPreferences.put(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT, newHeight)
                            else -> {}
                        }
                        setupStatusBar()
                        "setObserver: 1 Updated height$newHeight"
                        binding.hgvRecentChannel.updateLayoutParams {
                            height = newHeight.dpToPx()
                        }
                    }
                })
                binding.hgvRecentChannel.adapter = rowAdapter
                // setupGridView is the imported alias for setupHorizontalLayout and runs after the
                // adapter is attached.
                binding.hgvRecentChannel.setupGridView()
                rowAdapter?.let { adapter ->
                    if (adapter.itemCount > 0) {
                        // Posting delays the first-item update until after the current frame, once
                        // the newly attached adapter has had a chance to lay out.
                        binding.hgvRecentChannel.post {
                            rowAdapter?.notifyItemChanged(0, 300)
                        }
                    }
                }
            } else {
                // An empty list also clears currentModel, so the next focused card counts as new
                // and starts loading.
                currentModel = null
                binding.txtDashNoData.visibility = View.VISIBLE
                binding.hgvRecentChannel.visibility = View.GONE
                binding.txtRowTitle.visibility = View.GONE
                binding.sideBar.root.visibility = View.GONE
                binding.topBar.root.visibility = View.GONE
                animator.loadImage(binding.imgBackground, "", R.drawable.dashboard_background)
            }
            // hideLoader is called both at the start and at the end of the handler.
            hideLoader()
        }

        // The same handling for the live LiveData. The one difference is that catch-up uses a card
        // height of 0 instead of the stored live-TV height.
        viewModel.demandLive.observe(this) { list ->
            hideLoader()
            items = ArrayList(list)
            binding.txtRowTitle.visibility = View.VISIBLE
            val dataEmpty = items.isEmpty()
            val cardHeight = when (AppSession.getStreamType()) {
                PSStreamType.LIVE -> {
                    binding.txtDashNoData.text = resources.getString(R.string.no_channels_found)
                    binding.txtRowTitle.text = resources.getString(R.string.recently_watched_channels)
                    AppPreferences.getInt(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT)
                }
                PSStreamType.CATCHUP -> {
                    binding.txtDashNoData.text = resources.getString(R.string.no_catchup_found)
                    binding.txtRowTitle.text = resources.getString(R.string.recently_watched_channels)
                    0
                }
                PSStreamType.VOD -> {
                    PurpleSDK.db.refreshData().isRefreshModelAvailable(PSStreamType.VOD) { model ->
                        if (model != null && model.updated_at + 86400000 <= System.currentTimeMillis()) {
                            binding.txtDashNoData.text = resources.getString(R.string.no_movies_found)
                        } else if (model != null && isSameDay(model.updated_at, System.currentTimeMillis())) {
                            binding.txtDashNoData.text = resources.getString(R.string.no_content_updated_today)
                        } else {
                            binding.txtDashNoData.text = resources.getString(R.string.no_movies_found)
                        }
                    }
                    binding.txtRowTitle.text = resources.getString(R.string.recently_watched_movies)
                    AppPreferences.getInt(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT)
                }
                PSStreamType.SERIES -> {
                    PurpleSDK.db.refreshData().isRefreshModelAvailable(PSStreamType.SERIES) { model ->
                        if (model != null && model.updated_at + 86400000 <= System.currentTimeMillis()) {
                            binding.txtDashNoData.text = resources.getString(R.string.no_series_found)
                        } else if (model != null && isSameDay(model.updated_at, System.currentTimeMillis())) {
                            binding.txtDashNoData.text = resources.getString(R.string.no_content_updated_today)
                        } else {
                            binding.txtDashNoData.text = resources.getString(R.string.no_series_found)
                        }
                    }
                    binding.txtRowTitle.text = resources.getString(R.string.recently_watched_series)
                    AppPreferences.getInt(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT)
                }
                else -> 0
            }
            if (!dataEmpty) {
                binding.txtDashNoData.text = ""
                binding.hgvRecentChannel.visibility = View.VISIBLE
                // As above, -2 marks the default height and allows the height callback to store
                // the measured size.
                val isDefaultHeight = cardHeight == -2
                rowAdapter = DashboardRowAdapter(ArrayList(list), settings.isMobileMode, { streamType, baseModel ->
                    releasePlayer()
                    playHandler.removeCallbacks(playRunnable)
                    PurpleSDK.countly.recordEvent("DASHBOARD", AppSession.getStreamType().name)
                    when (AppSession.getStreamType()) {
                        PSStreamType.LIVE -> playLiveChannel(streamType, baseModel)
                        PSStreamType.CATCHUP -> playCatchUp(streamType, baseModel, 1)
                        else -> openDetails(streamType, baseModel)
                    }
                }, { streamType, streamID, baseModel ->
                    if (currentModel != baseModel) {
                        viewModel.loadingState.value = true
                        releasePlayer()
                        playHandler.removeCallbacks(playRunnable)
                        loadHandler.removeCallbacks(loadRunnable)
                        streamId = streamID
                        currentModel = baseModel
                        this@DashboardActivity.streamType = streamType
                        loadHandler.postDelayed(loadRunnable, 700)
                        playHandler.postDelayed(playRunnable, 1500)

                        if (baseModel is LiveChannel) {
                            binding.topBar.root.visibility = View.VISIBLE
                            binding.sideBar.root.visibility = View.GONE
                            binding.topBar.txtChannelNo.text = baseModel.num.toString().orEmptyText()
                            binding.topBar.txtChannelName.text = baseModel.name.orEmptyText()
                            Glide.with(binding.topBar.logo).load(baseModel.streamIcon)
                                .placeholder(R.drawable.channel_placeholder).into(binding.topBar.logo)
                        } else if (baseModel is Vod) {
                            binding.topBar.root.visibility = View.GONE
                            binding.sideBar.root.visibility = View.VISIBLE
                            binding.sideBar.txtTitle.text = baseModel.name.toString().orEmptyText()
                        } else if (baseModel is Series) {
                            binding.topBar.root.visibility = View.GONE
                            binding.sideBar.root.visibility = View.VISIBLE
                            binding.sideBar.txtTitle.text = baseModel.name.toString().orEmptyText()
                        }
                    }
                }, { newHeight ->
                    if (isDefaultHeight || !settings.isMobileMode) {
                        when (AppSession.getStreamType()) {
                            PSStreamType.LIVE -> AppPreferences.put(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT, newHeight)
                            PSStreamType.VOD, PSStreamType.SERIES -> AppPreferences.put(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT, newHeight)
                            else -> {}
                        }
                        setupStatusBar()
                        "setObserver: 2 Updated height$newHeight"
                        binding.hgvRecentChannel.updateLayoutParams {
                            height = newHeight.dpToPx()
                        }
                    }
                })
                binding.hgvRecentChannel.adapter = rowAdapter
                binding.hgvRecentChannel.setupGridView()
                rowAdapter?.let { adapter ->
                    if (adapter.itemCount > 0) {
                        binding.hgvRecentChannel.post {
                            rowAdapter?.notifyItemChanged(0, 300)
                        }
                    }
                }
            } else {
                currentModel = null
                binding.txtDashNoData.visibility = View.VISIBLE
                binding.hgvRecentChannel.visibility = View.GONE
                binding.txtRowTitle.visibility = View.GONE
                binding.sideBar.root.visibility = View.GONE
                binding.topBar.root.visibility = View.GONE
                animator.loadImage(binding.imgBackground, "", R.drawable.dashboard_background)
            }
            hideLoader()
        }

        // Ignored while the catch-up panel has focus. Otherwise loading is turned off and the info
        // is kept for getMovieUrl. Non-null info fills the side bar and loads its backdrop, with
        // the default drawable as fallback. Null info hides the description group.
        viewModel.mediaInfoData.observe(this) { info ->
            if (!binding.leftPanel.hasFocus()) {
                mediaInfo = info
                if (info != null) {
                    viewModel.loadingState.value = false

                    binding.sideBar.groupMovieDesc.visibility = View.VISIBLE

                    binding.sideBar.txtDescriptionTv.text = info.plot.orEmptyText()
                    binding.sideBar.txtReleaseYearTv.text = info.release_date.orEmptyText()
                    binding.sideBar.txtTypeTv.text = info.genre.orNotAvailable()
                    // The duration is formatted with formatHoursMinutes before the not-available
                    // fallback is applied.
                    binding.sideBar.txtDurationTv.text = info.duration.toDurationText().orNotAvailable()
                    animator.loadImage(binding.imgBackground, info.backdrop_path ?: "", R.drawable.dashboard_background)
                } else {
                    viewModel.loadingState.value = false

                    binding.sideBar.groupMovieDesc.visibility = View.GONE
                }
            }
        }

        // Sorts the entries by start time, then takes the first entry ending after now as "now"
        // and the second as "next". For example, at 10:30, entries ending at 10:00, 11:00 and
        // 12:00 give now = the 11:00 one and next = the 12:00 one.
        viewModel.epgItemsLiveStream.observe(this) { list ->
            viewModel.loadingState.value = false
            if (!list.isNullOrEmpty()) {
                val sortedList = ArrayList(list)
                sortedList.sortBy { listModel -> listModel.startTime }
                // The next fields are cleared first, so when only one programme is still running
                // they stay blank.
                binding.topBar.txtNextTitle.text = ""
                binding.topBar.txtNextDesc.text = ""
                var count = 0
                for (index in 0 until sortedList.size) {
                    val epgModel = sortedList[index]
                    if (epgModel.endTime > System.currentTimeMillis()) {
                        count++
                        if (count == 1) {
                            binding.topBar.txtNowTitle.text = epgModel.programmeTitle.orEmptyText()
                            binding.topBar.txtNowDesc.text = epgModel.programmeDesc.orEmptyText()
                        } else if (count == 2) {
                            binding.topBar.txtNextTitle.text = epgModel.programmeTitle.orEmptyText()
                            binding.topBar.txtNextDesc.text = epgModel.programmeDesc.orEmptyText()
                            break
                        }
                    }
                }

                // The channel description is shown only when at least one programme has not yet
                // ended.
                binding.topBar.groupChannelDesc.visibility =
                    if (count != 0) View.VISIBLE else View.GONE
            } else {
                binding.topBar.groupChannelDesc.visibility = View.GONE
            }
        }

        // Each of the four content types with content loads its latest items and records a
        // dashboard event. Other types only record the event.
        viewModel.streamTypeWithContentData.observe(this) { type ->
            PurpleSDK.countly.recordEvent("DASHBOARD", type.name)
            when (type) {
                PSStreamType.LIVE -> viewModel.loadLatestItems(PSStreamType.LIVE)
                PSStreamType.CATCHUP -> viewModel.loadLatestItems(PSStreamType.CATCHUP)
                PSStreamType.VOD -> viewModel.loadLatestItems(PSStreamType.VOD)
                PSStreamType.SERIES -> viewModel.loadLatestItems(PSStreamType.SERIES)
                else -> {}
            }
        }

        // The same choices as onClick for an empty row: a fetch dialog for live, movies and
        // series, and a plain toast for catch-up.
        viewModel.streamTypeWithoutContentData.observe(this) { type ->
            when (type) {
                PSStreamType.LIVE -> {
                    ConfirmDialog.Builder()
                        .withTitle(resources.getString(R.string.live_tv))
                        .withMessage(resources.getString(R.string.follow_to_watch_live_tv))
                        .withButton1(resources.getString(R.string.yes)) {
                            openFetchData(PSStreamType.LIVE)
                        }
                        .withButton2(resources.getString(R.string.no)) {
                        }.create(this)
                }
                PSStreamType.CATCHUP -> {
                    Toast.makeText(this, resources.getString(R.string.no_catchup_found), Toast.LENGTH_SHORT).show()
                }
                PSStreamType.VOD -> {
                    ConfirmDialog.Builder()
                        .withTitle(resources.getString(R.string.movies))
                        .withMessage(resources.getString(R.string.follow_to_watch_movie))
                        .withButton1(resources.getString(R.string.yes)) {
                            openFetchData(PSStreamType.VOD)
                        }
                        .withButton2(resources.getString(R.string.no)) {
                        }.create(this)
                }
                PSStreamType.SERIES -> {
                    ConfirmDialog.Builder()
                        .withTitle(resources.getString(R.string.series))
                        .withMessage(resources.getString(R.string.follow_to_watch_series))
                        .withButton1(resources.getString(R.string.yes)) {
                            openFetchData(PSStreamType.SERIES)
                        }
                        .withButton2(resources.getString(R.string.no)) {
                        }.create(this)
                }
                else -> {}
            }
        }

        // Flips the favourite flag on each matching item of the same kind, compared with ==, and
        // refreshes that row position with the payload 100. map is used only for its side effect,
        // and its result is discarded.
        favouriteDisposable = settings.favouriteSubject.subscribe { model ->
            val index = items.indexOf(model)
            when (model) {
                is LiveChannel -> items.map { item ->
                    if (item is LiveChannel && item == model) {
                        item.favourite = !item.favourite
                    }
                }
                is Vod -> items.map { item ->
                    if (item is Vod && item == model) {
                        item.favourite = !item.favourite
                    }
                }
                is Series -> items.map { item ->
                    if (item is Series && item == model) {
                        item.favourite = !item.favourite
                    }
                }
                else -> Unit
            }
            rowAdapter?.notifyItemChanged(index, 100)
        }
    }


    /**
     * [PlayerListener] for exo-player to collect different events.
     */
    inner class PlayerListener : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerView?.hideController()
        }

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            // Once ready, the background returns to the default and the content layout is shown
            // after 800 ms. This reverses the hideDelayed call in releasePlayer.
            if (state == Player.STATE_READY) {
                animator.loadImage(binding.imgBackground, "", R.drawable.dashboard_background)
                binding.contentLayout.showDelayed(800)
            }
        }


        /**
         * Retries prepare on the same player while errorCount ≤ maxErrors. Once past that, the
         * error only hides the controller.
         */
        override fun onPlayerError(error: PlaybackException) {
            if (errorCount <= maxErrors) {
                errorCount++
                playerView?.hideController()
                player?.prepare()
            } else {
                playerView?.hideController()
            }
        }
    }

    /**
     * Sets the preview item on the current player and starts it. The MIME type is inferred from
     * the URI: adaptive formats get their MIME type, and anything else gets null, which lets the
     * player choose a progressive source.
     */
    private fun playMedia() {
        val exoPlayer = this.player ?: return // Ensure player is not null
        val liveTv: Uri = Uri.parse(liveTvUrl!!)
        val subtitleFile = Util.getAdaptiveMimeTypeForContentType(Util.inferContentTypeForUriAndMimeType(liveTv, null))

        val mediaItem =
            MediaItem.Builder()
                .setUri(liveTv)
                .setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                .setMimeType(subtitleFile)
                .build()

        // Passing true resets the position to the default start of the new item.
        exoPlayer.setMediaItem(mediaItem, true)
        exoPlayer.setPlayWhenReady(true)
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)

        exoPlayer.prepare()
        playerView?.hideController()

        // Movie previews jump to a random point between 300000 and 900000 ms, both included; for
        // example, 300000 ms is 5 minutes in.
        if (this.player != null && currentModel is Vod) {
            // 5 to 15 minutes
            val endTime = (300000..900000).random().toLong()

            this.player!!.seekTo(
                endTime
            )
        }
    }

    /**
     * setupPlayer must come first. playMedia returns early without a player.
     */
    fun startPlayback() {
        setupPlayer()
        playMedia()
    }

    /**
     * Runs on lifecycleScope, so the pending call is cancelled when the activity is destroyed. The
     * session type is read after the 500 ms delay.
     */
    fun changeBottomListContent() {
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                addRowFragment(AppSession.getStreamType())
            }
        }
    }

    /**
     * Clears the items so that a click during the reload sees an empty row. Each call launches its
     * own delayed load, whereas reloadBottomList replaces any pending reload.
     */
    fun switchBottomList() {
        items.clear()
        changeBottomListContent()
    }

    /**
     * Removing the runnable before posting means that among several calls within 500 ms, only the
     * last one loads.
     */
    fun reloadBottomList() {
        items.clear()
        reloadHandler.removeCallbacks(reloadRunnable)
        reloadHandler.postDelayed(reloadRunnable, 500)
    }

    /**
     * Same refresh check as checkIfNeedToRefresh, except that it does not hide the loader before
     * the fetch screen and it loads recent items, not latest ones, when no refresh is wanted.
     */
    private fun checkIfNeedToRefreshCached(
        needRefresh: Boolean,
        streamType: PSStreamType) {
        logDebug("DashboardActivity|checkIfNeedToRefresh >> needRefresh=$needRefresh" +
                "   streamType=$streamType")
        if (needRefresh) {
            PurpleSDK.db.refreshData().isRefreshModelAvailable(streamType) { updated ->
                logDebug("DashboardActivity|checkIfNeedToRefresh >> updated=$updated")
                if (updated != null) {
                    if (updated.updated_at + 86400000 <= System.currentTimeMillis()) { // 24*60*60*1000 = 86400000 milliseconds in one day
                        openFetchData(streamType, refreshEpg = streamType == PSStreamType.LIVE && AppPreferences.getBoolean(PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppSession.isEnabled))
                    } else {
                        viewModel.loadRecentItems(if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType)
                    }
                } else {
                    viewModel.loadRecentItems(if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType)
                }
            }
        } else {
            viewModel.loadRecentItems(if (streamType == PSStreamType.EPG) PSStreamType.LIVE else streamType)
        }
    }

    /**
     * Compares year and day-of-year in the default time zone. For example, 23:50 and 00:10 on the
     * next day are different days, even though they are only 20 minutes apart.
     */
    fun isSameDay(firstTime: Long, secondTime: Long): Boolean {
        val first = Calendar.getInstance()
        first.timeInMillis = firstTime
        val second = Calendar.getInstance()
        second.timeInMillis = secondTime
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Both subscriptions are disposed so the subjects stop calling back into this activity, and
     * the preview player is released.
     */
    override fun onDestroy() {
        if (favouriteDisposable != null) {
            favouriteDisposable?.dispose()
            favouriteDisposable = null
        }
        if (typeDisposable != null) {
            typeDisposable?.dispose()
            typeDisposable = null
        }
        releasePlayer()
        playerView = null
        super.onDestroy()
    }

    /**
     * The player is released as soon as the activity finishes, before onDestroy runs.
     */
    override fun finish() {
        releasePlayer()
        playerView = null
        super.finish()
    }

    /**
     * Cancels the pending preview start, marks the activity as not resumed so focus and key
     * handling stop, and pauses any playback.
     */
    override fun onPause() {
        super.onPause()
        playHandler.removeCallbacks(playRunnable)
        resumed = false
        player?.playWhenReady =( false)
    }

    /**
     * The ad player is scheduled only when an ads id exists. It is created 10 s later, and any
     * earlier pending creation is replaced.
     */
    override fun onResume() {
        super.onResume()
        if (PlayerUtils.getAdsId().isNotEmpty()) {
            bluePlayerHandler.removeCallbacks(bluePlayerRunnable)
            bluePlayerHandler.postDelayed(bluePlayerRunnable,10000)
        }
        settings.dashboardSubject.onNext(false)

        resumed = true

    }

    /**
     * While another activity is in front, every key is consumed. Back presses are debounced by
     * 1000 ms using lastClickTime and open the exit dialog. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (resumed) {
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (System.currentTimeMillis() - lastClickTime < 1000) {
                            return true
                        }
                        lastClickTime = System.currentTimeMillis()

                        showExitDialog()
                        return true
                    }
                }
            }
            super.onKeyDown(keyCode, event)
        } else true
        // Other activity is in the foreground; consume this event
    }

    /**
     * Pauses the player view, then releases the player and clears the track selector. After that,
     * releasePlayer finds no player and only hides the content layout. Pending ad creation is
     * cancelled and the ad player is released.
     */
    override fun onStop() {
        playerView?.let {
            it.onPause()
            player?.release()
            player = null
            trackSelector = null
        }
        releasePlayer()
        bluePlayerHandler.removeCallbacks(bluePlayerRunnable)
        bluePlayer?.onRelease()
        bluePlayer = null
        super.onStop()
    }
}
