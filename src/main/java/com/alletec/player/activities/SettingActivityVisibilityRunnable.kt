package com.alletec.player.activities

// Updates the current fragment and shows the settings menu only while no fragment is shown.
class SettingActivityVisibilityRunnable(
    private val settingActivity: SettingsNewActivity
) : Runnable {
    override fun run() {
        if (!settingActivity.supportFragmentManager.fragments.isEmpty()) {
            val fragments = settingActivity.supportFragmentManager.fragments
            settingActivity.currentFragment = fragments.last()
        }
        val binding = settingActivity.binding
        // 8 is View.GONE and 0 is View.VISIBLE, so the menu hides whenever any fragment is
        // attached.
        binding.vgSettings.visibility = if (!settingActivity.supportFragmentManager.fragments.isEmpty()) 8 else 0
    }
}
