package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

// Sorts EPG entries by startTime, ascending.
class StartTimeComparator : Comparator<EPGModelDescription> {
    override fun compare(first: EPGModelDescription, second: EPGModelDescription): Int {
        // Ascending start order lets the info bar fill its slots in schedule order.
        return compareValues(first.startTime, second.startTime)
    }
}
