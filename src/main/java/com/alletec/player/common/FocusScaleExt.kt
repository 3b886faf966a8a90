package com.alletec.player.common

import android.view.View

// FocusScaleHelper's focus animations called on the view itself.
fun View.animateScaleX(scale: Float) = FocusScaleHelper.animateScaleX(this, scale)

fun View.animateScaleY(scale: Float) = FocusScaleHelper.animateScaleY(this, scale)
