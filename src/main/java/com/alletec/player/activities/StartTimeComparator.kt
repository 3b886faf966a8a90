package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/**
 * Orders programmes by start time, earliest first, via compareValues; ascending start order lets
 * the info bar fill its slots in schedule order.
 */
class StartTimeComparator : Comparator<EPGModelDescription> {
    override fun compare(first: EPGModelDescription, second: EPGModelDescription): Int {
        return compareValues(first.startTime, second.startTime)
    }
}
