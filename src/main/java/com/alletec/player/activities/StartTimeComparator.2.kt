package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/**
 * Orders programmes by start time, earliest first, via compareValues.
 */
class StartTimeComparator : Comparator<EPGModelDescription> {
    override fun compare(a: EPGModelDescription, b: EPGModelDescription): Int =
        compareValues(a?.startTime, b?.startTime)
}
