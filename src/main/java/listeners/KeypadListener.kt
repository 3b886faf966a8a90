package listeners

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/**
 * What the phone guide (epg_mobile.EPG) reports from keys: a programme long-pressed, focused or
 * selected, with its channel row and its index in that row.
 */
interface KeypadListener {
    fun onKeyLongClicked(description: EPGModelDescription?, channelId: Int, epgNumbers: Int)

    fun onKeyFocused(description: EPGModelDescription?, channelId: Int, epgNumbers: Int)

    fun onKeySelected(description: EPGModelDescription?, channelId: Int, epgNumbers: Int)
}
