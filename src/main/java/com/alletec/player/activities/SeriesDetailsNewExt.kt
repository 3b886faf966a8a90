package com.alletec.player.activities

import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel

// What the series screens hand the player besides the picked item (getCurrentBaseModel) and the
// episode's index: the series' details and the whole episode list the index points into.

private var currentMediaInfo: MediaInfoModel? = null
private var currentEpisodes: ArrayList<Episodes> = ArrayList()

fun AppPreferences.setCurrentMediaInfo(mediaInfo: MediaInfoModel?) {
    currentMediaInfo = mediaInfo
}

fun AppPreferences.setCurrentEpisodes(episodes: ArrayList<Episodes>) {
    currentEpisodes = episodes
}
