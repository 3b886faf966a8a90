package com.alletec.player.activities.old

import analytics.Analytics
import com.dorvobex.purplesdk.sdknums.PSPlayerType
import com.dorvobex.purplesdk.sdknums.PSStatus
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSType

// What EpgActivityX reports to the SDK's analytics (PurpleSDK.countly), as events with a value.

/** How an ad went on a screen: where it was asked for, the ad provider and its status. */
fun Analytics.logAdStatus(from: String, provider: PSType, status: PSStatus) =
    recordEvent("AD_STATUS", "$from ${provider.name} ${status.name}")

/** Which player a stream type was played with, sent as the screen stops. */
fun Analytics.logPlayerType(streamType: PSStreamType, playerType: PSPlayerType) =
    recordEvent("PLAYER_TYPE", "${streamType.name} ${playerType.name}")
