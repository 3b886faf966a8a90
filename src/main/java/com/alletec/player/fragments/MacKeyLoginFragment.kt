/*
 * Runs a repeating login by device key. The screen shows the device's MAC address and a four-digit
 * key kept in preferences, then asks the activity-scoped LoginViewModel to log in with that key.
 * Results arrive through macKeyResultLive: an Int result sets statusFlag, and any other result
 * schedules another attempt five seconds later on the main-thread handler until stepCount reaches
 * 30. When attempts run out, timeText is enabled so the user can start a new round, and the skip
 * button leaves the screen.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import app.ui.binding.ProgramInfoBinding
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setTextSizeScaled
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class MacKeyLoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * Number of login calls in the current round, where 0 means no round is running. Retries
     * continue while it is between 1 and 29. The first call sets it to 1 and each retry adds one,
     * so a round makes at most 30 calls.
     */
    private var stepCount = 0
    /**
     * Scoped to the activity, so this LoginViewModel instance is shared with the activity's other
     * fragments.
     */
    private val viewModel by sharedViewModel<LoginViewModel>(owner = { requireActivity() })
    private var macDeviceKey = ""
    private lateinit var binding: ProgramInfoBinding

    companion object {
        @JvmStatic
        fun newInstance() = MacKeyLoginFragment()

        private fun MacKeyLoginFragment.onViewModelState(result: Any?) {
            // Results are ignored unless the view is at least started. The early return also skips the
            // reset below, so the result stays set.
            if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

            if (result != null) {
                when (result) {
                    is Int -> {
                        viewModel.statusFlag.value = true
                    }
                    else -> {
                        // Any non-Int result counts as a failure. It is retried while a round is
                        // running and has made fewer than 30 calls; otherwise the round ends and
                        // the user may start a new one.
                        if (stepCount != 0 && stepCount < 30) {
                            scheduleRetry(1)
                        } else {
                            stepCount = 0
                            setButtonEnabled(true)
                        }
                    }
                }
                // Clears the handled result. Because null is skipped above, this reset causes no
                // further handling.
                viewModel.macKeyResult.value = null
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProgramInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnMacKeySkip.requestFocus()

        if (settings.isTvMode()) {
            applyLayoutSizes()
        }

        bindDeviceInfo()
        bindClickListeners()
        observeViewModel()

        // Read after bindDeviceInfo has stored a key if none existed, so the login below sends the
        // same key the screen shows.
        macDeviceKey = AppPreferences2.instance.getString(PreferenceKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY)

        // Starts the round by moving stepCount from 0 to 1, which lets a failed result schedule
        // retries.
        stepCount++
        viewModel.macKeyLogin(macDeviceKey, resources.getString(AppResources.StringRes.macKeyLoginText), "MacKey2")
    }

    private fun bindDeviceInfo() {
        binding.txtSteps.text = settings.getConfig().mackey_step

        // Ensure the macDeviceKey is generated only once
        val prefs = AppPreferences2.instance
        val key = PreferenceKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY
        if (prefs.getString(key).isEmpty()) {
            // The range 1001..9999 always gives a four-digit key, drawn through SecureRandom.
            prefs.putValue(key, (1001..9999).random(SecureRandom().asKotlinRandom()).toString())
        }

        binding.txtDeviceKey.text = prefs.getString(key)
        binding.txtDeviceId.text = PurpleSDK.getMacAddress()

        // The skip button stays visible only when the SDK's code-mode configuration is universal.
        if (!PurpleSDK.getCodeModeConfigurations().universal) {
            binding.btnMacKeySkip.visibility = View.GONE
        }

        // timeText stays disabled while the first login is pending and is enabled only when a
        // round ends.
        setButtonEnabled(false)
    }

    private fun bindClickListeners() {
        binding.btnMacKeySkip.setOnClickListener(this)
        binding.timeText.setOnClickListener(this)
    }

    private fun applyLayoutSizes() = with(binding) {
        txtSteps.setTextSizeScaled(11)
        txtDeviceId.setTextSizeScaled(17)
        txtDeviceIdTitle.setTextSizeScaled(13)
        txtDeviceKey.setTextSizeScaled(17)
        txtDeviceKeyTitle.setTextSizeScaled(13)

        txtSteps.setWidth(scaleWidth(750))

        val sep = separator
        val lp = sep.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = scaleHeight(140)
        lp.bottomMargin = scaleWidth(135)
        sep.layoutParams = lp
    }

    private fun observeViewModel() {
        viewModel.macKeyResultLive.observe(viewLifecycleOwner) { onViewModelState(it) }
    }

    /**
     * Runs retries on the main thread. Its pending callback is removed on skip and in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Retries the MAC key login
    private val retryRunnable = object : Runnable {
        override fun run() {
            stepCount++
            viewModel.macKeyLogin(macDeviceKey, resources.getString(AppResources.StringRes.macKeyLoginText), "MacKey1")
        }
    }

    fun setButtonEnabled(isEnable: Boolean) {
        if (isEnable) {
            binding.timeText.alpha = 1F
            binding.timeText.isEnabled = true
        } else {
            binding.timeText.alpha = 0.3F
            binding.timeText.isEnabled = false
        }
    }

    fun scheduleRetry(mode: Int) {
        // Stores false under KEY_LOGIN_WITH_MAC_AND_KEY on every call, before deciding whether to
        // retry.
        AppPreferences2.instance.putValue(PreferenceKey.KEY_LOGIN_WITH_MAC_AND_KEY, false)

        // For example, with stepCount 5 the next attempt is posted. With 0 or 30 the loop stops
        // and timeText becomes usable again.
        if (stepCount != 0 && stepCount < 30) {
            setButtonEnabled(false)
            // Check again after 5 seconds
            handler.postDelayed(retryRunnable, 5000)
        } else {
            setButtonEnabled(true)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnMacKeySkip) {
            hideLoader()
            // Stop the loop if the user manually interacts
            handler.removeCallbacks(retryRunnable)
            requireActivity().onBackPressed()

            // This sets the same flag an Int login result sets, after leaving the screen.
            viewModel.statusFlag.value = true
        } else if (v == binding.timeText) {
            setButtonEnabled(false)
            // Starts a new round: stepCount 1 passes the check in scheduleRetry, so the next
            // attempt is posted after five seconds rather than sent at once.
            stepCount = 1
            scheduleRetry(3)
        }
    }

    override fun onDestroy() {
        // Drops any pending retry so the runnable cannot reach the view model or resources after
        // the fragment is destroyed.
        handler.removeCallbacks(retryRunnable)
        super.onDestroy()
    }
}
