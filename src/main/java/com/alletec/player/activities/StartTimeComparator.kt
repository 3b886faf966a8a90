package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

class StartTimeComparator<T> : Comparator<T> {
    /**
     * Both items must be EPGModelDescription, else the cast throws; sorts by startTime ascending.
     */
    override fun compare(o: T, o1: T): Int {
        return compareValues(
            (o as EPGModelDescription).startTime,
            (o1 as EPGModelDescription).startTime
        )
    }

}
