package com.alletec.player.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The round progress of the loading overlays. */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs)
