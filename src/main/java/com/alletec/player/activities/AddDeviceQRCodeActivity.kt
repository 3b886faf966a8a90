/*
 * Shows a login screen whose QR code encodes the device MAC address, and keeps retrying a
 * MAC-and-key login through LoginViewModel until it succeeds or gives up. onCreate makes the first
 * attempt. observeViewModel handles each result in one of three ways: it opens the user playlist,
 * schedules another attempt five seconds later on the main-thread handler, or enables a retry
 * button. retryCount is the shared state that limits this loop, and the retry button starts it
 * again. Other labels open different login flows.
 */
package com.alletec.player.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.QrVectorOptions
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorColors
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogo
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.LoginViewModel
import app.ui.binding.DetailPanelBinding4
import app.extensions.isOnlyActivityInTask
import app.extensions.showToast
import app.extensions.startNewTvLoginOption
import app.extensions.startPurpleLogin
import app.extensions.startUserPlaylist
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.PreferenceKey

class AddDeviceQRCodeActivity : BaseActivity() {
    lateinit var binding: DetailPanelBinding4
    private val optionViewModel: LoginViewModel by viewModel<LoginViewModel>()
    /**
     * Bound to the main looper, so delayed retries run on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Attempt counter: 0 means no retry cycle is running, 1 to 29 allow another scheduled attempt,
     * and 30 ends the cycle, so one cycle makes at most 30 attempts.
     */
    private var retryCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailPanelBinding4.inflate(layoutInflater)
        val view = binding.root
        attachContentView(view)
        binding.valueOne.text = PurpleSDK.getMacAddress()
        // The QR code is built from the label text just set, so it matches the MAC shown on
        // screen.
        generateQrCode(binding.valueOne.text.toString())
        binding.labelOne.requestFocus()
        // The login group is shown only when the stored user list comes back empty or null.
        PurpleSDK.db.pUser().getAllPUser { listUsers ->
            binding.loginGroup.isVisible = listUsers.isNullOrEmpty()
        }
        observeViewModel()
        // Raises the counter to 1 before the first attempt so the observer treats a failure as
        // retryable; at 0, the first failure would go straight to the retry button.
        retryCount++
        optionViewModel.macKeyLogin("1234", this.resources.getString(AppResources.StringRes.mac_key_login_name), "QR Code OnCreate")
        bindClickListeners()
    }

    private fun generateQrCode(text: String) {
        val qrData = QrData.Text(text)

        val drawable = QrVectorOptions.Builder()
            .setPadding(.1f)
            .setLogo(
                QrVectorLogo(
                    drawable = androidx.core.content.ContextCompat.getDrawable(
                        this,
                        AppResources.DrawableRes.qr_logo
                    ),
                    size = 0.25f,
                    padding = QrVectorLogoPadding.Natural(.2f),
                    shape = QrVectorLogoShape.Default,
                    backgroundColor = QrVectorColor.Solid(android.graphics.Color.BLACK)
                )
            )
            .setColors(
                QrVectorColors(
                    dark = QrVectorColor.Solid(android.graphics.Color.BLACK),
                    ball = QrVectorColor.Solid(android.graphics.Color.BLACK)
                )
            )
            .build().let { options ->
                QrCodeDrawable(qrData, options)
            }
        binding.iconOne.setImageDrawable(drawable)

    }

    // Define the Runnable that will be used for scheduling retries
    private val refreshRunnable: Runnable = Runnable {
        // Each scheduled attempt raises the counter first; for example, the attempt posted after
        // the failure at count 29 runs with count 30 and is the last of the cycle.
        retryCount++
        optionViewModel.macKeyLogin("1234", this.resources.getString(AppResources.StringRes.mac_key_login_name), "QR Code Runnable")
    }

    private fun scheduleRefresh() {
        // Clears the stored MAC-and-key login flag before each scheduled retry.
        AppPreferences2.push(PreferenceKey.KEY_LOGIN_WITH_MAC_AND_KEY, false)
        // Starting from 1, failures at counts 1 to 29 each post one attempt after 5000 ms, so a
        // cycle spends about 145 seconds waiting across its 30 attempts.
        if (retryCount != 0 && retryCount < 30)
            handler.postDelayed(refreshRunnable, 5000)
    }

    override fun onDestroy() {
        // Drops any pending retry so the runnable cannot call the view model after the activity is
        // destroyed.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (isOnlyActivityInTask()) {
                        showExitDialog()
                    }
                    // Back is consumed whether or not the dialog appears, so when other activities
                    // are in the task, Back does not leave this screen.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun observeViewModel() {
        optionViewModel.macKeyResultLive.observe(this) { result ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                result?.let {
                    Logger.logErrorWithTag(TAG, "setUpObserver: VerifyMacCode: 1: " + result + " --- " + retryCount + " < " + 30)
                    // An Int result counts as success; any other non-null value counts as a
                    // failure.
                    if (result is Int) {
                        optionViewModel.statusFlag.postValue(true)
                        startUserPlaylist(false)
                    } else if (retryCount != 0 && retryCount < 30) {
                        scheduleRefresh()
                    } else {
                        // Reaching this branch ends the cycle: the counter goes back to 0 and the
                        // retry button becomes usable.
                        retryCount = 0
                        this.showToast(this.getString(AppResources.StringRes.qr_login_failed))
                        binding.btnRetry.isEnabled = true
                        binding.btnRetry.isSelected = true
                        binding.btnRetry.isFocusable = true
                    }
                    // Resets macKeyResult to null after each handled result.
                    optionViewModel.macKeyResult.postValue(null)
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding.labelFive.setOnClickListener {
            cancelLoader()
            // Any ConnectionInfoModel entry opens the user playlist. No match, a non-list response
            // or an error opens the new TV login option. The loader is hidden on both the success
            // and error paths.
            PurpleSDK.getAllLocalAndCloudPlayList().onSuccessResponse { _, allPlayLists ->
                when (allPlayLists) {
                    is List<*> -> {
                        val sdkModels = allPlayLists.filterIsInstance<ConnectionInfoModel>()
                        if (sdkModels.isEmpty()) {
                            startNewTvLoginOption(true)
                        } else {
                            startUserPlaylist(false)
                        }
                    }

                    else -> {
                        startNewTvLoginOption(true)
                    }
                }
                hideLoader()
            }.onErrorResponse {
                hideLoader()
                startNewTvLoginOption(true)
            }.execute()
        }
        binding.labelOne.setOnClickListener { startPurpleLogin(true, 6) }
        binding.labelThree.setOnClickListener { startPurpleLogin(true, 7) }
        binding.btnRetry.setOnClickListener {
            this.showToast(this.getString(AppResources.StringRes.qr_login_retry))
            // Setting the counter to 1 instead of incrementing gives the new cycle a full 30
            // attempts, whatever happened earlier.
            retryCount = 1
            optionViewModel.macKeyLogin("1234", this.resources.getString(AppResources.StringRes.mac_key_login_name), "QR Code binding.btnRetry")
            (it).isEnabled = false
            (it).isSelected = false
            (it).isFocusable = false
            // Focus is moved on a later message so it lands on labelOne after the button has
            // stopped being focusable.
            binding.labelOne.post {
                binding.labelOne.requestFocus()
            }
        }
    }

}
