package com.alletec.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A vertical icon-over-label button of the dashboard menus. */
class ImageTextButtonVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        isFocusable = true
    }
}
