/*
 * Save handler for a two-option time format dialog. The first option stores
 * AppConfig.bufferSeconds and the second AppConfig.cacheSeconds under the time format key; either
 * then emits the update event, shows a saved toast, marks settings changed and closes the dialog.
 * With neither checked it only asks for a selection and leaves the dialog open.
 */
package com.alletec.player.activities

import android.app.Dialog
import android.view.View
import app.extensions.showToast
import app.settings.PreferenceKey
import app.ui.binding.RadioOptionsBinding2
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2

class TimeFormatSaveClickListener(
    private val binding: RadioOptionsBinding2,
    private val dialog: Dialog,
    private val settingActivity: SettingsNewActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The second option saves cacheSeconds and closes at once. Like the first option, it
        // emits the update_time_format_setting event.
        if (binding.secondOption.isChecked) {
            dialog.dismiss()
            AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_FORMAT, AppConfig.cacheSeconds)
            settingActivity.settings.getUpdateSubject().onNext("update_time_format_setting")
            settingActivity.showToast(settingActivity.resources.getString(AppResources.StringRes.setting_saved))
            settingActivity.settings.setSettingsChanged(true)
            return
        }
        // Reached only when the second option is unchecked, so an unchecked first option here
        // means nothing is selected.
        if (!binding.firstOption.isChecked()) {
            settingActivity.showToast(settingActivity.resources.getString(AppResources.StringRes.select_an_option))
        } else {
            AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_FORMAT, AppConfig.bufferSeconds)
            settingActivity.settings.getUpdateSubject().onNext("update_time_format_setting")
            settingActivity.showToast(settingActivity.resources.getString(AppResources.StringRes.setting_saved))
            settingActivity.settings.setSettingsChanged(true)
            // This branch closes the dialog last, after the toast, while the second-option branch
            // closes it first.
            dialog.dismiss()
        }
    }
}
