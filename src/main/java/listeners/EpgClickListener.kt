package listeners

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

/**
 * What the phone guide (epg_mobile.EPG) reports from touches: a programme or a channel tapped, a
 * programme selected, and a request to draw the guide again.
 */
interface EpgClickListener {
    fun onEventClicked(channelId: Int, epgNo: Int, description: EPGModelDescription?, liveChannel: LiveChannel?)

    fun onChannelClicked(channelId: Int, liveChannel: LiveChannel?)

    fun onEventSelected(channelId: Int, epgNo: Int, description: EPGModelDescription?, liveChannel: LiveChannel?)

    fun onRedrawRequested()
}
