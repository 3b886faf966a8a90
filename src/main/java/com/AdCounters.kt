package com

/**
 * The ad counts the live screens share for the whole process: how many times an ad slot came up
 * (LiveTvActivity asks for an ad at the first and at every fifth one; EpgActivityX counts too).
 */
object AdCounters {
    @JvmField
    var ADS_PLAY_COUNTER: Int = 0
}
