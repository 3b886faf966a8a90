package extensions

import android.view.View

/**
 * Sizes [view] to [ratio] of [container]'s height, e.g. 0.3f gives a row a third of the screen.
 * Both must be laid out, so callers post it.
 */
fun setHeightRatio(view: View, container: View, ratio: Float) {
    val params = view.layoutParams
    params.height = (container.height * ratio).toInt()
    view.layoutParams = params
}
