/*
 * A code-login screen: tapping the title text saves the entered code and asks the shared
 * LoginViewModel to log in, using the mode passed in the fragment arguments. Results come back
 * through two LiveData streams that are observed with the view lifecycle: the code-login result
 * and a live TV channel count. A PSError with code 3 starts a channel count, and other errors show
 * a toast. A success in code mode saves the SDK connection and starts a full data fetch. Otherwise
 * it posts a number paired with the entered code to codeAndMessage. The count handler opens the
 * live list when channels exist, or else starts a fetch.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.resetSession
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import app.ui.binding.LoginFormBinding
import app.extensions.showToast
import app.extensions.startFetchData
import app.extensions.startMovieSeriesList
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar

class DnsCodeFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: LoginFormBinding
    private val viewModel: LoginViewModel by sharedViewModel()
    /**
     * requireArguments throws if the fragment was created without arguments, so build it through
     * newInstance, which always sets this key and defaults it to false.
     */
    val isCodeMode: Boolean by lazy {
        requireArguments().getBoolean("isCodeMode")
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.titleText -> {
                // Trimming makes a code made only of spaces count as empty, so it gets the toast
                // instead of a request.
                val loginCode = binding.edtLoginCode.text?.trim().toString()
                if (loginCode.isNotEmpty()) {
                    dismissLoader()
                    settings.saveLoginCode(loginCode)
                    // The answer arrives later through codeLoginResultLive and is handled in
                    // handleDnsCodeData.
                    viewModel.loginWithCode(isCodeMode, loginCode)
                } else {
                    Toast.makeText(requireActivity(), requireActivity().resources.getString(AppResources.StringRes.please_enter_login_code), Toast.LENGTH_SHORT).show()
                }
            }
            binding.btnVPNConnect -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LoginFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.edtLoginCode.requestFocus()
        // The layout is shared with the parental PIN form, so this form's words are set here.
        binding.inputLayout.hint = getString(R.string.hint_login_code)
        binding.titleText.setText(R.string.login)
        binding.btnVPNConnect.setText(R.string.connect_vpn)
        // This reads the flag from settings, which is separate from the isCodeMode argument used
        // for the login request.
        if (settings.isCodeModeEnabled()) {
            setupCodeModeUi()
        }
        // Returning true consumes every editor action, so the keyboard's default action never
        // runs; the keyboard is only hidden and focus stays on the field.
        binding.edtLoginCode.setOnEditorActionListener { _, _, _ ->
            binding.edtLoginCode.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginCode)
            true
        }
        // On TV devices the VPN button keeps its layout visibility; elsewhere the app config
        // decides it.
        if (!PlatformUtils.isTvDevice()) {
            binding.btnVPNConnect.isVisible = settings.getAppConfig().is_vpn_on
        }
        
        bindClickListeners()
        observeViewModel()
    }

    private fun setupCodeModeUi() {

    }


    private fun bindClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.btnVPNConnect.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // Binding to viewLifecycleOwner stops delivery once the view is destroyed, and re-created
        // views observe again.
        viewModel.liveTvCountLive.observe(viewLifecycleOwner) { handleLoginResult(it) }
        viewModel.codeLoginResultLive.observe(viewLifecycleOwner) { handleDnsCodeData(it) }
    }



    private fun handleLoginResult(data: Long?) {
        hideLoader()
        // A count above zero opens the live list; zero or less records today's day of year (for
        // example 32 on February 1) and starts a full refresh.
        if (data!! > 0) {
            activity?.let { it.startMovieSeriesList(PSStreamType.LIVE) }
        } else {
            AppPreferences2.putValue(PreferenceKey.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
            requireActivity().startFetchData(FetchDataModel().apply {
                fromMain = true
                jumpToDashboard = true
                refreshAll = true
            }, false)
        }
        // This runs after either branch, so any count marks the user as signed in.
        viewModel.signInState.value = true
    }

    private fun handleDnsCodeData(it: Any?) {
        Logger.logErrorWithTag(TAG, "dnsCodeData >> it:Data= $it, ${it is PSError}")

        // Null values are ignored, which is what the reset to null at the end of the success path
        // relies on.
        if (it != null) {
            if (it is PSError) {
                // Error code 3 is not shown as a failure; it leads to a channel count, whose
                // result comes back through handleLoginResult.
                if (it.errorCode == 3) {
                    viewModel.countLiveTvChannels()
                } else {
                    hideLoader()
                    activity?.let { activity ->
                        val errorText = resources.getString(AppResources.StringRes.login_code_error)
                        activity.showToast(errorText, 0)
                    }
                }
            } else {
                // The session is reset before either success branch, so both start from a fresh
                // session.
                settings.resetSession()
                hideLoader()

                if (isCodeMode) {
                    // In code mode the SDK's current connection is saved and the same full fetch
                    // as in handleLoginResult is started.
                    val connection = PurpleSDK.getConnection()!!
                    settings.saveConnection(connection)
                    AppPreferences2.putValue(PreferenceKey.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    requireActivity().startFetchData(FetchDataModel().apply {
                        fromMain = true
                        jumpToDashboard = true
                        refreshAll = true
                    }, false)
                    viewModel.signInState.value = true
                } else {
                    // The pair sent depends on the SDK's activateDevice flag: 8 when it is set, 3
                    // when it is not, each paired with the trimmed code.
                    val cf = PurpleSDK.getCodeModeConfigurations()
                    if (cf.activateDevice) {
                        viewModel.codeAndMessage.value =
                            8 to binding.edtLoginCode.text?.trim().toString()
                    } else {
                        viewModel.codeAndMessage.value =
                            3 to binding.edtLoginCode.text?.trim().toString()
                    }
                }
                viewModel.codeLoginResult.value = null
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(isCodeMode: Boolean = false) = DnsCodeFragment().apply {
            arguments = bundleOf("isCodeMode" to isCodeMode)
        }

    }
}
