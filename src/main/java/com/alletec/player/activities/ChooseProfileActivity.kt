package com.alletec.player.activities

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ProfileAdapter
import app.extensions.showToast
import app.extensions.startAddProfileForResult
import app.extensions.startHomeByLayoutSetting
import app.extensions.startUserPlaylist
import com.google.gson.Gson
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.dialogs.ProfilePinDialog
import com.alletec.player.utils_base.BaseActivity
import com.alletec.player.viewmodels.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The profiles of the playlist passed as "playlist_model" (startChooseProfile), from
 * ProfileViewModel, with an "add profile" entry (uid -1) last. A profile with a pin asks for it
 * first; the chosen one becomes the SDK's active profile, then the playlists open when
 * "show_playlist_screen" is set, else home.
 */
class ChooseProfileActivity : BaseActivity() {
    private val viewModel: ProfileViewModel by viewModel()
    private lateinit var profileAdapter: ProfileAdapter
    private var playlist: ConnectionInfoModel? = null

    // AddProfileActivity answers RESULT_OK once a profile was added: the list is read again.
    private val addProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> if (result.resultCode == RESULT_OK) viewModel.getAllProfiles() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachContentView(layoutInflater.inflate(R.layout.choose_profile, null))
        playlist = Gson().fromJson(intent.getStringExtra("playlist_model"), ConnectionInfoModel::class.java)
        profileAdapter = ProfileAdapter(ArrayList(), { _, profile, _, _ ->
            if (profile.uid.toInt() == -1) startAddProfileForResult(playlist, addProfileLauncher)
            else if (profile.pin.isNullOrEmpty()) onProfileChosen(profile)
            else ProfilePinDialog.Builder().withTitle(getString(R.string.enter_pin))
                .withOnPinEntered { pin ->
                    if (pin == profile.pin) onProfileChosen(profile) else showToast(getString(R.string.incorrect_pin))
                }.build(this)
        }, { _, _, _, _ -> })
        findViewById<RecyclerView>(R.id.rv_profiles)?.run {
            layoutManager = LinearLayoutManager(this@ChooseProfileActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = profileAdapter
        }
        viewModel.profilesLiveData.observe(this) { result ->
            if (result is List<*>) {
                profileAdapter.setProfiles((result.filterIsInstance<UserProfileModel>() + UserProfileModel(uid = -1)).toMutableList())
            } else if (result is PSCloudError) {
                showToast(result.errorMsg ?: getString(R.string.error_message))
            }
        }
        viewModel.getAllProfiles()
    }

    private fun onProfileChosen(profile: UserProfileModel) {
        // The SDK writes the row back as given, so it carries the mark too: in whichever order the
        // two writes land, its row is the active one, which Settings' profile section reads.
        PurpleSDK.setActivateProfile(profile.apply { activateProfile = 1 })
        PurpleSDK.db.userProfile().setActivateProfile(profile.uid) {}
        if (intent.getBooleanExtra("show_playlist_screen", false)) startUserPlaylist(false)
        else startHomeByLayoutSetting(true)
        finish()
    }
}
