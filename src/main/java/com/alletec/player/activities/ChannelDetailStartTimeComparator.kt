/*
 * Orders programme descriptions by ascending start time; equal start times compare as 0, which
 * leaves their order to the sorting call.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

class ChannelDetailStartTimeComparator : Comparator<EPGModelDescription> {
    override fun compare(first: EPGModelDescription, second: EPGModelDescription): Int {
        return first.startTime.compareTo(second.startTime)
    }
}
