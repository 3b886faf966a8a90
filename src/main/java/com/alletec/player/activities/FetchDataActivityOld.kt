/*
 * Runs a data-fetch sequence behind a loading screen. It reads a FetchDataModel from the launching
 * intent, picks a starting stream type and starts the first fetch through StreamFetchViewModel, or
 * through PurpleSDK for the EPG. Results come back through two LiveData observers. On success, a
 * full refresh chains LIVE, EPG, VOD and then SERIES, while an error shows a toast and skips to
 * the next type. AppConfig.streamType is the shared state that tells the result handlers which
 * step has just finished, so it is set before or alongside each fetch. The flow ends in exitFetch
 * or finishFlow, and all key presses are swallowed while it runs.
 */
package com.alletec.player.activities

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import app.ui.binding.LoadingBinding
import app.extensions.isNullOrNul
import app.extensions.isValidUrl
import app.extensions.showToast
import app.extensions.startHomeByLayoutSetting
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.common.FocusScaleHelper
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.Logger
import com.alletec.player.utils.isPlaylistChanged
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.StreamFetchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FetchDataActivityOld : BaseActivity() {
    private var needsRefresh = false
    private val viewModel by viewModel<StreamFetchViewModel>()
    /**
     * Starts as an empty model, so every method can read it even when the intent carries none. It
     * is replaced only when the intent extra parses as a FetchDataModel.
     */
    private var fetchDataModel: FetchDataModel = FetchDataModel()
    private lateinit var binding: LoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingBinding.inflate(layoutInflater)
        attachContentView(binding.root)
        keepScreenOn()
        prepareLayout()
        // Observers are registered before loadIntentData starts any fetch, so results from that
        // fetch reach the handlers.
        observeResults()
        loadIntentData()
    }

    private fun prepareLayout() {
    }

    private fun loadIntentData() {
        // If the intent has no extras, this whole block is skipped: the title is not set and no
        // fetch is started.
        intent.extras?.let {
            if (it.containsKey("FETCH_DATA_MODEL")) {
                // From API 33 the typed getParcelable overload is used. Older versions use the
                // untyped call with a safe cast, so a value of another type yields null instead of
                // throwing.
                val fetchData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        "FETCH_DATA_MODEL",
                        FetchDataModel::class.java
                    )
                } else {
                    it.getParcelable<Parcelable>("FETCH_DATA_MODEL") as? FetchDataModel
                }
                if (fetchData != null) {
                    fetchDataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(
                            "FETCH_DATA_MODEL",
                            FetchDataModel::class.java
                        ) ?: FetchDataModel()
                    } else {
                        (it.getParcelable<Parcelable>("FETCH_DATA_MODEL") as? FetchDataModel)
                            ?: FetchDataModel()
                    }
                }
            }
            Logger.logErrorWithTag(TAG, "fetch data start from intent data fetchData=" + fetchDataModel)

            if (!fetchDataModel.isJumpToDashboard)
                binding.  titleView.  text = getString(AppResources.StringRes.fetchingDataTitle)
            else {
                // Falls back to the default playlist name when there is no SDK connection or it
                // has no playlist name.
                val playlistName = PurpleSDK.connection?.playlistName ?: getString(AppResources.StringRes.defaultPlaylistName)

                binding.  titleView.  text = String.format(getString(AppResources.StringRes.playlistTitleFormat), playlistName)

            }

            if (!fetchDataModel.isM3u) {
                // In the non-M3U path, a missing media type means a full refresh that starts at
                // LIVE.
                if (fetchDataModel.mediaType == null || fetchDataModel.mediaType.isNullOrNul()) {
                    fetchDataModel.apply {
                        isRefreshAll = true
                        mediaType = PSStreamType.LIVE.toString()
                    }
                }
                // Any unrecognised media type string is recorded as LIVE here.
                // startFetchByMediaType matches on the raw string, though, so such a value starts
                // no fetch.
                AppConfig.streamType = when (fetchDataModel.mediaType) {
                    PSStreamType.LIVE.toString() -> PSStreamType.LIVE
                    PSStreamType.EPG.toString() -> PSStreamType.EPG
                    PSStreamType.VOD.toString() -> PSStreamType.VOD
                    PSStreamType.SERIES.toString() -> PSStreamType.SERIES
                    else -> PSStreamType.LIVE
                }
                initDefaults()
                startFetchByMediaType()
            } else {
                Logger.logErrorWithTag("TYPPE", "Media Type ${fetchDataModel.mediaType}")
                // In the M3U path, a missing media type means a full refresh that starts with the
                // playlist load.
                if (fetchDataModel.mediaType == null || fetchDataModel.mediaType.isNullOrNul()) {
                    fetchDataModel.apply {
                        isRefreshAll = true
                        mediaType = PSStreamType.M3U.toString()
                    }
                }
                // For M3U, the playlist is loaded and the type is recorded as LIVE. For EPG, the
                // guide is refreshed and the flow finishes as a success. Any other type only
                // records LIVE and starts nothing.
                AppConfig.streamType = when (fetchDataModel.mediaType) {
                    PSStreamType.M3U.toString() -> {
                        viewModel.loadM3U(); PSStreamType.LIVE
                    }
                    PSStreamType.EPG.toString() -> {
                        fetchEpgThen {
                            // Refresh done -> continue flow
                            finishFlow(true)
                        }
                        PSStreamType.EPG
                    }
                    else -> PSStreamType.LIVE
                }
            }
        }
    }


    private fun initDefaults() {
    }

    private fun observeResults() {
        viewModel.streamSuccessData.observe(this) { handleFetchResult(it) }
        // Values from the error channel go to handleM3uResult, which treats any value that is not
        // a PSError as a finished M3U load.
        viewModel.streamErrorData.observe(this) { handleM3uResult(it) }
    }

    /**
     * AppConfig.streamType names the step that just succeeded. For example, with isRefreshAll:
     * LIVE done leads to the EPG, then VOD, then SERIES (through the else branch of
     * selectStreamType), and SERIES done leads to exitFetch.
     */
    private fun handleFetchResult(result: Any?) {
        when (result) {
            is PSError -> showErrorAndRoute(result)
            else -> {
                when (AppConfig.streamType) {
                    PSStreamType.LIVE -> {
                        // With only isRefreshEpg set, a successful LIVE fetch goes on to the EPG
                        // and then exits without fetching movies or series.
                        if (fetchDataModel.isRefreshAll || fetchDataModel.isRefreshEpg) {
                            selectStreamType(resources.getString(AppResources.StringRes.fetchingEpg))
                        } else exitFetch()
                    }

                    PSStreamType.VOD -> {
                        if (fetchDataModel.isRefreshAll) {
                            selectStreamType(resources.getString(AppResources.StringRes.fetchingSeries))
                        } else {
                            exitFetch()
                        }
                    }

                    PSStreamType.SERIES -> exitFetch()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Picks the next step by comparing the localized title with resource strings. Any title other
     * than the EPG or movies string, including fetchingSeries, falls through to SERIES.
     */
    private fun selectStreamType(title: String) {
        if (fetchDataModel.isRefreshAll || fetchDataModel.isRefreshEpg) {
            when (title) {
                resources.getString(AppResources.StringRes.fetchingEpg) -> {
                    AppConfig.streamType = PSStreamType.EPG
                    // The EPG callback runs whether the EPG fetch succeeded or failed. Without
                    // isRefreshAll, the chain stops after the EPG.
                    fetchEpgThen {
                        if (fetchDataModel.isRefreshAll) selectStreamType(resources.getString(AppResources.StringRes.fetchingMovies)) else exitFetch()
                    }
                }

                resources.getString(AppResources.StringRes.fetchingMovies) -> {
                    AppConfig.streamType = PSStreamType.VOD
                    viewModel.fetchStreams(PSStreamType.VOD)
                }

                else -> {
                    AppConfig.streamType = PSStreamType.SERIES
                    viewModel.fetchStreams(PSStreamType.SERIES)
                }
            }
        } else {
            // Reached when neither refresh flag is set, for example when showErrorAndRoute tries
            // to move past a failed single-type fetch. It shows an error toast and exits.
            showToast(this, AppResources.StringRes.errorFetch)
            exitFetch(true)
        }
    }

    private fun startFetchByMediaType() {
        needsRefresh = settings.isPlaylistChanged(settings.activeConnection)
        // There is no branch for M3U or for unknown strings, so those values start nothing here.
        when (fetchDataModel.mediaType) {
            PSStreamType.LIVE.toString() -> viewModel.fetchStreams(PSStreamType.LIVE)
            PSStreamType.EPG.toString() -> {
                fetchEpgThen { finishFlow(true) }
            }

            PSStreamType.VOD.toString() -> viewModel.fetchStreams(PSStreamType.VOD)
            PSStreamType.SERIES.toString() -> viewModel.fetchStreams(PSStreamType.SERIES)
        }
    }

    private fun exitFetch(resume: Boolean = false) {
        when {
            // The branches are checked in order, so isJumpToDashboard takes priority over
            // isFromDashboard.
            fetchDataModel.isJumpToDashboard -> {
                startHomeByLayoutSetting(true)
                setResult(RESULT_OK)
                finish()
            }

            fetchDataModel.isFromDashboard -> {
                // Publishes the fetched media type, or an empty string when it is null, on the
                // settings update subject before finishing.
                settings.getUpdateSubject().onNext(fetchDataModel.mediaType ?: "")
                setResult(RESULT_OK)
                finish()
            }

            else -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }


    private fun finishFlow(success: Boolean) {
        when {
            // A run counts as a success only when the model came from main and success is true.
            // Inside that case, isFromSetting is checked before isJumpToDashboard, and a refresh
            // toast is shown only for a full refresh.
            fetchDataModel.fromMain && success -> {
                when {
                    fetchDataModel.isFromSetting -> {
                        if (fetchDataModel.isRefreshAll) showToast(
                            this,
                            AppResources.StringRes.refreshSuccess
                        )

                        setResult(RESULT_OK)
                        finish()
                    }

                    fetchDataModel.isJumpToDashboard -> {
                        startHomeByLayoutSetting(true)
                        setResult(RESULT_OK)
                        finish()
                    }

                    else -> {
                        if (fetchDataModel.isRefreshAll) showToast(
                            this,
                            AppResources.StringRes.refreshSuccess
                        )
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }

            else -> {
                // On a failure, or on any launch not from main, the home screen is started and
                // finishAffinity closes this task's activities below it as well.
                startHomeByLayoutSetting(true)
                finishAffinity()
            }
        }
    }


    private fun showErrorAndRoute(result: PSError) {
        // Code 2 gets the fetch-error message. Codes 1, 9 and all others get the generic message.
        when (result.errorCode) {
            1 -> showToast(
                this,
                AppResources.StringRes.errorGeneric
            )

            2 -> showToast(
                this,
                AppResources.StringRes.errorFetch
            )

            9 -> showToast(
                this,
                AppResources.StringRes.errorGeneric
            )

            else -> showToast(
                this,
                AppResources.StringRes.errorGeneric
            )
        }

        // route to sensible next step
        when (AppConfig.streamType) {
            // A failed LIVE fetch skips the EPG and goes to movies. A failed VOD fetch goes to
            // series, and a failed SERIES fetch exits. Each move still depends on
            // selectStreamType's refresh-flag check.
            PSStreamType.LIVE -> selectStreamType(resources.getString(AppResources.StringRes.fetchingMovies))
            PSStreamType.VOD -> selectStreamType(resources.getString(AppResources.StringRes.fetchingSeries))
            PSStreamType.SERIES -> exitFetch()
            else -> Unit
        }
    }

    private fun handleM3uResult(result: Any?) {
        Logger.logErrorWithTag(TAG, "res form m3u fetch=$result")
        when (result) {
            is PSError -> {
                // Only codes 1 and 6 show a toast. Any other error code finishes silently, still
                // as a failure.
                when (result.errorCode) {
                    1 -> showToast(
                        this,
                        AppResources.StringRes.errorGeneric
                    )

                    6 -> showToast(
                        this,
                        AppResources.StringRes.errorM3u
                    )
                }
                finishFlow(false)
            }

            else -> {
                Logger.logErrorWithTag(TAG, "res form m3u fetchDataModel=$fetchDataModel")
                // After a successful M3U load, the EPG is refreshed only for a full refresh with a
                // valid EPG URL on the active connection. Otherwise the flow finishes straight
                // away as a success.
                if (fetchDataModel.isRefreshAll && settings.activeConnection.epgUrl.isValidUrl()) {
                    // Next: refresh EPG (silent if it fails)
                    AppConfig.streamType = PSStreamType.EPG
                    fetchEpgThen {
                        // Refresh done -> continue flow
                         finishFlow(true)
                    }
                } else {
                    // No EPG update required -> finish
                    finishFlow(true)
                }
            }
        }
    }

    /**
     * onDone is called from both the response and the error callback, so a failed EPG request
     * never stops the sequence. Nothing is sent until execute() is called.
     */
    private fun fetchEpgThen(onDone: () -> Unit) {
        PurpleSDK.fetchEpg().onResponse { res ->
            Logger.logErrorWithTag(TAG, "res form m3u sdk res=$res")
            onDone()
        }.onError { err ->
            Logger.logErrorWithTag(TAG, "res form m3u sdk error=$err")
            onDone()
        }.execute()
    }



    /**
     * super is not called, so Back does nothing while this screen is shown.
     */
    override fun onBackPressed() {
        // prevent back during syncing
    }

    /**
     * Shows, selects and focuses the view, and enlarges it to 105% of its size.
     */
    private fun highlightView(view: View, delay: Int) {
        view.visibility = View.VISIBLE
        view.isSelected = true
        view.requestFocus()
        FocusScaleHelper.scaleView(view, 1.05f)
    }

    /**
     * Returning true consumes every key-down event, so the superclass never handles any key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = true

    /**
     * Only logs the callback, beyond what the superclass does.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        Logger.logErrorWithTag(TAG, "check memory 2 >> onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Logger.logErrorWithTag(TAG, "check memory 2 >> onTrimMemory=$level")
    }
}
