/*
 * Passes its four arguments, in the same order, to loadEpgBlocks and returns that list unchanged;
 * because it is a suspend function, it must be called from a coroutine.
 */
package com.alletec.player.activities.old

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun EpgActivityX.filteredChannelList(
    channelList: List<LiveChannelWithEpgModel>,
    epgStart: Long,
    epgEnd: Long,
    blockDuration: Long
): List<LiveChannelWithEpgModel> = loadEpgBlocks(
    channelList,
    epgStart,
    epgEnd,
    blockDuration
)
