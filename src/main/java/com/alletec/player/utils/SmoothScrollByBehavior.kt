package com.alletec.player.utils

import android.view.animation.Interpolator
import androidx.leanback.widget.BaseGridView

/**
 * How a grid animates smoothScrollBy: leanback 1.1's BaseGridView.SmoothScrollByBehavior, which
 * the leanback served here (1.0.0) lacks. Duration in ms (0 for the grid's default), and the
 * interpolator (null for the default).
 */
interface SmoothScrollByBehavior {
    fun configSmoothScrollByDuration(dx: Int, dy: Int): Int

    fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator?
}

/**
 * Leanback 1.0.0's grids have no hook for a smooth-scroll behavior: the grid keeps its own scroll
 * animation, and [behavior] is not read.
 */
fun BaseGridView.setSmoothScrollByBehavior(behavior: SmoothScrollByBehavior?) {
}
