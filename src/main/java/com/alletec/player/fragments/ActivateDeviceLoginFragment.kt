/*
 * Shows a device-activation form and reports success through the shared LoginViewModel. On
 * creation it optionally rescales the layout, then fills the steps text and QR data from the app
 * config and sets visibility and focus by platform. The activate button sends the trimmed code to
 * the view model, and the observer on deviceCodeResultLive turns the result into either a toast or
 * a true statusFlag. The skip button sets the same flag directly.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.extensions.scaleHeight
import app.extensions.scaleWidth
import app.extensions.setTextSizeScaled
import app.extensions.setWidth
import app.extensions.showToast
import app.extensions.showToast
import app.settings.PlatformUtils
import app.ui.binding.FormLayoutBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActivateDeviceLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * Koin's sharedViewModel with the activity as owner gives this fragment the LoginViewModel
     * instance scoped to that activity, so statusFlag set here outlives the fragment itself.
     */
    private val viewModel: LoginViewModel by sharedViewModel(owner = {
        requireActivity()
    })
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormLayoutBinding

    companion object {
        @JvmStatic
        fun newInstance() = ActivateDeviceLoginFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FormLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts on the skip button; on non-TV bindContent hides it and moves focus to the
        // code field, so this call has to stay before bindContent.
        binding.btnLoginSkip.requestFocus()

        // Scaling only happens when settings ask for a scaled layout, and it runs before content
        // is bound.
        if (settings.useScaledLayout()) {
            applyResponsiveLayout()
        }
        bindContent()
        setClickListeners()
        observeVerifyResult()
    }

    private fun bindContent() {
        // VPN button visibility is only changed on non-TV devices; on TV it keeps whatever the
        // layout declares.
        if (!PlatformUtils.isTv()) {
            binding.btnVPNConnect.visibility = if (settings.getAppConfig().is_vpn_on) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.txtSteps.text = settings.getAppConfig().activation_step
        binding.txtQrCode.text = settings.getAppConfig().qrData
        if (!PlatformUtils.isTv()) {
            binding.btnLoginSkip.visibility = View.GONE
            binding.edtActivationCode.requestFocus()
        }
    }

    private fun applyResponsiveLayout() {
        binding.txtSteps.setTextSizeScaled(11)
        binding.txtScanQr.setTextSizeScaled(17)
        binding.txtActiveCode.setWidth(750)

        val qrLayout = binding.qrContainer
        // The cast requires margin-capable params, and writing the edited params back makes the
        // container lay itself out again.
        var qrParams = qrLayout.layoutParams as ViewGroup.MarginLayoutParams
        qrParams.topMargin = scaleHeight(140)
        qrParams.bottomMargin = scaleWidth(135)
        qrLayout.layoutParams = qrParams
    }

    private fun setClickListeners() {
        binding.btnLoginSkip.setOnClickListener(this)
        binding.btnActivate.setOnClickListener(this)
        binding.btnVPNConnect.setOnClickListener(this)
    }

    private fun observeVerifyResult() {
        viewModel.deviceCodeResultLive.observe(viewLifecycleOwner) { response ->
            if (this.lifecycle.currentState == Lifecycle.State.RESUMED && response != null) {
                Logger.logErrorWithTag(TAG, "verifyDeviceCode set empty >> 2")
                if (response is PSError) {
                    hideLoader()
                    // Only error code 10 maps to the invalid-code toast; every other PSError gets
                    // the generic message.
                    if (response.errorCode == 10) {
                        // Show Invalid Code Message
                        val activity = this.activity
                        if (activity != null) activity.showToast(
                            resources.getString(AppResources.StringRes.invalidDeviceCode)
                        )
                    } else {
                        // Show Something Went Wrong Message
                        val activity2 = this.activity
                        if (activity2 != null) activity2.showToast(
                            resources.getString(AppResources.StringRes.somethingWentWrong)
                        )
                    }
                } else {
                    hideLoader()
                    // Any non-error response counts as success and raises statusFlag, the same
                    // signal the skip button sends.
                    viewModel.statusFlag.setValue(true)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.btnLoginSkip) {
            hideLoader()
            viewModel.statusFlag.setValue(true)
        } else if (view == binding.btnActivate) {
            // call verify Device Code
            val activationCode = binding.edtActivationCode.text?.trim().toString()
            if (activationCode.isNotEmpty()) {
                // This loader call comes before activateDevice; the observer's branches call
                // hideLoader once a result arrives.
                dismissLoader()
                viewModel.activateDevice(
                    activationCode, resources.getString(
                    AppResources.StringRes.verifying))
            } else {
                val activity = this.activity
                if (activity != null) activity.showToast(
                    resources.getString(AppResources.StringRes.enterActivationCode),
                    0
                )
            }
        } else view == binding.btnVPNConnect
    }
}
