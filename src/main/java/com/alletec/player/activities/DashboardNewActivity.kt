/*
 * Runs the home screen: a horizontal menu of live, EPG, movies, series, catch-up and settings
 * tiles, each showing an item count and a last-refresh or expiry text, above a preview area. On
 * resume, one count request per stream type is chained through currentStreamType: each count
 * result fills one tile and then requests the next type, so that field is what ties a result to
 * its tile. A tile click locks navigation and asks the dashboard view model whether that content
 * exists. The answer either opens the section or offers a data fetch in a dialog, and both paths
 * unlock navigation again. Focusing a tile switches the preview between the last played live
 * channel and movie or series backdrops, which rotate on a main-looper handler from details loaded
 * for recently added items.
 */
package com.alletec.player.activities

import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import dashboard.adapter.DashboardMenuAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import billing.BillingManager
import com.anjlab.android.iab.v3.PurchaseInfo
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.activities.old.EpgActivityX
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.LottieModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseDashboardActivity
import com.alletec.player.viewmodels.DashboardViewModel
import com.alletec.player.viewmodels.PlaylistViewModel
import com.alletec.player.viewmodels.StreamSearchViewModel2
import config.FeatureFlags
import app.ui.binding.GuidelineScreenBinding
import app.player.dialogs.CommonDialog
import app.extensions.formatDate
import app.extensions.startChooseProfile
import app.extensions.startLiveTv
import app.extensions.startNewTvLoginOption
import app.extensions.startMovieSeriesList
import extensions.setHeightRatio
import app.extensions.setupHorizontalLayout
import app.extensions.showToast
import app.extensions.startFetchData
import app.extensions.startSettings
import app.extensions.startSearch
import app.extensions.startUserPlaylist
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives tile click and focus callbacks from DashboardMenuAdapter, which onCreate builds with
 * this activity as the listener.
 */
@SuppressLint("UnsafeOptInUsageError")
class DashboardNewActivity : BaseDashboardActivity(), View.OnClickListener, BillingManager.BillingListener,
    DashboardMenuAdapter.ItemClickListener {
    /**
     * Assigned at the start of onCreate; because it is lateinit, reading it earlier, including
     * through getBinding, throws.
     */
    private lateinit var binding: GuidelineScreenBinding

    /**
     * Position in vodDetails of the next movie backdrop to show; rotateThumbnail wraps it to 0
     * once it reaches the list size, and it keeps its value across focus changes.
     */
    var vodThumbIndex = 0
    /**
     * Same role as vodThumbIndex, for seriesDetails.
     */
    var seriesThumbIndex = 0
    /**
     * Null until onCreate creates it, which is why the observers call replaceItem through a safe
     * call.
     */
    var adapter: DashboardMenuAdapter? = null
    /**
     * Last focused tile; rotateThumbnail and showLiveChannel read its requestType when they run,
     * not when they were scheduled.
     */
    private var selectedItem: LottieModel? = null
    /**
     * Icon bitmap of the most recently loaded live channel. showLiveChannel draws it as the
     * backdrop and only afterwards starts loading the new channel's icon into it.
     */
    var thumbBitmap: Bitmap? = null
    /**
     * Last played channel from dashboardViewModel, cached so focusing the live, EPG or catch-up
     * tile can show it again without reloading.
     */
    var liveChannel: LiveChannel? = null
    /**
     * Set to true by a tile click and cleared when either streamTypeWithoutContentData or
     * demandLive answers; while set, further content tiles ignore clicks.
     */
    private var navigationLocked = false
    /**
     * Tells the searchResults observer which search a result belongs to: false means the movie
     * search, true means the series search. It flips back to false after series arrive.
     */
    private var initialVodLoaded = false
    /**
     * The three view models are supplied lazily by Koin and scoped to this activity.
     */
    private val playlistViewModel: PlaylistViewModel by viewModel()
    private val dashboardViewModel: DashboardViewModel by viewModel()
    val contentViewModel: StreamSearchViewModel2 by viewModel()
    /**
     * Two-second delay used by scheduleMainRotation.
     */
    private val rotateDelay = 2000L
    /**
     * Ten seconds between backdrop changes while the movies or series tile keeps focus.
     */
    private val thumbRotateDelay = 10000L
    /**
     * Both handlers post to the main looper and both runnables call rotateThumbnail. Keeping them
     * separate lets each pending rotation be cancelled on its own, as onItemFocus and onDestroy
     * do.
     */
    private var handler = Handler(Looper.getMainLooper())

    private val rotateRunnable = Runnable { rotateThumbnail() }
    private var thumbHandler: Handler = Handler(Looper.getMainLooper())
    private val thumbRotateRunnable = Runnable { rotateThumbnail() }

    /**
     * Tiles in display order. Code finds them by id through indexOfItemById and not by position,
     * because M3U logins have no movies or series tiles, which shifts the later positions.
     */
    private var menuItems: ArrayList<LottieModel> = ArrayList()

    /**
     * Replaced on each movie search result; details for its items are requested and collected in
     * vodDetails.
     */
    val recentVods: ArrayList<BaseModel> = ArrayList()
    val recentSeries: ArrayList<BaseModel> = ArrayList()
    /**
     * Appended to by every vodDetails emission and never cleared in this class; rotateThumbnail
     * cycles through it.
     */
    val vodDetails: ArrayList<MediaInfoModel> = ArrayList()
    val seriesDetails: ArrayList<MediaInfoModel> = ArrayList()
    /**
     * Stream type whose count is expected next; onResume resets it to LIVE to restart the chain.
     */
    var currentStreamType: PSStreamType = PSStreamType.LIVE

    /**
     * Public so other code can set it; showLiveChannel writes it to the preview only when it is
     * non-empty, so an empty value leaves the previous text showing.
     */
    var programTitle: String? = ""
    var subtitle: String? = ""
    /**
     * Filled by fetchRefreshData; its observer rewrites the tiles' last-update texts.
     */
    val refreshData: MutableLiveData<List<RefreshDataModel>> = MutableLiveData()
    /**
     * Passed to startFetchData in launchFetch so the fetch screen is opened for a result.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (AppConfig.streamType == PSStreamType.EPG || AppConfig.streamType == PSStreamType.LIVE) {

            } else if (AppConfig.streamType == PSStreamType.CATCHUP) {

            }
        }

    fun onLoadFinished() {
    }

    /**
     * Observers are registered before the tiles are added. LiveData only delivers to a lifecycle
     * owner once it has started, which happens after onCreate returns, so by then menuItems is
     * filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuidelineScreenBinding.inflate(layoutInflater)
        attachContentView(binding.root)

        // Posted so the sizing runs after the menu's first layout pass, on TV layouts only.
        if (settings.isTvLayout()) {
            binding.vgDashboard.post {
                setHeightRatio(binding.vgDashboard, binding.clDashRoot, 0.3f)
            }
        }
        val marginLayoutParams = binding.header.layoutHeader.layoutParams
        // Layout params are in pixels, so on non-TV layouts the header gets a 42 px top margin
        // regardless of screen density.
        if (!settings.isTvLayout()) (marginLayoutParams as ViewGroup.MarginLayoutParams).topMargin =
            42

        // The profile icon appears only when the profile feature is on, the connection has both
        // ids, and the SDK's active profile belongs to the current playlist; every other case
        // hides it.
        val isSdkConfig = FeatureFlags.isProfileEnabled()

        if (isSdkConfig && settings.activeConnection.playlistId != null && settings.activeConnection.userId != null) {

            val activateProfile = PurpleSDK.activateProfile
            if (activateProfile?.playlistId == settings.activeConnection.playlistId) {
                binding.header.imgProfile.visibility = View.VISIBLE
            } else {
                binding.header.imgProfile.visibility = View.GONE
            }
        } else {
            binding.header.imgProfile.visibility = View.GONE
        }

        // The disk cache may only be cleared off the main thread
        Thread(Runnable {
            Glide.get(this@DashboardNewActivity).clearDiskCache()
        }).start()
        setupHeaderData()

        observeViewModels()

        // M3U logins skip the movies and series tiles, and the count and refresh observers then
        // skip those stream types.
        menuItems.add(
            LottieModel(1, resources.getString(R.string.live_channels), "", 0, R.drawable.ic_live_tv, R.raw.anim_live, 1)
        )
        menuItems.add(LottieModel(2, resources.getString(R.string.epg), "", 0, R.drawable.ic_epg, R.raw.anim_epg, 2))
        if (settings.activeConnection.loginType != PSLoginType.M3U) {
            menuItems.add(
                LottieModel(3, resources.getString(R.string.movies), "", 0, R.drawable.ic_movies, R.raw.anim_movies, 3)
            )
            menuItems.add(
                LottieModel(4, resources.getString(R.string.series), "", 0, R.drawable.ic_series, R.raw.anim_series, 4)
            )
        }

        // Catch-up is added before settings, so settings is always the last tile; the refreshData
        // observer writes the expiry text onto menuItems.last(), which is this settings tile.
        menuItems.add(
            LottieModel(6, resources.getString(R.string.catch_up), "", -1, R.drawable.ic_catch_up, R.raw.anim_catch_up, 6)
        )

        menuItems.add(
            LottieModel(5, resources.getString(R.string.settings), "", 0, R.drawable.ic_settings, R.raw.anim_settings, 5)
        )

        binding.vgDashboard.setupHorizontalLayout()
        adapter =
            DashboardMenuAdapter(
                this,
                "",
                menuItems,
                this
            )
        binding.vgDashboard.adapter = adapter

        // Posted so the adapter has created its first child before it is given focus.
        binding.vgDashboard.post {
            binding.vgDashboard.getChildAt(0).requestFocus()
        }

        // The first matching branch wins. With a code or DNS login and neither id set, the user
        // gets a change-playlist or logout dialog, depending on multi_profile. With a code or DNS
        // login and both ids set, the user is offered the profile chooser. Otherwise, a connection
        // with no ids, a MAC key login, or a playlistId without a userId leads to the playlist
        // dialog. A remaining case with a userId set leads to the profile chooser.
        binding.header.imgPlaylist.setOnClickListener { view ->
            Logger.e(
                "ICON_TAG",
                "all data:--> loginType: ${settings.activeConnection.loginType}, playlistId: ${settings.activeConnection.playlistId}, userId: ${settings.activeConnection.userId}"
            )
            val loginType = settings.activeConnection.loginType
            if ((loginType == PSLoginType.LOGIN_WITH_CODE || settings.activeConnection.loginType == PSLoginType.DNS_LOGIN)
                && settings.activeConnection.playlistId == null && settings.activeConnection.userId == null
            ) {
                val multiProfile = settings.getConfig().multi_profile
                Logger.d("ICON_TAG", "isMultiPlaylist $multiProfile")
                val dialogTitle = resources.getString(if (multiProfile) R.string.change_playlist else R.string.logout)
                val dialogMessage =
                    resources.getString(if (multiProfile) R.string.change_playlist_message else R.string.logout_message)
                showConfirmDialog(
                    dialogTitle,
                    dialogMessage,
                    resources.getString(R.string.yes) to {
                        // For multi-profile setups, stored user info is deleted, then the playlist
                        // list opens if any saved connection remains. With no connections left,
                        // the login options open and all activities in the task are finished.
                        if (multiProfile) {
                            PurpleSDK.db.xstreamUserInfo().deleteAllOnMainThread { }
                            PurpleSDK.db.connection().getAllConnections { connections ->
                                if (!connections.isNullOrEmpty()) {
                                    startUserPlaylist(false)
                                } else {
                                    startNewTvLoginOption()
                                    finishAffinity()
                                }
                            }
                        } else {
                            // The loader is shown before the playlist view model is asked to
                            // delete the active playlist.
                            showLoader()
                            playlistViewModel.deletePlaylist(
                                settings.activeConnection.playlistId,
                                settings.activeConnection.uid,
                                true
                            )
                        }
                    },
                    resources.getString(R.string.no) to {}
                )
            } else if ((settings.activeConnection.loginType == PSLoginType.LOGIN_WITH_CODE
                        || settings.activeConnection.loginType == PSLoginType.DNS_LOGIN)
                && settings.activeConnection.playlistId != null && settings.activeConnection.userId != null
            ) {
                showConfirmDialog(
                    resources.getString(R.string.playlist_login_title),
                    resources.getString(R.string.playlist_login_message),
                    resources.getString(R.string.yes) to { startChooseProfile(settings, false) },
                    resources.getString(R.string.no) to {}
                )
            } else if (settings.activeConnection.playlistId == null && settings.activeConnection.userId == null) {
                showPlaylistDialog()
            } else if (settings.activeConnection.loginType == PSLoginType.MAC_KEY) {
                showPlaylistDialog()
            } else if (settings.activeConnection.playlistId != null && settings.activeConnection.userId == null) {
                showPlaylistDialog()
            } else if (settings.activeConnection.userId != null) {
                showConfirmDialog(
                    resources.getString(R.string.playlist_login_title),
                    resources.getString(R.string.playlist_login_message),
                    resources.getString(R.string.yes) to { startChooseProfile(settings, false) },
                    resources.getString(R.string.no) to {}
                )
            }
        }

        binding.header.imgSearch.setOnClickListener { view ->
            startSearch(PSStreamType.LIVE)
        }

        // Draws a focus stroke on the profile image for D-pad navigation and clears it when focus
        // leaves.
        binding.header.imgProfile.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    (v as ShapeableImageView).strokeColor =
                        ColorStateList.valueOf(resources.getColor(R.color.focus_stroke))
                } else {
                    (v as ShapeableImageView).strokeColor = null
                }
            }
        }

        // Does the same as the settings tile, including the same analytics event.
        binding.header.imgProfile.setOnClickListener { view ->
            PurpleSDK.countly.recordEvent("DASHBOARD", "Setting")
            startSettings(true)
        }

        // On non-TV screens, the L2 layout shrinks all three header icons to 60 by 60 pixels.
        if (settings.layout == "L2") {
            val layoutParams = binding.header.imgPlaylist.layoutParams
            if (!settings.isTvLayout()) {
                layoutParams.height = 60
                layoutParams.width = 60
            }
            val layoutParams1 = binding.header.imgSearch.layoutParams
            if (!settings.isTvLayout()) {
                layoutParams1.height = 60
                layoutParams1.width = 60
            }
            val layoutParams2 = binding.header.imgProfile.layoutParams
            if (!settings.isTvLayout()) {
                layoutParams2.height = 60
                layoutParams2.width = 60
            }
        }

        // Starts the two-step recently-added search: movies now, then series once the movie result
        // arrives in the searchResults observer.
        contentViewModel.searchItems("", PSStreamType.VOD, 1, "Recently Added")

        // Back never leaves directly; it asks for confirmation, and confirming finishes every
        // activity in the task.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    CommonDialog.Builder()
                        .withTitle(resources.getString(R.string.exit))
                        .withMessage(resources.getString(R.string.exit_message))
                        .withButton1(resources.getString(R.string.exit)) {
                            finishAffinity()
                        }
                        .withButton2(resources.getString(R.string.cancel)) {}
                        .create(this@DashboardNewActivity)
                }
            }
        )
    }

    fun onRefreshEvent() {

    }

    /**
     * Each resume restarts the whole count chain from live channels and reloads the last played
     * channel and the refresh timestamps.
     */
    override fun onResume() {
        currentStreamType = PSStreamType.LIVE
        contentViewModel.countItems("", currentStreamType, "All")
        dashboardViewModel.loadLastPlayedChannel()
        fetchRefreshData()
        super.onResume()
    }

    /**
     * Removes pending rotations so rotateThumbnail cannot run against the binding after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacks(rotateRunnable)
        thumbHandler.removeCallbacks(thumbRotateRunnable)
        super.onDestroy()
    }

    /**
     * Null rows are dropped before publishing, so the observer works only with real entries.
     */
    fun fetchRefreshData() {
        PurpleSDK.db.refreshData().getRefreshModelList { list ->
            refreshData.setValue(list?.filterNotNull())
        }
    }

    private fun observeViewModels() {

        // For every refresh row, the expiry text is read again, and then the tiles matching that
        // row's stream type get new last-update text.
        refreshData.observe(this) { list ->
            list?.forEach {
                Logger.d(
                    "OBSERVER_TYPE",
                    "setObserver: ${settings.activeConnection.codeLoginData},setting: ${settings.activeConnection.expireDate}"
                )
                try {
                    PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { data ->
                        val mDate = data?.expiryDate?.toLongOrNull()?.let {
                            formatDate(it * 1000)
                        } ?: ""

                        if (mDate.isNotEmpty()) {
                            menuItems.last().lastUpdateTime = "Expired on $mDate"
                            adapter?.replaceItem(menuItems.size - 1, menuItems.last())
                        }
                    }
                } catch (e: Exception) {
                    Logger.d(TAG, "error in setting last data: ${e.message}")
                }
                when (it.streamType) {
                    PSStreamType.LIVE -> {
                        // A single live refresh time is shared by the live, EPG and catch-up
                        // tiles.
                        menuItems[indexOfItemById(1)].lastUpdateTime =
                            convertRefreshDataDateTime(it.updated_at)
                        menuItems[indexOfItemById(2)].lastUpdateTime =
                            convertRefreshDataDateTime(it.updated_at)

                        if (settings.activeConnection.loginType == PSLoginType.M3U) {
                            indexOfItemById(6)
                        }

                        menuItems[indexOfItemById(6)].lastUpdateTime =
                            convertRefreshDataDateTime(it.updated_at)

                        adapter?.replaceItem(
                            indexOfItemById(1),
                            menuItems[indexOfItemById(1)]
                        )
                        adapter?.replaceItem(
                            indexOfItemById(2),
                            menuItems[indexOfItemById(2)]
                        )
                        adapter?.replaceItem(
                            indexOfItemById(6),
                            menuItems[indexOfItemById(6)]
                        )
                    }

                    PSStreamType.VOD -> {
                        // return@forEach skips only this entry, so for M3U logins the entries
                        // after a movies or series entry are still processed.
                        if (settings.activeConnection.loginType == PSLoginType.M3U) return@forEach
                        // Only the movies tile changes; under M3U the return above skips this
                        // entry before the lookup.
                        menuItems[indexOfItemById(3)].lastUpdateTime =
                            convertRefreshDataDateTime(it.updated_at)
                        adapter?.replaceItem(
                            indexOfItemById(3),
                            menuItems[indexOfItemById(3)]
                        )
                    }

                    PSStreamType.SERIES -> {
                        // Same as the VOD branch: under M3U the series entry is skipped before the
                        // tile lookup.
                        if (settings.activeConnection.loginType == PSLoginType.M3U) return@forEach
                        menuItems[indexOfItemById(4)].lastUpdateTime =
                            convertRefreshDataDateTime(it.updated_at)
                        adapter?.replaceItem(
                            indexOfItemById(4),
                            menuItems[indexOfItemById(4)]
                        )
                    }

                    else -> {}
                }
            }
        }

        // Counts are requested one stream type after another: live, movies, series, catch-up, EPG
        contentViewModel.searchCount.observe(this) { count ->
            when (currentStreamType) {
                // The EPG count is the last link of the chain: it fills the EPG tile and requests
                // nothing more.
                PSStreamType.EPG -> {
                    menuItems[indexOfItemById(2)].description =
                        "${count.toInt()} ${getString(R.string.channels)}"
                    menuItems[indexOfItemById(2)].count = count.toInt()

                    adapter?.replaceItem(indexOfItemById(2), menuItems[indexOfItemById(2)])
                }

                PSStreamType.LIVE -> {
                    menuItems[indexOfItemById(1)].description =
                        "${count.toInt()} ${getString(R.string.channels)}"
                    menuItems[indexOfItemById(1)].count = count.toInt()
                    adapter?.replaceItem(
                        indexOfItemById(1),
                        menuItems[indexOfItemById(1)]
                    )
                    // The type is advanced before the next request, so the next emission is
                    // attributed to movies. For a non-M3U login the full chain is LIVE, VOD,
                    // SERIES, CATCHUP, EPG.
                    currentStreamType = PSStreamType.VOD

                    contentViewModel.countItems("", currentStreamType, "All")
                }

                PSStreamType.VOD -> {
                    // M3U logins have no movies tile, so the count is discarded and the chain
                    // moves straight on to series.
                    if (settings.activeConnection.loginType == PSLoginType.M3U) {
                        currentStreamType = PSStreamType.SERIES
                        contentViewModel.countItems("", currentStreamType, "All")
                        return@observe
                    } else {
                        menuItems[indexOfItemById(3)].description =
                            "${count.toInt()} ${getString(R.string.movies)}"
                        menuItems[indexOfItemById(3)].count = count.toInt()
                        adapter?.replaceItem(
                            indexOfItemById(3),
                            menuItems[indexOfItemById(3)]
                        )
                        currentStreamType = PSStreamType.SERIES

                        contentViewModel.countItems("", currentStreamType, "All")
                    }
                }

                PSStreamType.SERIES -> {
                    // Likewise, under M3U the series count is dropped and the chain goes on to
                    // catch-up.
                    if (settings.activeConnection.loginType == PSLoginType.M3U) {
                        currentStreamType = PSStreamType.CATCHUP
                        contentViewModel.countItems("", currentStreamType, "All")
                        return@observe
                    } else {
                        menuItems[indexOfItemById(4)].description =
                            "${count.toInt()} ${getString(R.string.series)}"
                        menuItems[indexOfItemById(4)].count = count.toInt()
                        adapter?.replaceItem(
                            indexOfItemById(4),
                            menuItems[indexOfItemById(4)]
                        )
                        currentStreamType = PSStreamType.CATCHUP

                        contentViewModel.countItems("", currentStreamType, "All")
                    }
                }

                // The catch-up count is later compared with the live count in onItemClick to
                // decide whether catch-up can open.
                PSStreamType.CATCHUP -> {
                    menuItems[indexOfItemById(6)].description =
                        "${count.toInt()} ${getString(R.string.channels)}"
                    menuItems[indexOfItemById(6)].count = count.toInt()
                    adapter?.replaceItem(indexOfItemById(6), menuItems[indexOfItemById(6)])
                    currentStreamType = PSStreamType.EPG

                    contentViewModel.countItems("", currentStreamType, "All")
                }

                else -> {}
            }
        }

        // The channel is stored before being shown, so later focus changes can reuse it.
        dashboardViewModel.lastPlayedChannelLiveStream.observe(this) { channel ->
            liveChannel = channel
            showLiveChannel(channel)
        }

        // Null emissions are skipped; every non-null detail adds one more backdrop to the movie
        // rotation.
        contentViewModel.vodDetails.observe(this) { details ->
            details?.let {
                vodDetails.add(it)
            }
        }

        contentViewModel.seriesDetails.observe(this) { details ->
            details?.let {
                seriesDetails.add(it)
            }
        }

        // The first result holds the recent movies, the next one the recent series
        contentViewModel.searchResults.observe(this) { items ->
            if (items.isNullOrEmpty()) return@observe
            // First result is movies. Adult titles and items without a stream id get no details
            // request, so they never appear as backdrops. The series search is started only after
            // this, which keeps the two results in order.
            if (!initialVodLoaded) {
                recentVods.clear()
                recentVods.addAll(items)

                items.forEach {
                    if (it is Vod && it.streamId != null && !it.isAdult) {
                        contentViewModel.loadVodDetails(it.streamId!!)
                    }
                }
                initialVodLoaded = true
                contentViewModel.searchItems("", PSStreamType.SERIES, 1, "Recently Added")
            } else {
                recentSeries.clear()
                recentSeries.addAll(items)

                recentSeries.forEach {
                    if (it is Series && it.seriesId != null) {
                        contentViewModel.loadSeriesDetails(it.seriesId!!)
                    }
                }

                // Reset so that another search result would again be taken as movies.
                initialVodLoaded = false
            }
        }

        // Content exists for the tapped type. The type is stored in AppConfig.streamType, which
        // the demandLive observer switches on, and the latest items for it are loaded.
        dashboardViewModel.streamTypeWithContentData.observe(this) { type ->
            AppConfig.streamType = type
            dashboardViewModel.loadLatestItems(type!!)
        }

        // No content for the tapped type: the lock is released and a fetch is offered. Live and
        // catch-up both fetch live data, and EPG fetches live data with refreshEpg set.
        dashboardViewModel.streamTypeWithoutContentData.observe(this) { streamType ->
            hideLoader()
            navigationLocked = false
            when (streamType) {

                PSStreamType.LIVE, PSStreamType.CATCHUP -> {
                    CommonDialog.Builder()
                        .withTitle(resources.getString(R.string.live_tv))
                        .withMessage(resources.getString(R.string.live_refresh_message))
                        .withButton1(resources.getString(R.string.yes)) {
                            launchFetch(PSStreamType.LIVE)
                        }
                        .withButton2(resources.getString(R.string.no)) {}
                        .create(this)
                }

                PSStreamType.EPG -> {
                    CommonDialog.Builder()
                        .withTitle(resources.getString(R.string.epg))
                        .withMessage(resources.getString(R.string.epg_refresh_message))
                        .withButton1(resources.getString(R.string.yes)) {
                            launchFetch(PSStreamType.LIVE, refreshEpg = true)
                        }
                        .withButton2(resources.getString(R.string.no)) {}
                        .create(this)
                }

                PSStreamType.VOD -> {
                    CommonDialog.Builder()
                        .withTitle(resources.getString(R.string.movies))
                        .withMessage(resources.getString(R.string.movies_refresh_message))
                        .withButton1(resources.getString(R.string.yes)) {
                            launchFetch(PSStreamType.VOD)
                        }
                        .withButton2(resources.getString(R.string.no)) {}
                        .create(this)
                }

                PSStreamType.SERIES -> {
                    CommonDialog.Builder()
                        .withTitle(resources.getString(R.string.series))
                        .withMessage(resources.getString(R.string.series_refresh_message))
                        .withButton1(resources.getString(R.string.yes)) {
                            launchFetch(PSStreamType.SERIES)
                        }
                        .withButton2(resources.getString(R.string.no)) {}
                        .create(this)
                }

                else -> {}
            }

        }

        // Opens the screen for AppConfig.streamType when the list has items, otherwise shows a
        // no-data toast. In every case, including other types, the loader is hidden and navigation
        // unlocked.
        dashboardViewModel.demandLive.observe(this) { list ->
            hideLoader()
            when (AppConfig.streamType) {
                PSStreamType.LIVE -> {
                    if (!list.isNullOrEmpty()) {
                        if (AppConfig.streamType == PSStreamType.LIVE) {
                            startLiveTv(PSStreamType.LIVE)
                        } else {
                            startActivity(Intent(this, EpgActivityX::class.java))
                        }
                    } else {
                        showToast(resources.getString(R.string.no_data_found))
                    }
                }

                PSStreamType.VOD -> {
                    if (!list.isNullOrEmpty()) {
                        startMovieSeriesList(PSStreamType.VOD)
                    } else {
                        showToast(resources.getString(R.string.no_data_found))
                    }
                }

                PSStreamType.SERIES -> {
                    if (!list.isNullOrEmpty()) {
                        startMovieSeriesList(PSStreamType.SERIES)
                    } else {
                        showToast(resources.getString(R.string.no_data_found))
                    }
                }

                PSStreamType.CATCHUP -> {
                    if (!list.isNullOrEmpty()) {
                        startActivity(Intent(this, CatchupDetailActivity::class.java))
                    } else {
                        showToast(resources.getString(R.string.no_data_found))
                    }
                }

                PSStreamType.EPG -> {
                    if (!list.isNullOrEmpty()) {
                        if (AppConfig.streamType == PSStreamType.EPG) {
                            startActivity(Intent(this, EpgActivityX::class.java))
                        }
                    } else {
                        showToast(resources.getString(R.string.no_data_found))
                    }
                }

                else -> {}
            }
            navigationLocked = false
        }
    }

    /**
     * A null type still sets AppConfig.streamType, defaulting to LIVE. When m3u is true, the media
     * type and the source URL are replaced with the M3U type and the connection's domain URL.
     */
    private fun launchFetch(type: PSStreamType?, m3u: Boolean = false, refreshEpg: Boolean = false) {
        val fetchModel = FetchDataModel().apply {
            this.fromMain = true
            this.fromDashboard = true
            this.refreshEpg = refreshEpg
            this.mediaType = type.toString()
            AppConfig.streamType = type ?: PSStreamType.LIVE

            if (m3u) {
                this.m3u = true
                this.mediaType = PSStreamType.M3U.toString()
                this.m3uUrl = settings.activeConnection.domainUrl
            }
        }
        startFetchData(
            fetchModel,
            false,
            resultLauncher
        )
    }

    override fun onError(code: Int, error: Throwable?) {

    }

    override fun onProductPurchased(productId: String, result: PurchaseInfo?) {

    }

    /**
     * Switches the preview to the movie and series layout. Texts and images are filled only when
     * backdrop_path is set; otherwise the layout shows whatever it held before. With genre "Drama"
     * and duration "1:45:00", the info line reads "Drama • 01H 45min".
     */
    @SuppressLint("SetTextI18n")
    fun setThumbDashboard(modelDetails: MediaInfoModel) {
        Logger.log(
            TAG,
            "setThumbDashBoard: backdrop : $modelDetails"
        )
        binding.layoutLive.visibility = View.GONE
        binding.layoutMovieSeries.visibility = View.VISIBLE

        if (modelDetails.backdrop_path != null) {
            Glide.with(this@DashboardNewActivity)
                .load(modelDetails.backdrop_path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.bg_backdrop_placeholder).into(binding.imgBackdrop)

            Glide.with(this@DashboardNewActivity)
                .load(modelDetails.poster_image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.ic_live_tv)
                .placeholder(R.drawable.ic_live_tv).into(binding.imgPoster)

            binding.txtMovieTitle.visibility = if (modelDetails.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.txtMovieTitle.text = modelDetails.name
            binding.txtPlot.text = modelDetails.plot

            val detailText =
                if (formatDuration(modelDetails.duration).isEmpty()) {
                    modelDetails.genre
                } else {
                    "${modelDetails.genre} \u2022 ${formatDuration(modelDetails.duration)}"
                }

            binding.txtMovieInfo.text = detailText
        }
    }

    /**
     * Request types map to the tiles: 0 is search, 1 live, 2 EPG, 3 movies, 4 series, 5 settings,
     * 6 catch-up. Content tiles return early while navigationLocked is set, so repeated taps
     * cannot start a second check.
     */
    override fun onItemClick(modelX: LottieModel) {
        when (modelX.requestType) {
            0 -> startSearch(PSStreamType.LIVE)
            1 -> {
                if (navigationLocked) {
                    return
                }
                navigationLocked = true
                showLoader()
                dashboardViewModel.checkStreamTypeContent(PSStreamType.LIVE)
            }

            2 -> {
                if (navigationLocked) {
                    return
                }
                navigationLocked = true
                showLoader()
                dashboardViewModel.checkStreamTypeContent(PSStreamType.EPG)
            }

            3 -> {
                if (navigationLocked) {
                    return
                }
                navigationLocked = true
                showLoader()
                dashboardViewModel.checkStreamTypeContent(PSStreamType.VOD)
            }

            4 -> {
                if (navigationLocked) {
                    return
                }
                navigationLocked = true
                showLoader()
                dashboardViewModel.checkStreamTypeContent(PSStreamType.SERIES)
            }

            5 -> {
                PurpleSDK.countly.recordEvent("DASHBOARD", "Setting")
                startSettings(true)
            }

            6 -> {
                if (navigationLocked) {
                    return
                }
                // The counts come from the count chain. For example, a live count of 120 with a
                // catch-up count of 0 shows the toast. If the live count is still 0 because its
                // count has not arrived, the check passes and the content check runs.
                val catchupIndex = indexOfItemById(6)
                val liveIndex = indexOfItemById(1)

                // Live channels exist but none of them offers catch-up
                if (menuItems[liveIndex].count != 0 && menuItems[catchupIndex].count == 0) {
                    navigationLocked = false
                    showToast(getString(R.string.catchup_not_available))
                    return
                }
                showLoader()
                navigationLocked = true
                dashboardViewModel.checkStreamTypeContent(PSStreamType.CATCHUP)
            }
        }
    }

    /**
     * Returns 0 for an empty list or an unknown id, so a lookup of a missing tile, such as 3 or 4
     * under M3U, reads and writes the first tile instead.
     */
    fun indexOfItemById(itemId: Int): Int {
        if (menuItems.isEmpty()) return 0
        return menuItems.indexOfFirst { it.id == itemId }.takeIf { it >= 0 } ?: 0
    }

    /**
     * Both pending rotations are cancelled first, so only the newly focused tile decides what the
     * preview shows. Movies and series show the next backdrop at once and then keep rotating.
     */
    override fun onItemFocus(modelX: LottieModel) {
        handler.removeCallbacks(rotateRunnable)
        thumbHandler.removeCallbacks(thumbRotateRunnable)
        selectedItem = modelX
        when (modelX.requestType) {
            0 -> {

            }

            1, 2, 6 -> {
                showLiveChannel(liveChannel)
            }

            3, 4 -> {
                rotateThumbnail()
            }

        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * With three movie details and vodThumbIndex at 3, the index wraps to 0, item 0 is shown, the
     * index becomes 1, and the next call is scheduled ten seconds later. An empty list returns
     * without scheduling, so rotation stops until focus returns to the tile.
     */
    fun rotateThumbnail() {
        when (selectedItem?.requestType) {
            0, 1, 2 -> {}
            3 -> {
                if (vodDetails.isEmpty()) return

                if (vodDetails.size <= vodThumbIndex) {
                    vodThumbIndex = 0
                }
                Logger.log(
                    TAG,
                    "setThumbDashBoard: Size : ${recentVods.size}"
                )

                val item = vodDetails[vodThumbIndex]

                setThumbDashboard(item)
                vodThumbIndex++
                scheduleThumbRotation()
            }

            4 -> {
                if (seriesDetails.isEmpty()) return

                if (seriesDetails.size <= seriesThumbIndex) {
                    seriesThumbIndex = 0
                }
                Logger.log(
                    TAG,
                    "setThumbDashBoard: Size : ${recentSeries.size}"
                )
                val item = seriesDetails[seriesThumbIndex]

                setThumbDashboard(item)
                seriesThumbIndex++
                scheduleThumbRotation()
            }
        }
    }

    /**
     * Removing before posting keeps at most one rotation pending on this handler.
     */
    fun scheduleThumbRotation() {
        thumbHandler.removeCallbacks(thumbRotateRunnable)
        thumbHandler.postDelayed(thumbRotateRunnable, thumbRotateDelay)
    }

    /**
     * Same pattern as scheduleThumbRotation, on the other handler with the two-second delay.
     */
    fun scheduleMainRotation() {
        handler.removeCallbacks(rotateRunnable)
        handler.postDelayed(rotateRunnable, rotateDelay)
    }

    /**
     * Compares the day of the year in the default time zone, not elapsed days. An update on day
     * 100 viewed on day 103 gives "3 days ago". The same day gives the hours and minutes text. A
     * negative difference, such as a late-December update seen in early January, gives the
     * long-ago text.
     */
    fun convertRefreshDataDateTime(lastRefresh: Long): String {
        val calendarSelected: Calendar = Calendar.getInstance()
        calendarSelected.timeInMillis = lastRefresh
        val selectedDay = calendarSelected.get(Calendar.DAY_OF_YEAR)
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val diffInDays = currentDay - selectedDay

        val result = when {
            diffInDays == 0 -> {
                String.format(
                    Locale.ENGLISH,
                    elapsedTimeText(lastRefresh)
                )
            }

            diffInDays < 0 -> {
                getString(R.string.updated_long_ago)
            }

            else -> {
                String.format(
                    Locale.ENGLISH,
                    getString(R.string.days_ago),
                    diffInDays
                )
            }
        }
        Logger.d("OBSERVER_TYPE", "convertRefreshDataDateTime:1: $result, $diffInDays")
        return result
    }

    /**
     * Under an hour, only minutes are shown, with a floor of one, so 20 seconds reads as 1 minute.
     * A 90-minute gap gives hours 1 and minutes 30 for the hours-and-minutes string.
     */
    fun elapsedTimeText(lastRefresh: Long): String {
        val diffInMillis = System.currentTimeMillis() - lastRefresh
        val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
        return if (hours == 0L) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) % TimeUnit.HOURS.toMinutes(1L)
            String.format(
                Locale.ENGLISH,
                getString(R.string.minutes_ago),
                if (minutes != 0L) minutes else 1L
            )
        } else {
            String.format(
                Locale.ENGLISH,
                getString(R.string.hours_minutes_ago),
                TimeUnit.MILLISECONDS.toHours(diffInMillis),
                TimeUnit.MILLISECONDS.toMinutes(diffInMillis) % TimeUnit.HOURS.toMinutes(1L)
            )
        }
    }

    // Turns "h:m:s" into "HHH MMmin"
    fun formatDuration(duration: String?): String {
        // "1:45:00" gives "01H 45min" with the seconds dropped. Any value without exactly three
        // parts, such as "95", is returned unchanged.
        if (duration.isNullOrEmpty()) return ""
        val parts = duration.split(":")
        if (parts.isEmpty()) return duration + "min"
        if (parts.size != 3) return duration
        return parts[0].padStart(2, '0') + "H " + parts[1].padStart(2, '0') + "min"
    }

    /**
     * Used by several branches of the playlist icon handler; confirming opens the playlist list
     * without finishing this screen.
     */
    fun showPlaylistDialog() {
        showConfirmDialog(
            resources.getString(R.string.change_playlist),
            resources.getString(R.string.change_playlist_message),
            resources.getString(R.string.yes) to { startUserPlaylist(false) },
            resources.getString(R.string.no) to {}
        )
    }

    /**
     * Runs on the IO dispatcher because loading the image blocks. It returns null when no
     * bitmap can be made.
     */
    suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
        // submit().get() blocks until Glide has decoded the image, which is why this runs on IO;
        // any failure, including a bad URL, gives null.
        try {
            Glide.with(this@DashboardNewActivity).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null channel leaves the preview untouched. The cached thumbBitmap becomes the backdrop
     * only while the live tile is focused. The coroutine starts on the main dispatcher and
     * loadBitmap moves the blocking load to IO; the result is stored for the next call rather than
     * drawn now.
     */
    @SuppressLint("SetTextI18n")
    fun showLiveChannel(channel: LiveChannel?) {

        Logger.d(
            TAG,
            "setLiveChannelUI: channel: ${channel != null},  ${channel?.streamIcon}"
        )
        if (channel == null) return

        binding.layoutLive.visibility = View.VISIBLE
        binding.layoutMovieSeries.visibility = View.GONE
        binding.txtChannelName.text = channel.name

        Glide.with(this)
            .load(channel.streamIcon)
            .placeholder(R.drawable.ic_live_tv)
            .error(R.drawable.ic_live_tv)
            .into(binding.imgPoster)

        if (!subtitle.isNullOrEmpty())
            binding.txtSubtitle.text = subtitle
        if (!programTitle.isNullOrEmpty())
            binding.txtProgramTitle.text = programTitle

        thumbBitmap?.let {
            if (selectedItem?.requestType == 1)
                binding.imgBackdrop.setImageBitmap(it)
        }

        lifecycleScope.launch {
            thumbBitmap = channel.streamIcon?.let { loadBitmap(it) }
        }
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }
    // The EPG and channel tasks read the screen's binding and the focused menu item.
    fun getBinding(): GuidelineScreenBinding = binding

    fun getSelectedItem(): LottieModel? = selectedItem
}
