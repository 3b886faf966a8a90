/*
 * Rebuilds each channel's guide so that the window from startMillis to endMillis has no uncovered
 * stretch. Programmes are sorted by start time and walked with a cursor that begins at
 * startMillis. Each gap before a programme, and the stretch after the last one up to endMillis, is
 * split into placeholder entries no longer than blockDurationMillis. The channel objects are
 * changed in place and then collected into a new list.
 */
package com.alletec.player.activities.old

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

// Pads each channel's guide with placeholder blocks wherever no programme covers the time range.
fun List<LiveChannelWithEpgModel>.fillEpgGaps(
    startMillis: Long,
    endMillis: Long,
    blockDurationMillis: Long
): MutableList<LiveChannelWithEpgModel> {
    val result = mutableListOf<LiveChannelWithEpgModel>()

    for (item in this) {
        // A null guide is handled the same way as an empty one.
        val originalList = item.epgModelDescription
            ?.sortedWith(StartTimeComparator())
            ?: emptyList()

        val updatedList = mutableListOf<EPGModelDescription>()
        var currentTime = startMillis

        // With no programmes the whole window is tiled; for example, start 0, end 25 and block 10
        // give 0–10, 10–20 and 20–25. blockDurationMillis must be above zero, or currentTime never
        // advances.
        if (originalList.isEmpty()) {
            while (currentTime < endMillis) {
                val nextTime = minOf(currentTime + blockDurationMillis, endMillis)
                updatedList.add(
                    EPGModelDescription().apply {
                        programmeTitle = "No TV Guide Available"
                        startTime = currentTime
                        endTime = nextTime
                        epgChannelId = item.liveChannel?.epgChannelId
                    }
                )
                currentTime = nextTime
            }
        } else {
            for (epg in originalList) {
                // A programme that starts at or before the cursor, including one before
                // startMillis, is kept as it is with no padding in front.
                if (currentTime < epg.startTime) {
                    var gapTime = currentTime
                    while (gapTime < epg.startTime) {
                        val nextTime = minOf(gapTime + blockDurationMillis, epg.startTime)
                        updatedList.add(
                            EPGModelDescription().apply {
                                programmeTitle = "No TV Guide Available"
                                startTime = gapTime
                                endTime = nextTime
                                epgChannelId = item.liveChannel?.epgChannelId
                            }
                        )
                        gapTime = nextTime
                    }
                }
                updatedList.add(epg)
                // maxOf stops the cursor from moving back when a shorter programme sits inside an
                // earlier one.
                currentTime = maxOf(currentTime, epg.endTime)
            }

            if (currentTime < endMillis) {
                while (currentTime < endMillis) {
                    val nextTime = minOf(currentTime + blockDurationMillis, endMillis)
                    updatedList.add(
                        EPGModelDescription().apply {
                            programmeTitle = "No TV Guide Available"
                            startTime = currentTime
                            endTime = nextTime
                            epgChannelId = item.liveChannel?.epgChannelId
                        }
                    )
                    currentTime = nextTime
                }
            }
        }

        // This list is empty only when the channel had no programmes and startMillis is not before
        // endMillis; such channels are left out of the result.
        if (updatedList.isNotEmpty()) {
            item.epgModelDescription = updatedList
            result.add(item)
        }
    }

    return result
}
