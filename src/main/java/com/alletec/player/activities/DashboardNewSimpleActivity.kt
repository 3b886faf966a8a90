/*
 * Drives a dashboard screen in which four focusable tiles lead to live, movie, series and catch-up
 * sections, and a row of buttons opens settings, playlists, announcements and a parental-control
 * toggle. onCreate inflates the binding, wires the views and view-model observers, checks
 * subscription expiry, loads poster images and reads the active profile's PIN. Each tile click
 * asks the view model about content for that stream type. The answer returns on one of two
 * LiveData streams, which either opens the section or offers to fetch missing data, and the fetch
 * screen's result re-runs the same check. lastClickTime is a one-second debounce shared by clicks
 * and the back key, while isActive blocks key handling between onPause and onResume. The embedded
 * player is built ten seconds after each resume and released in onStop.
 */
package com.alletec.player.activities

import io.reactivex.rxjava3.disposables.Disposable
import com.alletec.player.utils.favouriteSubject
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.evlador.ads.vsdk.BluePlayer
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.common.FocusScaleHelper.scaleView
import com.alletec.player.dialogs.ParentalPinDialog
import com.alletec.player.dialogs.PlaylistDialog
import com.alletec.player.dialogs.SubscriptionDialog
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.AppConfig
import app.config2.DeviceSession
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseDashboardActivity
import com.alletec.player.viewmodels.DashboardViewModel
import app.ui.binding.PlayerControlsBinding2
import app.extensions.dpToPx
import app.extensions.formatDate
import app.extensions.formatDateTime
import app.extensions.formatLastUpdate
import util.isNullOrEmptyString
import extensions.launchPurchaseActivity
import app.extensions.loadGlideImage
import app.extensions.loadImageWithPlaceholder
import app.extensions.parseUtcMillis
import app.extensions.setMargins
import app.extensions.showPrimaryToast
import app.extensions.showToast
import app.extensions.startCatchupDetail
import app.extensions.startFetchData
import app.extensions.startLiveTv
import app.extensions.startMovieSeriesList
import app.extensions.startSettings
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.PreferenceKey
import settings.isBillingAvailable
import settings.shouldSkipPlayer

/**
 * Serves as the focus and click listener for every tile and button, so onFocusChange and onClick
 * tell views apart by comparing them with binding fields.
 */
class DashboardNewSimpleActivity : BaseDashboardActivity(), View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Assigned first in onCreate, and every later method reaches views through it, so none of them
     * may run before onCreate.
     */
    private lateinit var binding: PlayerControlsBinding2

    /**
     * Shared by onClick and the back-key branch of onKeyDown, so a back press within one second of
     * a click is ignored, and a click within one second of a back press is ignored too.
     */
    private var lastClickTime: Long = 0 // To track the last click time
    /**
     * Null until playerInitRunnable fires, and cleared in onStop so the next resume builds a fresh
     * instance.
     */
    private var bluePlayer: BluePlayer? = null

    private var pendingSubscription: Disposable? = null

    /**
     * Created in observeData and disposed in onDestroy, so the subject stops calling into the
     * activity once it is destroyed.
     */
    private var favouriteSubscription: Disposable? = null


    private val viewModel: DashboardViewModel by viewModel()

    /**
     * Searched by the favourite subscription for models equal to an emitted item.
     */
    private var items = ArrayList<BaseModel>()

    /**
     * False from onPause until the next onResume, and while false onKeyDown consumes every key.
     */
    private var isActive: Boolean = true

    /**
     * The order matters: setupViews needs the binding, and observeProfiles registers the
     * refresh-list observer that loadRefreshData in onResume later feeds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerControlsBinding2.inflate(layoutInflater)
        attachContentView(binding.root)
        setupViews()
        fetchUserInfo()
        applyImages()
        observeProfiles()
    }

    override fun onDestroy() {
        favouriteSubscription?.dispose()
        favouriteSubscription = null

        pendingSubscription?.dispose()
        pendingSubscription = null

        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!isActive) {
            return true // Block focus movement and other actions
        }
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never finishes the activity directly; it opens the exit dialog at most once per
            // second, so two presses 400 ms apart show the dialog only once.
            if (System.currentTimeMillis() - lastClickTime < 1000) return true
            lastClickTime = System.currentTimeMillis()
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    /**
     * Runs on every return to the screen: it reloads the last-update times, schedules the player,
     * hides the loader, re-enables keys and recounts announcements, which picks up a cutoff reset
     * by opening AnnouncementActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadRefreshData()
        if (!shouldSkipPlayer(DeviceSession.getDeviceInfo())) {
            // Removing the pending runnable first means repeated resumes within ten seconds leave
            // only one scheduled player start.
            handler.removeCallbacks(playerInitRunnable)
            handler.postDelayed(playerInitRunnable, 10000)
        }
        hideLoader()
        isActive = true
        updateAnnouncementCount()
    }

    override fun onStop() {
        // Cancelling the pending start before releasing stops the runnable from building a player
        // after the screen is no longer visible.
        handler.removeCallbacks(playerInitRunnable) // ✅ Unregister callback
        bluePlayer?.onRelease() // Release player when activity stops
        bluePlayer = null
        super.onStop()
    }

    /**
     * Bound to the main looper, so initPlayer runs on the UI thread where it touches views.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val playerInitRunnable = Runnable {
        initPlayer(this)
    }

    /**
     * Any earlier player is released before a new one is built, so two instances never share
     * bluePlayerView; the flag passed after the title is the inverse of mobile mode.
     */
    private fun initPlayer(activity: DashboardNewSimpleActivity) {
        bluePlayer?.onRelease()
        val playerTitle = activity.resources.getString(R.string.player_title)

        bluePlayer = BluePlayer(
            activity,
            true,
            null,
            "exampleapp",
            playerTitle,
            !activity.settings.isMobileMode,
            AppConfig.AD_CONSENT,
            DeviceSession.getDeviceId()
        ).initPlayer(activity.binding.bluePlayerView)
    }

    /**
     * Read from the stored preference when the activity is constructed, then replaced by
     * observeProfiles once the database callback returns. An empty value sends button2 to purchase
     * or settings instead of the parental-control flow.
     */
    private var parentalPin2: String =
        AppPreferences2.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD)

    private fun setClickListeners() {

        binding.frame2.onFocusChangeListener = this
        binding.frame3.onFocusChangeListener = this
        binding.frame4.onFocusChangeListener = this
        binding.frame1.onFocusChangeListener = this


        binding.frame2.setOnClickListener(this)
        binding.frame3.setOnClickListener(this)
        binding.frame4.setOnClickListener(this)
        binding.frame1.setOnClickListener(this)


        binding.button5.setOnClickListener(this)
        binding.button2.setOnClickListener(this)
        binding.button3.setOnClickListener(this)
        binding.constraintButton.setOnClickListener(this)
        binding.button4.setOnClickListener(this)
        binding.button1.setOnClickListener(this)

    }

    /**
     * The one-second debounce covers all tiles and buttons together, so a click on button5 at 0 ms
     * followed by frame2 at 700 ms drops the second click. Tile clicks only start the content
     * check; navigation happens later in the observers set up by observeData.
     */
    override fun onClick(v: View?) {
        if (System.currentTimeMillis() - lastClickTime < 1000) return else lastClickTime =
            System.currentTimeMillis()
        if (v == binding.frame2) {
            viewModel.checkStreamTypeContent(PSStreamType.LIVE)
            PurpleSDK.countly.recordEvent("DASHBOARD", "LIVE")
        } else if (v == binding.frame3) {
            viewModel.checkStreamTypeContent(PSStreamType.VOD)
            PurpleSDK.countly.recordEvent("DASHBOARD", "VOD")

        } else if (v == binding.frame4) {
            viewModel.checkStreamTypeContent(PSStreamType.SERIES)
            PurpleSDK.countly.recordEvent("DASHBOARD", "SERIES")

        } else if (v == binding.frame1) {
            viewModel.checkStreamTypeContent(PSStreamType.CATCHUP)
            PurpleSDK.countly.recordEvent("DASHBOARD", "CATCHUP")

        } else if (v == binding.button5) {
            PurpleSDK.countly.recordEvent("DASHBOARD", "Setting")
            startSettings(true)
        } else if (v == binding.button3) {
            PlaylistDialog.newInstance().show(supportFragmentManager, PlaylistDialog.TAG)
        } else if (v == binding.constraintButton) {

            val detailActivity = this as? ShowChannelDetailActivity
            if (detailActivity != null) {
                if (detailActivity.isLocked()) {
                    showPrimaryToast()
                    return
                }
            }

            // Stores the current time as the announcement cutoff; updateAnnouncementCount counts
            // only announcements created after it, so the badge stays hidden after the user
            // returns.
            AppPreferences2.putValue(
                PreferenceKey.KEY_ANNOUNCEMENT_TIME,
                System.currentTimeMillis()
            )

            binding.constraintButton.txtAnnouncementCount?.visibility = View.GONE

            startActivity(Intent(this, AnnouncementActivity::class.java))

        } else if (v == binding.button2) {

            val detailActivity = this as? ShowChannelDetailActivity
            if (detailActivity != null) {
                if (detailActivity.isLocked()) {
                    showPrimaryToast()
                    return
                }
            }
            // Without a PIN, the purchase flow opens when ads removal is not bought and billing is
            // available; otherwise settings opens with isFrom = 3. The return keeps the toggle
            // below from running until a PIN exists.
            if (parentalPin2.isEmpty()) {
                val removeAdPurchased = AppPreferences2.getBoolean(
                    PreferenceKey.KEY_REMOVE_ADS_PURCHASED
                )
                if (!removeAdPurchased && isBillingAvailable()) {
                    launchPurchaseActivity {
                        onPurchaseIntent(
                            this
                        )
                    }
                } else {
                    startSettings(
                        isFrom = 3
                    )
                }
                return
            }

            // Turning parental control off requires passing the PIN dialog, while turning it on
            // happens at once without asking.
            if (settings.isParentalControlOn()) {
                // The close listener does nothing, so only a successful PIN entry reaches
                // disableParentalControl.
                ParentalPinDialog.ParentalPinDialogBuilder().withCloseListener {
                    this@DashboardNewSimpleActivity.doNothing()
                }.withSuccessListener {
                    this@DashboardNewSimpleActivity.disableParentalControl(this)
                }.create(this)
            } else {
                settings.setParentalControlOn(true)
                showToast(getString(R.string.parental_control_enabled))
            }
        } else if (v == binding.button4) {
            startSettings(
                true,
                13
            )
        } else if (v == binding.button1) {
            startSettings(
                true,
                8
            )
        }
    }

    private fun disableParentalControl(activity: DashboardNewSimpleActivity) {
        activity.settings.setParentalControlOn(false)
        activity.showToast(activity.getString(R.string.parental_control_disabled))
    }

    private fun doNothing() {
    }

    /**
     * Clears the launch-playlist flag and sets AppConfig.streamType to LIVE, which gives
     * activityResultLauncher a default type. frame2 gets focus before the listeners are attached
     * in setClickListeners.
     */
    private fun setupViews() {
        AppPreferences2.putValue(PreferenceKey.KEY_IS_LAUNCH_PLAYLIST, false)
        binding.bluePlayerView.visibility = View.VISIBLE
        if (settings.isMobileMode) {
            waitForLayout()
        }
        setupHeaderData()
        observeData()
        AppConfig.streamType = PSStreamType.LIVE
        binding.frame2.requestFocus()
        setClickListeners()


    }

    private fun waitForLayout() {
        binding.overlayLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Only the first layout pass is needed
                binding.overlayLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    /**
     * The two LiveData streams split the outcome of checkStreamTypeContent: content present leads
     * to navigation, and content absent leads to a dialog. Both observers are tied to this
     * activity's lifecycle.
     */
    private fun observeData() {
        viewModel.streamTypeWithContentData.observe(this) {
            onStreamTypeSelected(it)
        }
        viewModel.streamTypeWithoutContentData.observe(this) {
            showStreamTypeDialog(it)
        }

        // Each emission flips the favourite flag of every model in items that has the same type
        // and is equal to it, so the same item emitted twice restores the flag.
        favouriteSubscription =
            settings.favouriteSubject.subscribe {
                items.plus(it)
                if (it is LiveChannel) {
                    for (model in items)
                        if (model is LiveChannel && model == it) {
                            model.favourite = !model.favourite
                        }
                } else if (it is Vod) {
                    for (model in items)
                        if (model is Vod && model == it) {
                            model.favourite = !model.favourite
                        }
                } else if (it is Series) {
                    for (model in items)
                        if (model is Series && model == it) {
                            model.favourite = !model.favourite
                        }
                }
            }


    }

    /**
     * Records the type before navigating; VOD and SERIES share one list screen, and any other
     * type, such as M3U or EPG, does nothing.
     */
    private fun onStreamTypeSelected(streamType: PSStreamType) {
        PurpleSDK.countly.recordEvent("DASHBOARD", streamType.name)
        when (streamType) {
            PSStreamType.LIVE -> startLiveTv(streamType)
            PSStreamType.VOD -> startMovieSeriesList(streamType)
            PSStreamType.SERIES -> startMovieSeriesList(streamType)
            PSStreamType.CATCHUP -> startCatchupDetail(streamType)
            else -> {}
        }
    }

    /**
     * Live, movies and series ask for confirmation before fetching stream data, while catch-up
     * only shows a toast because no fetch is offered for it.
     */
    private fun showStreamTypeDialog(streamType: PSStreamType?) {
        when (streamType) {
            PSStreamType.LIVE -> showConfirm(
                R.string.live_tv,
                R.string.live_no_data
            ) { openLiveStreams(this) }

            PSStreamType.VOD -> showConfirm(
                R.string.movies,
                R.string.movies_no_data
            ) { openVodStreams(this) }

            PSStreamType.SERIES -> showConfirm(
                R.string.series,
                R.string.series_no_data
            ) { openSeriesStreams(this) }

            PSStreamType.CATCHUP -> {
                Toast.makeText(this, resources.getString(R.string.catchup_no_data),
                    Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }

    private fun openLiveStreams(activity: DashboardNewSimpleActivity) {
        activity.fetchStreamData(PSStreamType.LIVE)
    }

    private fun openVodStreams(activity: DashboardNewSimpleActivity) {
        activity.fetchStreamData(PSStreamType.VOD)
    }

    private fun openSeriesStreams(activity: DashboardNewSimpleActivity) {
        activity.fetchStreamData(PSStreamType.SERIES)
    }

    /**
     * Marks the request as coming from the dashboard. With isM3u set, the media type becomes M3U
     * and the URL comes from the active connection. The result returns through
     * activityResultLauncher, and the callers here pass only the type.
     */
    private fun fetchStreamData(type: PSStreamType, isM3u: Boolean = false, refreshEpg: Boolean = false) {
        val model = FetchDataModel()
        model.fromMain = true
        model.fromDashboard = true
        model.refreshEpg = refreshEpg
        model.mediaType = type.toString()
        if (isM3u) {
            model.m3u = true
            model.mediaType = PSStreamType.M3U.toString()
            model.m3uUrl = settings.activeConnection.domainUrl
        }
        startFetchData(model, false, activityResultLauncher)
    }

    /**
     * Registered as a property initialiser so it exists before the activity starts, which
     * registerForActivityResult requires. When the fetch screen returns, the content check re-runs
     * for AppConfig.streamType. EPG is mapped to LIVE because neither observer branch handles EPG.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Logger.logErrorWithTag(
                TAG,
                "registerForActivityResult >> it=$it    AppConfig.streamType=${AppConfig.streamType}"
            )
            if (AppConfig.streamType == PSStreamType.EPG) AppConfig.streamType = PSStreamType.LIVE
            viewModel.checkStreamTypeContent(AppConfig.streamType)
        }

    /**
     * Takes the PIN from the active profile, turning a null parentalPin into an empty string. If
     * there is no active profile, it falls back to the stored preference.
     */
    private fun observeProfiles() {

        PurpleSDK.db.userProfile().getActivateProfile {
            if (it != null) {
                parentalPin2 = it.parentalPin ?: ""
            } else
                parentalPin2 =
                    AppPreferences2.getString(
                        PreferenceKey.KEY_PARENTAL_CONTROL_PWD
                    )
        }

        // Each refresh entry writes the last-update label for its type: LIVE fills both label4 and
        // label2, VOD fills label6 and SERIES fills label8. Other types are skipped.
        viewModel.refreshListData.observe(this) { list ->
            list?.forEach {
                Logger.logErrorWithTag(
                    "OBSERVER_TYPE",
                    "setObserver: ${it.streamType} ${it.updated_at}"
                )
                when (it.streamType) {
                    PSStreamType.LIVE -> {
                        binding.label4.text = formatLastUpdate(it.updated_at)
                        binding.label2.text = formatLastUpdate(it.updated_at)
                    }

                    PSStreamType.VOD -> {
                        binding.label6.text = formatLastUpdate(it.updated_at)
                    }

                    PSStreamType.SERIES -> {
                        binding.label8.text = formatLastUpdate(it.updated_at)
                    }

                    else -> return@forEach
                }

            }
        }
    }

    /**
     * Hides the badge first so a zero count leaves it hidden. It counts announcements whose
     * createdAt, parsed as UTC "yyyy-MM-dd HH:mm:ss", is later than the stored cutoff. With a
     * cutoff of 0 every announcement counts; with three announcements of which two are newer than
     * the cutoff, the badge shows "2".
     */
    fun updateAnnouncementCount() {
        val announceArray = settings.announceHolder.announceArray
        binding.constraintButton.txtAnnouncementCount?.visibility = View.GONE
        if (announceArray.isNotEmpty()) {
            val highestTime = AppPreferences2.getLong(
                PreferenceKey.KEY_ANNOUNCEMENT_TIME,
                0
            )
            var i = 0
            val list = announceArray.filter {
                it.createdAt.parseUtcMillis(
                    "yyyy-MM-dd HH:mm:ss"
                ) > highestTime
            }
            i = list.size
            if (i > 0) {
                binding.constraintButton.txtAnnouncementCount?.visibility = View.VISIBLE
                binding.constraintButton.txtAnnouncementCount?.text = "$i"
            }
        }
    }

    /**
     * Skipped for M3U logins. For other logins the stored user info is read and handed to
     * checkExpiry in the database callback.
     */
    fun fetchUserInfo() {
        val profile = settings.activeConnection
        if (profile.loginType != PSLoginType.M3U) {

            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo {
                checkExpiry(this, it)
            }

        }

    }
    
    /**
     * expiryDate and createdAt are read as seconds and multiplied by 1000, and a non-numeric
     * string makes toLong throw. A missing or zero expiry returns without a dialog. tenDaysMillis
     * is 864,000,000, so an expiry 7 days away, or already past, shows the dialog, while one 30
     * days away does not. If createdAt is missing it counts as 0, and the duration passed becomes
     * the whole expiry timestamp.
     */
    private fun checkExpiry(activity: DashboardNewSimpleActivity, userInfo: XstreamUserInfoModel?) {
        if (userInfo == null) return

        val expDateMillis = if (!isNullOrEmptyString(userInfo.expiryDate)) {
            userInfo.expiryDate!!.toLong() * 1000
        } else 0L

        if (expDateMillis <= 0) return

        val createdAtMillis = if (!isNullOrEmptyString(userInfo.createdAt)) {
            userInfo.createdAt!!.toLong() * 1000
        } else 0L

        val now = System.currentTimeMillis()
        val tenDaysMillis = 10L * 24L * 60L * 60L * 1000L

        // If current time + 10 days is beyond expiry date
        if (now + tenDaysMillis >= expDateMillis) {
            SubscriptionDialog.Builder()
                .withSubscriptionInfo(
                    formatDateTime(expDateMillis - createdAtMillis),
                    formatDate(createdAtMillis),
                    formatDate(expDateMillis)
                )
                .build(activity)
        }
    }


    private fun onPurchaseIntent(intent: Intent) {
    }

    /**
     * Focused views grow to 107.5 percent and return to normal size when they lose focus.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val scale = if (hasFocus) 1.075f else 1f
        scaleView(v, scale)
    }

    /**
     * Each tile loads its poster with the same drawable as placeholder, rounded by
     * poster_corner_radius in pixels, and that same value is used as maxSize for the shadow. Live
     * and movies use the primary shadow, series and catch-up the secondary one. Gaps are 2 on
     * mobile and 12 otherwise.
     */
    fun applyImages() {

        val radiusDp = dpToPx(R.dimen.poster_corner_radius)
        // Live TV
        binding.imgPosterLiveTv.loadImageWithPlaceholder(
            R.drawable.poster_live_tv,
            R.drawable.poster_live_tv,
            radiusDp
        )
        binding.imgShadowLiveTv.loadGlideImage(R.drawable.shadow_primary, maxSize = radiusDp)
        // Movies
        binding.imgPosterMovie.loadImageWithPlaceholder(
            R.drawable.poster_movie,
            R.drawable.poster_movie,
            radiusDp
        )
        binding.imgShadowMovie.loadGlideImage(R.drawable.shadow_primary, maxSize = radiusDp)
        // Series
        binding.imgPosterSeries.loadImageWithPlaceholder(
            R.drawable.poster_series,
            R.drawable.poster_series,
            radiusDp
        )
        binding.imgShadowSeries.loadGlideImage(R.drawable.shadow_secondary, maxSize = radiusDp)
        // Catch-up
        binding.imgPosterCatchup.loadImageWithPlaceholder(
            R.drawable.poster_catchup,
            R.drawable.poster_catchup,
            radiusDp
        )
        binding.imgShadowCatchup.loadGlideImage(R.drawable.shadow_secondary, maxSize = radiusDp)

        // Spacing
        binding.layoutBottom.setMargins(
            spaceBetween = if (settings.isMobileMode) 2f else 12f,
        )
        if (settings.isMobileMode) {
            binding.button4.textView?.setMargins(top = 5f)
            binding.button2.textView?.setMargins(top = 5f)
            binding.constraintButton.textView?.setMargins(top = 5f)
            binding.button1.textView?.setMargins(top = 5f)
            binding.button3.textView?.setMargins(top = 5f)
            binding.button5.textView?.setMargins(top = 5f)
        }

        // setupViews focused frame2 before its focus listener was attached, so no scale was
        // applied then. On TV the tile is scaled here by hand to show its focused size, while
        // mobile keeps it at normal size.
        binding.frame2.requestFocus()
        if (!settings.isMobileMode) scaleView(binding.frame2, 1.075f)
    }



}
