package epgdata

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

/**
 * The channels and programmes the phone guide (epg_mobile.EPG) draws, one row per channel.
 */
class EpgDataModel(val channels: List<LiveChannelWithEpgModel>) {
    val channelCount: Int get() = channels.size

    fun getEvents(channelPosition: Int): List<EPGModelDescription> =
        channels[channelPosition].epgModelDescription ?: emptyList()
}
