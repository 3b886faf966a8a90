package com.alletec.player.activities

import android.os.Bundle
import android.view.View
import app.extensions.showToast
import app.ui.binding.SettingsFormBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.dialogs.ProfileImageChooserDialog
import com.alletec.player.dialogs.ProfilePinDialog
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for creating a new profile or editing an existing one for a connection. onCreate reads
 * the extras, fills the form, wires the listeners and observes three view-model results. The save
 * button sends either an add or an edit request, and the matching observer closes the screen with
 * RESULT_OK.
 */
class AddProfileActivity : BaseActivity() {

    /**
     * Parsed from the "playlist_model" JSON extra. Its playlistId is sent when adding, and its uid
     * is used to pick the edited profile out of the reloaded list.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    private var isEdit = false
    /**
     * When true, a finished edit closes the screen at once instead of reloading and activating the
     * profile.
     */
    private var isEditFromSettings = false
    private var profileModel: UserProfileModel? = null
    private val viewModel: ProfileViewModel by viewModel()
    /**
     * Holds the last PIN accepted in the dialog, where empty means no PIN. It is sent only while
     * the checkbox is checked.
     */
    private var pin: String = ""
    private var profileImageUrl: String? = null
    private lateinit var binding: SettingsFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsFormBinding.inflate(layoutInflater)
        attachContentView(binding.root)

        // Must run before populateViews, which reads isEdit and profileModel set here.
        readIntentData()
        populateViews()
        setupListeners()
        observeViewModel()

        binding.inputField.requestFocus()
    }

    private fun readIntentData() {
        cancelLoader()
        // If the JSON extra is absent, getStringExtra gives null and Gson returns null, so
        // connectionInfo stays null.
        intent?.let { it ->
            connectionInfo = Gson().fromJson(
                it.getStringExtra("playlist_model"),
                ConnectionInfoModel::class.java
            )
            isEdit = it.getBooleanExtra("isEdit", false)
            isEditFromSettings = it.getBooleanExtra("isEditFromSetting", false)
            cancelLoader()
            if (intent.hasExtra("profile_model")) {
                profileModel = Gson().fromJson(
                    it.getStringExtra("profile_model"),
                    UserProfileModel::class.java
                )
                // Preloads the existing PIN, so saving an edit without touching the checkbox keeps
                // it.
                pin = profileModel?.pin ?: ""
            }
        }
    }

    private fun populateViews() {
        if (isEdit) {
            binding.secondaryText.text = getString(R.string.edit)
            Glide.with(this)
                .load(profileModel?.profileImage)
                .placeholder(R.drawable.logo_place_holder)
                .error(R.drawable.logo_place_holder)
                .into(binding.avatarImage)
            binding.subtitleText.text = getString(R.string.save_changes)
            binding.inputField.setText(profileModel?.profileName)
            profileImageUrl = profileModel?.profileImage


            // The checkbox mirrors whether the stored profile has a PIN: unchecked with no icon,
            // or checked with the green tick.
            if (profileModel?.pin.isNullOrEmpty()) {
                binding.enabledCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                // Set before setupListeners attaches the change listener, so it does not open the
                // PIN dialog.
                binding.enabledCheckBox.isChecked = true
                binding.enabledCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_right_green_tick, 0
                )
            }
        } else {
            binding.secondaryText.text = getString(R.string.add)
        }
    }

    private fun setupListeners() {
        binding.leftContainer.setOnClickListener { onImageClick(it) }
        binding.titleText.setOnClickListener { onClearClick(it) }
        binding.subtitleText.setOnClickListener { onSaveClick(it) }
        // Checking opens a PIN dialog that asks for the PIN twice. Unchecking drops the PIN and
        // the tick.
        binding.enabledCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                ProfilePinDialog.Builder().withTitle(getString(R.string.set_pin))
                    .withRequireRepeat(true)
                    .withCancelText(getString(R.string.cancel))
                    .withConfirmText(getString(R.string.ok))
                    .withOnPinEntered {
                        pin = it
                        binding.enabledCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_right_green_tick,
                            0
                        )
                    }
                    .withOnPrimaryClick {
                        // If the primary button is pressed while no PIN has been accepted, the
                        // checkbox is reverted. That change fires this listener again with false,
                        // which clears pin and the icon.
                        if (pin.isEmpty()) {
                            binding.enabledCheckBox.isChecked = false
                            binding.enabledCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, 0
                            )
                        }
                    }
                    .build(this) {
                        // Callback given to build. It re-syncs the checkbox with whether a PIN
                        // exists. Setting it to true while it is already checked fires no change
                        // event.
                        if (pin.isEmpty()) {
                            binding.enabledCheckBox.isChecked = false
                            binding.enabledCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, 0, 0
                            )
                        } else {
                            binding.enabledCheckBox.isChecked = true
                            binding.enabledCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_right_green_tick, 0
                            )
                        }
                    }
            } else {
                pin = ""
                binding.enabledCheckBox.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }
        }
    }

    private fun observeViewModel() {
        // Receives the list requested after a non-settings edit. An error still ends the screen
        // with RESULT_OK.
        viewModel.profilesLiveData.observe(this) {
            when (it) {
                is PSCloudError -> {
                    hideLoader()
                    setResult(RESULT_OK)
                    finish()
                }

                is List<*> -> {
                    hideLoader()
                    val list = it.filterIsInstance<UserProfileModel>()
                    // Keeps only the entry that matches the current connection and the edited
                    // profile. For example, with connectionInfo.uid 5 and an edited profile with
                    // profileId 12 on connection 5, only the item with profileId 12 and
                    // connectionId 5 passes.
                    val filteredList = list.filter { item ->
                        item.connectionId == connectionInfo?.uid &&
                            item.profileId == profileModel?.profileId &&
                            item.connectionId == profileModel?.connectionId
                    }
                    val model = filteredList.first()
                    // Makes the freshly edited profile the active one before returning.
                    PurpleSDK.setActivateProfile(model)
                    hideLoader()
                    setResult(RESULT_OK)
                    finish()
                }

                // A null value is ignored and leaves the loader as it is.
                null -> {}

                else -> hideLoader()
            }
        }

        viewModel.addProfileLiveData.observe(this) {
            when (it) {
                is PSCloudError -> {
                    hideLoader()
                    // Error code 31 gets its own PIN-related message, and any other code gets the
                    // generic one.
                    if (it.errorCode == 31) {
                        showToast(getString(R.string.verify_pin), 0)
                    } else {
                        showToast(resources.getString(R.string.something_went_wrong), 0)
                    }
                }

                null -> {}

                else -> {
                    hideLoader()
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }

        viewModel.editProfileLiveData.observe(this) {
            // Runs for every emission, null included, before the null check.
            cancelLoader()
            if (it != null) {
                if (isEditFromSettings) {
                    hideLoader()
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // The reload result arrives in the profilesLiveData observer above, which
                    // activates the profile and finishes.
                    viewModel.getAllProfiles()
                }
            }
        }
    }

    private fun onImageClick(view: View) {
        // A chosen image is both previewed and remembered, so the next save sends it.
        ProfileImageChooserDialog(
            profileImageSelected = { name ->
                Glide.with(this)
                    .load(name)
                    .placeholder(R.drawable.logo_place_holder)
                    .error(R.drawable.logo_place_holder)
                    .into(binding.avatarImage)
                profileImageUrl = name
            },
            dialogCancel = {}
        ).show(supportFragmentManager, "ProfileImageChooserDialog")
    }

    private fun onClearClick(view: View) {
        binding.inputField.text?.clear()
    }

    private fun onSaveClick(view: View) {
        // Whitespace-only names are rejected, since "  " trims to an empty string.
        if (binding.inputField.text.toString().trim().isEmpty()) {
            showToast(getString(R.string.please_enter_profile_name))
        } else {
            // The loader stays up until one of the observers hides it.
            showLoader()
            if (isEdit) {
                // An empty PIN is sent when the checkbox is unchecked, and a missing image becomes
                // "".
                viewModel.editProfile(
                    profileModel!!,
                    binding.inputField.text.toString().trim(),
                    if (binding.enabledCheckBox.isChecked) pin else "",
                    profileImageUrl ?: "",
                    ""
                )
            } else {
                // Unlike the edit path, a null image URL and a null playlistId are passed on
                // unchanged.
                viewModel.addProfile(
                    binding.inputField.text.toString().trim(),
                    connectionInfo?.playlistId,
                    if (binding.enabledCheckBox.isChecked) pin else "",
                    profileImageUrl,
                    null,
                    null
                )
            }
        }
    }
}
