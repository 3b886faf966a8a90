/*
 * Saves five player settings from a form dialog in one click, then closes the dialog.
 */
package com.alletec.player.activities

import android.app.Dialog
import android.view.View
import app.settings.PreferenceKey
import app.ui.binding.ListItemDetailBinding
import com.alletec.player.utils.AppPreferences2

class PlayerSettingsSaveClickListener(
    private val binding: ListItemDetailBinding,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val appPreferences2 = AppPreferences2
        // Field order matters: labelSubtitle goes to live TV, logo to movie, title to series,
        // epgTitle to EPG and info to catchup, each stored as the shown text without
        // mapSettingLabelToValue.
        appPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, binding.labelSubtitle.getText().toString())
        appPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_MOVIE, binding.logo.getText().toString())
        appPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES, binding.title.getText().toString())
        appPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_EPG, binding.epgTitle.getText().toString())
        appPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP, binding.info.getText().toString())
        dialog.dismiss()
    }
}
