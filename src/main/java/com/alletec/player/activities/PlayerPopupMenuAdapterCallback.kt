/*
 * Handles clicks and focus in a popup list of player choices for one setting row. settingIndex 0
 * to 4 picks the preference key: live TV, movie, series, EPG or catchup. A click shows the chosen
 * label in textView, tells the activity, stores the label as mapped by mapSettingLabelToValue,
 * then closes the activity's popupWindow.
 */
package com.alletec.player.activities

import adapters.MenuAdapter
import app.settings.PreferenceKey
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils.AppPreferences2
import androidx.appcompat.widget.AppCompatTextView

class PlayerPopupMenuAdapterCallback(
    private val arrayList: kotlin.collections.ArrayList<String>,
    private val settingActivity: SettingsNewActivity,
    private val settingIndex: Int,
    private val textView: AppCompatTextView
) : MenuAdapter.MenuListener {
    override fun onMenuClick(holder: MenuAdapter.MenuViewHolder, position: Int) {
        // position must index arrayList, otherwise get throws IndexOutOfBoundsException.
        val str = this.arrayList.get(position)
        textView.setText(str)
        settingActivity.onPopupItemSelected()
        StringBuilder("onClick: popupMenu : ").append(position).append(" , ").append(str)
        // Example: settingIndex 2 with label str stores mapSettingLabelToValue(str) under the
        // series key; an index outside 0 to 4 stores nothing, yet the label is still shown and the
        // popup closed.
        when (settingIndex) {
            0 -> {
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, settingActivity.mapSettingLabelToValue(str))
            }

            1 -> {
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_MOVIE, settingActivity.mapSettingLabelToValue(str))
            }

            2 -> {
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_SERIES, settingActivity.mapSettingLabelToValue(str))
            }

            3 -> {
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_EPG, settingActivity.mapSettingLabelToValue(str))
            }

            4 -> {
                AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP, settingActivity.mapSettingLabelToValue(str))
            }

        }
        // Safe call: with no popup held the click still saves and simply closes nothing.
        settingActivity.popupWindow?.dismiss()
    }

    /**
     * A focused dismiss label is copied into the text view and closes the popup, and !! requires a
     * popup to be held. Focus on any other item leaves the popup open.
     */
    override fun onMenuSelected(position: Int) {
        val str = this.arrayList.get(position)
        if (str == settingActivity.getString(AppResources.StringRes.focus_dismiss_label) ||
                str == settingActivity.getString(AppResources.StringRes.focus_dismiss_label_alt) ||
                str == settingActivity.getString(AppResources.StringRes.focus_dismiss_label_extra)) {
            // Indexes 0 to 4 all set the same text; any other index skips the text yet still
            // dismisses below.
            if (this.settingIndex == 0) {
                textView.setText(str)
            } else if (this.settingIndex == 1) {
                textView.setText(str)
            } else if (this.settingIndex == 2) {
                textView.setText(str)
            } else if (this.settingIndex == 3) {
                textView.setText(str)
            } else if (this.settingIndex == 4) {
                textView.setText(str)
            }
            settingActivity.popupWindow!!.dismiss()
        }
    }

}
