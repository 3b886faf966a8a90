/*
 * Checks a parental-control PIN typed into a reused login-form layout and reports the outcome by
 * writing to the activity-scoped AccountViewModel. onViewCreated reads the active profile from
 * PurpleSDK, relabels the two text buttons and attaches listeners. The PIN is checked either when
 * OK is pressed or as soon as four characters are typed. A match against the active profile's
 * parentalPin, or against the stored KEY_PARENTAL_CONTROL_PWD preference when no profile is
 * active, sets channelCount to 4, while Cancel sets loading to true for whatever observes the
 * shared view model.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.settings.PreferenceKey
import app.ui.binding.LoginFormBinding
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils_base.BaseFragment
import com.alletec.player.viewmodels.AccountViewModel
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ParentalControlPasswordFragment : BaseFragment(), View.OnClickListener {
    /**
     * Scoped to the activity, so values written here are seen by the activity and any other
     * fragment that uses the same AccountViewModel instance.
     */
    private val viewModel: AccountViewModel by sharedViewModel(owner = { requireActivity() })
    private lateinit var binding: LoginFormBinding
    /**
     * Set once in onViewCreated; null means no profile is active, which makes onClick compare
     * against the stored preference instead.
     */
    private var profile: UserProfileModel? = null

    companion object {
        @JvmStatic
        fun newInstance(): ParentalControlPasswordFragment {
            return ParentalControlPasswordFragment()
        }
    }

    /* *
    *
    * Fragment Specific Functions
    *
    * */
    fun focusPinField() {
        // Public so a caller can move focus back to the PIN field; binding must already be set by
        // onCreateView, or this throws UninitializedPropertyAccessException.
        binding.inputField.requestFocus()
    }

    private fun setClickListeners() {
        binding.subtitleText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }


    /**
     * Cancel (titleText) raises loading, and OK (subtitleText) validates the input. With a
     * profile, the input is compared straight against parentalPin. Without one, it must first be
     * exactly four digits before the stored preference is compared: "123" or "12a4" shows
     * pin_must_be_four_digits.
     */
    override fun onClick(v: View?) {
        if (v == binding.titleText) {
            viewModel.loading.value = true
        } else if (v == binding.subtitleText) {
            // Surrounding spaces are trimmed before every check, so " 1234 " matches a PIN of
            // 1234.
            val sequence = binding.inputField.text?.trim().toString()
            // Copied to a local so the smart cast to non-null holds, because profile is a mutable
            // property.
            val p = profile
            if (p != null) {
                when {
                    sequence.isEmpty() -> {
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.enter_pin),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    sequence != p.parentalPin -> {
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.incorrect_pin),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else -> {
                        // Writing 4 to channelCount is how a correct PIN is reported; the
                        // four-character auto-check in onTextChanged writes the same value.
                        viewModel.channelCount.value = 4
                    }
                }

            } else {
                when {
                    sequence.isEmpty() -> {
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.enter_pin),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    // The anchored pattern accepts exactly four ASCII digits, so "0123" passes and
                    // "12345" fails.
                    !sequence.matches(Regex("^[0-9]{4}$"))->{
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.pin_must_be_four_digits),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    sequence != AppPreferences2.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD) -> {
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.incorrect_pin),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else -> {
                        viewModel.channelCount.value = 4
                    }
                }
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = LoginFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here for onClick; onTextChanged instead reads PurpleSDK.activateProfile again
        // on each change.
        profile = PurpleSDK.activateProfile
        // The layout is shared with the login code form, so this page's words are set here.
        binding.inputLayout.hint = getString(R.string.enter_pin)
        binding.subtitleText.setText(R.string.ok)
        binding.titleText.setText(R.string.cancel)
        binding.inputField.requestFocus()
        setClickListeners()
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Fires when the raw, untrimmed text reaches four characters, with no
                    // digit-only test. Typing "1234" against a PIN of 1234 reports success at
                    // once. A mismatch hides the keyboard and moves focus to OK, where the full
                    // onClick checks run.
                    if (s.length == 4) {
                        settings.hideKeyboard(requireActivity(), binding.inputField)
                        // Compare against the currently active profile's PIN, or the stored PIN if no profile is active
                        val pin = if (PurpleSDK.activateProfile != null) {
                            // An active profile with no parentalPin is compared against the empty
                            // string, which a four-character input never equals.
                            PurpleSDK.activateProfile?.parentalPin ?: ""
                        } else {
                            AppPreferences2.getString(PreferenceKey.KEY_PARENTAL_CONTROL_PWD)
                        }
                        if (pin == s.toString()) {
                            viewModel.channelCount.value = 4
                        } else {
                            binding.subtitleText.requestFocus()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The empty listener makes the root clickable, so taps on the background are consumed
        // here.
        binding.root.setOnClickListener {
        }
    }

}
