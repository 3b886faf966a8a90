package com.alletec.player.activities

import kotlinx.coroutines.delay

// Delayed step of LiveTvActivity.initObserver: waits two seconds before applying the index.
suspend fun delayedIndexUpdate(liveTvActivity: LiveTvActivity, index: Int) {
    // The delay is cancellable, so if the calling scope is cancelled during the two seconds the
    // index is never applied.
    delay(2000L)
    liveTvActivity.updateChannelListIndex(index)
}
