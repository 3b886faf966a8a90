/*
 * Sorts programme descriptions by ascending start time; fillEpgGaps uses it before walking each
 * channel's guide.
 */
package com.alletec.player.activities.old

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

class StartTimeComparator : Comparator<EPGModelDescription> {
    override fun compare(first: EPGModelDescription, second: EPGModelDescription): Int {
        return first.startTime.compareTo(second.startTime)
    }
}
