/*
 * Refreshes the dashboard logo for a live channel by building its stream URL in the chosen live
 * format (default ts), loading a bitmap from that URL into the activity, and showing it when the
 * selected item's requestType is 1.
 */
package com.alletec.player.activities

import app.settings.PreferenceKey
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.alletec.player.utils.AppPreferences2

// Extracted from setLiveChannelUI(channelModel)
class ChannelUiUpdateTask(
    private val channelModel: LiveChannel,
    private val activity: DashboardNewActivity
) {
    suspend fun run() {
        val extension = AppPreferences2.instance.getString(PreferenceKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
        val url = PurpleSDK.getLiveTvUrl(channelModel.streamId, extension)

        // With no URL, the previous thumbBitmap is kept and may still be shown below.
        if (url != null) {
            activity.thumbBitmap = activity.loadBitmap(url)
        }

        if (activity.getSelectedItem()?.requestType == 1) {

            activity. getBinding().logoImage.setImageBitmap(activity.thumbBitmap)
            activity. TAG
            "setLiveChannelUI: thumb is null = ${activity.thumbBitmap == null}"
        }
    }
}
