package com.alletec.player.dialogs

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.ui.binding.SettingsBinding
import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

// PlaylistDialog names its layout's views by their roles; these are the same views under the
// names SettingsBinding gives them: the switch-playlist row, the DNS label and toggle, and the
// DNS section (the group of that label and toggle).
val SettingsBinding.linearSwitchPlaylist: LinearLayout get() = linearContainer
val SettingsBinding.txtViewDNS: TextView get() = labelText
val SettingsBinding.btnViewDNS: SwitchCompat get() = switchView
val SettingsBinding.visibleDNS: View get() = optionGroup

/** The playlist the app runs on. */
val AppPreferences.playlist: ConnectionInfoModel get() = activeConnection

/** The app settings the panel sent (multi_profile, ...). */
val AppPreferences.settings: ConfigModel get() = configModel
