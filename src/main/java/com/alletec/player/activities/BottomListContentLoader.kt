/*
 * Asks the dashboard activity to add a row fragment for the stream type from AppConfig.
 */
package com.alletec.player.activities

import com.alletec.player.utils.AppConfig

class BottomListContentLoader(private val activity: DashboardActivity) {

    operator fun invoke() {
        activity.addRowFragment(AppConfig.instance.getStreamType())
    }
}
