/*
 * Shows an email and password form for signing in to a cloud account, checks the input, saves it
 * to AppPreferences2 and hands it to LoginViewModel. Results come back through LiveData observers
 * registered in onViewCreated and tied to viewLifecycleOwner, so they stop when the view is
 * destroyed. A successful login sets the view model's statusFlag, whose observer asks the
 * PurpleSDK database for a connection count; onDataReceived then opens either the playlist screen
 * or the login screen and finishes the activity. A forgot-password dialog sends its value to the
 * same view model, and the outcome is shown as toasts.
 */
package com.alletec.player.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import app.extensions.isValidEmail
import app.extensions.setSafeClickListener
import app.extensions.showToast
import app.extensions.startPurpleLogin
import app.extensions.startNewTvLoginOption
import app.extensions.startUserPlaylist
import app.settings.PreferenceKey
import app.ui.binding.TextFormBinding
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.dialogs.SingleFieldDialog
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import java.util.Calendar

class PurpleLoginFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it can only be used from onViewCreated onward.
     */
    lateinit var binding: TextFormBinding

    private var loginInProgress = false
    private val viewModel by viewModels<LoginViewModel>()


    companion object {
        @JvmStatic
        fun newInstance() = PurpleLoginFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            Logger.instance.logErrorWithTag(TAG, "oldFocus: $oldFocus,  newFocus: $newFocus")
        }

        // Sets the bottom padding to the larger of the system-bar and keyboard insets. For
        // example, a 48px navigation bar with a 300px keyboard gives 300px. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            val bottomPadding = systemBars.bottom.coerceAtLeast(ime.bottom)
            v.setPadding(0, 0, 0, bottomPadding)
            insets
        }


        // The IME "previous" action only hides the keyboard and returns true to mark it handled.
        // Any other action returns false, so the default handling still runs.
        binding.inputOne.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                val inputManager: InputMethodManager = requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputManager.hideSoftInputFromWindow(binding.inputOne.windowToken, 0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        setUpClickListeners()
        observeViewModel()
    }

    fun setUpClickListeners() {
        binding.btnSubmit.setSafeClickListener {
            // Both fields are trimmed, so surrounding spaces are ignored both when checking for
            // empty input and in the values that are saved and sent.
            val email = binding.inputOne.text?.trim().toString()
            val password = binding.inputTwo.text?.trim().toString()
            // The checks run in order: email present, email format, then password present. Only
            // the first one that fails shows a toast, and no request is sent.
            if (email.isEmpty()) {
                activity?.let {
                    it.showToast(getString(R.string.enter_email))
                }
            } else if (!email.isValidEmail()) {
                activity?.let {
                    it.showToast(getString(R.string.enter_valid_email))
                }
            } else if (password.isEmpty()) {
                activity?.let {
                    it.showToast(getString(R.string.enter_password))
                }
            } else {
                // Nothing is sent if the activity is already finishing.
                if (requireActivity().isFinishing) {
                    return@setSafeClickListener
                } else {
                    dismissLoader()
                    // The credentials are saved before the request is made, so they are stored
                    // whatever the login result turns out to be.
                    AppPreferences2.instance.apply {
                        putValue(PreferenceKey.LoginUserEmail, email)
                        putValue(PreferenceKey.LoginUserPassword, password)
                    }
                    viewModel.loginCloudUser(email, password)
                }
            }
        }

        // Opens the TV login option and finishes this activity, so going back does not return to
        // this form.
        binding.btnAppLogin.setSafeClickListener {
            activity?.startNewTvLoginOption(true)
            activity?.finish()
        }
        binding.txtForgetPassword.setSafeClickListener {
            // The value submitted in the dialog is passed straight to forgetPassword.
            SingleFieldDialog.SingleFieldDialogBuilder()
                .withOnSubmitListener { serverValue ->
                    viewModel.forgetPassword(serverValue)
                }
                .create(requireActivity())
        }

    }

    private fun observeViewModel() {
        // A null result and a PSCloudError both hide the loader and show a toast; the error's own
        // message is used if it has one. Any other non-null value counts as success.
        viewModel.cloudLoginResultLive.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                when (response) {
                    is PSCloudError -> {
                        hideLoader()
                        activity?.showToast(
                            response.errorMsg ?: resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        )
                    }

                    else -> {
                        // Stores today's day of the year, a number from 1 to 366, under
                        // CurrentDate.
                        AppPreferences2.instance.putValue(PreferenceKey.CurrentDate,Calendar.getInstance().get(Calendar.DAY_OF_YEAR) )
                        // Success is passed on through statusFlag instead of being handled here,
                        // so the connection check runs in the observer below.
                        viewModel.statusFlag.value = true
                    }
                }
            } else {
                hideLoader()
                activity?.showToast(resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
            }
        }

        viewModel.statusFlag.observe(viewLifecycleOwner) { status ->
            if (status ==true) {
                // The count arrives in a callback, which forwards it to onDataReceived.
                PurpleSDK.db.connection().countConnections {
                    this.onDataReceived(it.toLong())
                }
            }

        }

        viewModel.forgetPasswordResultLive.observe(viewLifecycleOwner) {
            if (it != null) {
                // For a PSCloudError the error message toast is shown first, followed by the
                // generic failure toast.
                if (it is PSCloudError) {
                    hideLoader()
                    requireActivity().showToast(it.errorMsg ?: resources.getString(R.string.something_went_wrong))
                    it.errorCode.let { _ ->
                        requireActivity().showToast(
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        )
                    }
                } else {
                    hideLoader()
                    requireActivity().showToast(resources.getString(R.string.password_reset_success))
                }
            } else {
                hideLoader()
                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    }

    /**
     * A count of zero or more, including zero, opens the user playlist. A negative count goes back
     * to the purple login with the arguments true and 6. In both cases the current activity is
     * finished.
     */
    private fun onDataReceived(count:Long) {
        if(count >= 0){
            activity?.startUserPlaylist(false)
        }else{
            activity?.startPurpleLogin(true, 6)
        }
        activity?.finish()
    }


}
