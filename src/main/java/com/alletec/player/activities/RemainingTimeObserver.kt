/*
 * Handles each RxJava tick by working out the time left, refreshing the remaining-time label and
 * the progress bar on the activity's screen, and telling the activity once that time is gone.
 */
package com.alletec.player.activities

import io.reactivex.rxjava3.functions.Consumer
import android.view.View
import app.extensions.formatDuration
import app.extensions.orEmpty
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

class RemainingTimeObserver(
    private val endTime: Long,
    private val activity: ShowChannelDetailActivity
) : Consumer<Long> {
    override fun accept(tick: Long) {
        // Subtracts one minute more than the tick count. Tick 0 removes 60000 ms and tick 1
        // removes 120000 ms, so endTime 600000 at tick 3 leaves 360000.
        val remaining = endTime - (if (tick == 0L) 1L else (tick + 1)) * 60 * 1000

        val label = "~ ${formatDuration(remaining)}"
        if (activity.binding.groupRemainingProgramme.visibility == View.VISIBLE) {
            activity.binding.labelThirtySix.text = label.orEmpty()
        }

        // Progress is the milliseconds elapsed since the current programme began, cut to Int; the
        // bar is untouched when no programme is set.
        ShowChannelDetailActivity.currentProgramme?.let { current: EPGModelDescription ->
            activity.binding.seekBarTwo.progress = (System.currentTimeMillis() - current.startTime).toInt()
        }
        // This fires on every later tick as well, since remaining only keeps falling.
        if (remaining < 0L) {
            activity.onProgrammeEnded()
        }
    }
}
