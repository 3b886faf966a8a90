/*
 * Shows a login form that takes a user id and a PIN and passes them to the activity-scoped
 * LoginViewModel. The result comes back through userIdPinLoginResultLive to handleLoginResult. A
 * PSError or a null result shows a toast. Any other value counts as success: the fragment stores
 * the day of the year, leaves the screen and sets statusFlag. The two other labels only write
 * values into the shared view model. The binding is created in onCreateView, and onViewCreated
 * relies on it when it wires up focus, listeners and the observer.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import app.extensions.showToast
import app.settings.PreferenceKey
import app.ui.binding.DialogFormBinding
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.LoginViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserIdPinLoginFragment : BaseFragment(), View.OnClickListener {

    /**
     * sharedViewModel gives the instance scoped to the host activity, so values written here are
     * visible to other fragments of that activity.
     */
    private val viewModel: LoginViewModel by sharedViewModel()
    private lateinit var binding: DialogFormBinding
    companion object {
        @JvmStatic
        fun newInstance(): UserIdPinLoginFragment = UserIdPinLoginFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFormBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstInput.requestFocus()
        bindEditorActions()
        observeLoginResult()
        setUpNoop()
        setClickListeners()
    }

    private fun bindEditorActions() {
        binding.firstInput.setOnEditorActionListener { v, actionId, event -> onLoginIdEditorAction(v, actionId, event) }
        binding.secondInput.setOnEditorActionListener { v, actionId, event -> onLoginPwdEditorAction(v, actionId, event) }
    }

    /**
     * Both editor handlers ignore their arguments and return true, which consumes every keyboard
     * action: it keeps focus on the field and hides the keyboard but never submits the form.
     */
    private fun onLoginIdEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.firstInput.requestFocus()
        hideKeyboard(requireActivity(), binding.firstInput)
        return true
    }

    private fun onLoginPwdEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        binding.secondInput.requestFocus()
        hideKeyboard(requireActivity(), binding.secondInput)
        return true
    }

    @JvmName("loginViewModel") private fun getViewModel() = viewModel
    private fun setClickListeners() {
        binding.labelOne.setOnClickListener(this)
        binding.labelTwo.setOnClickListener(this)
        binding.labelThree.setOnClickListener(this)
    }
    private fun observeLoginResult() {
        // Observing with viewLifecycleOwner ties the subscription to this view, so it ends when
        // the view is destroyed.
        getViewModel().userIdPinLoginResultLive.observe(viewLifecycleOwner) {
            handleLoginResult(it)
        }
    }
    private fun handleLoginResult(it: Any?) {
        // A result that arrives while the view is started but not resumed is dropped without a
        // toast or navigation.
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (it != null) {
                if (it is PSError) {
                    hideLoader()
                    // Error code 8 has its own message, and every other error code falls back to
                    // the generic login failure text.
                    if(it.errorCode == 8) {
                        activity?.showToast(
                            resources.getString(R.string.login_error_code_8),
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        activity?.showToast(
                            resources.getString(R.string.login_failed),
                            Toast.LENGTH_SHORT
                        )
                    }
                } else {
                    // Remember the day of the year of this successful login
                    AppPreferences2.putValue(PreferenceKey.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    // The screen is popped first, and only then is statusFlag set to true.
                    requireActivity().onBackPressed()
                    getViewModel().statusFlag.value = true
                }
            } else {
                // A null result is treated as a failed login.
                hideLoader()
                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.login_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    private fun setUpNoop() {
    }

    override fun onClick(view: View?) {
        if (view == binding.labelThree) {
            getViewModel().progressState.value = true
        } else if (view == binding.labelTwo) {
            getViewModel().codeAndMessage.value = 7 to ""
        } else if (view == binding.labelOne) {
            // Trimming means that input made only of spaces counts as empty and fails the check
            // below.
            val userId = binding.firstInput.text?.trim().toString()
            val userPin = binding.secondInput.text?.trim().toString()


            // Both fields must be non-empty. The credentials are saved before the login request is
            // sent, so they stay stored even if the login later fails.
            if (userId.isNotEmpty() && userPin.isNotEmpty()) {
                AppPreferences2.putValue(PreferenceKey.LoginUserId, userId)
                AppPreferences2.putValue(PreferenceKey.LoginUserPin, userPin)
                dismissLoader()
                getViewModel().userIdPinLogin(userId, userPin)
            } else {
                Toast.makeText(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.enter_id_and_pin),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
