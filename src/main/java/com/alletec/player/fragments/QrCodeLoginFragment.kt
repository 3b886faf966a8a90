/*
 * Shows a QR code for logging in and polls until the login completes. Once the view is created it
 * asks the shared LoginViewModel to register a code. The register observer saves the SDK config,
 * loads a QR image for qrUrl plus qrCode, and starts a main-thread handler that calls qrCodeLogin
 * every 5 seconds. pollCount is shared by the runnable and both observers, and decides whether
 * another check is posted or the retry action, subtitleText, is enabled. An Int login result ends
 * polling, stores today's day of year and leaves the screen; titleText leaves at once.
 */
package com.alletec.player.fragments

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setTextSizeScaled
import app.extensions.setWidth
import app.extensions.showToastResource
import app.settings.PreferenceKey
import app.ui.binding.DetailInfoBinding
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar

class QrCodeLoginFragment : BaseFragment(), View.OnClickListener {
    /**
     * Polling state: 0 means idle, polling starts at 1, each run of refreshRunnable adds one, and
     * reaching 30 stops it.
     */
    private var pollCount: Int = 0
    private val viewModel: LoginViewModel by sharedViewModel()
    private lateinit var binding: DetailInfoBinding

    /**
     * Main-looper handler, so refreshRunnable and its login call run on the UI thread; every post
     * and removal goes through this one instance.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var qrUrl: String = ""
    private var qrCode: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels a pending poll before the view is torn down, so no login check starts for a
        // destroyed view.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    /**
     * Counts the attempt before asking for a check of qrCode; the reply comes back through
     * qrCodeLoginResultLive, where onLoginResult decides whether to post again.
     */
    private val refreshRunnable = Runnable {
        pollCount = pollCount.plus(1)
        viewModel.qrCodeLogin(qrCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.requestFocus()

        if (settings.useScaledLayout()) {
            applyLayout()
        }
        showQrSteps()
        bindClickListeners()
        observeViewModel()

        // Requested only after the observers are attached, so its result reaches onQrCodeResult.
        viewModel.qrCodeRegister()
    }

    private fun showQrSteps() {
        binding.txtSteps.text = settings.getAppConfig().qr_step
        // Retry stays disabled until polling ends.
        setActionEnabled(false)
    }

    private fun setActionEnabled(enabled: Boolean) {
        if (enabled) {
            binding.subtitleText.alpha = 1f
            binding.subtitleText.isEnabled = true
            binding.subtitleText.isFocusable = true
        } else {
            // Dimmed, disabled and unfocusable while a poll is pending.
            binding.subtitleText.alpha = 0.30f
            binding.subtitleText.isEnabled = false
            binding.subtitleText.isFocusable = false
        }
    }

    // Polls the login status every 5 seconds for up to 30 attempts, then re-enables the retry action.
    private fun scheduleRefresh(step: Int) {
        // Called while idle or past the cap, it enables retry and posts nothing.
        if (pollCount == 0 || pollCount >= 30) {
            setActionEnabled(true)
            return
        }
        setActionEnabled(false)
        // Posts the single refreshRunnable instance, so removeCallbacks elsewhere cancels it.
        handler.postDelayed(refreshRunnable, 5_000)
    }

    private fun bindClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    private fun applyLayout() {
        binding.txtSteps.setTextSizeScaled(11)
        binding.txtScanQr.setTextSizeScaled(17)
        binding.txtScanQrMsg.setTextSizeScaled(12)
        binding.txtSteps.setWidth(750)
        binding.divider.apply {
            // The params are changed and assigned back so the new margins apply on the next
            // layout.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = scaleHeight(140)
            params.bottomMargin = scaleWidth(135)
            layoutParams = params
        }
    }

    private fun observeViewModel() {
        viewModel.qrCodeLoginResultLive.observe(viewLifecycleOwner) { onLoginResult(it) }
        viewModel.qrRegisterResultLive.observe(viewLifecycleOwner) { onQrCodeResult(it) }
    }

    private fun onLoginResult(result: Any?) {
        // A null value is ignored, which matters because the stored result is set back to null
        // after each handled value.
        result?.let {
            when (result) {
                is Int -> {
                    pollCount = 0
                    hideLoader()
                    AppPreferences2.putInt(PreferenceKey.CurrentDate, Calendar.getInstance()[Calendar.DAY_OF_YEAR])
                    // Polling is cancelled before leaving so no further check is posted.
                    handler.removeCallbacks(refreshRunnable)
                    requireActivity().onBackPressed()
                    viewModel.statusFlag.setValue(true)
                }
                else -> {
                    // Worked trace: registration leaves pollCount at 1 and the runnable raises it
                    // to 2 through 30, so there are 29 login checks; a failed result seen at 30
                    // resets to idle and enables retry.
                    if (pollCount == 0 || pollCount >= 30) {
                        pollCount = 0
                        setActionEnabled(true)
                    } else {
                        scheduleRefresh(1)
                    }
                }
            }
            viewModel.qrCodeLoginResult.setValue(null)
        }
    }

    private fun onQrCodeResult(result: Any?) {
        Logger.logErrorWithTag(TAG, "qrCodeRegister >> it=$result")
        if (result != null) {
            if (result is PSError) {
                hideLoader()
                // Error code 2 gets its own message, and any other PSError shows the generic
                // failure.
                if (result.errorCode == 2) {
                    activity?.showToastResource(R.string.qr_code_error)
                } else {
                    activity?.showToastResource(R.string.qr_failed)
                }
            } else {
                pollCount = 0
                // Saved before the reads below, so qrUrl and qrCode come from the config the SDK
                // holds after registration.
                PurpleSDK.getConfig()!!.let { settings.saveAppConfig(it) }
                qrUrl = settings.getAppConfig().qrUrl
                qrCode = settings.getAppConfig().qrCode

                Logger.logErrorWithTag(TAG, "setObserver: qr code :: $qrCode :: $qrUrl")

                // The 250x250 image encodes qrUrl followed directly by qrCode; the
                // iptv.qrserver.url system property can override the service base.
                Glide.with(binding.imageFirst).load(System.getProperty("iptv.qrserver.url", "https://api.qrserver.com/v1") + "/create-qr-code/?size=250x250&data=${qrUrl}$qrCode").listener(ImageLoadListener(this)).into(binding.imageFirst)

                binding.textTwo.text = qrCode
                // Raises pollCount from 0 to 1 so scheduleRefresh posts the first check instead of
                // enabling retry.
                pollCount++
                scheduleRefresh(2)
            }
        } else {
            hideLoader()
            Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.qr_failed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.titleText -> {
                hideLoader()
                // Stops polling, leaves the screen and sets statusFlag, as the success path does.
                handler.removeCallbacks(refreshRunnable)
                requireActivity().onBackPressed()
                viewModel.statusFlag.setValue(true)
            }

            binding.subtitleText -> {
                // Restarts polling with a fresh count, and scheduleRefresh posts the first check 5
                // seconds later.
                pollCount = 1
                setActionEnabled(false)
                scheduleRefresh(3)
            }
        }
    }

    /**
     * Both callbacks return false, so Glide keeps its default handling of the target; a successful
     * load also makes both image views visible.
     */
    class ImageLoadListener(private val fragment: QrCodeLoginFragment) : RequestListener<Drawable> {
        override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            fragment.binding.imageSecond.visibility = View.VISIBLE
            fragment.binding.imageFirst.visibility = View.VISIBLE
            return false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): QrCodeLoginFragment = QrCodeLoginFragment()
    }
}
