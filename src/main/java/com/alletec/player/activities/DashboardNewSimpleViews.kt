package com.alletec.player.activities

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.media3.ui.BluePlayerView
import app.ui.binding.PlayerControlsBinding2
import com.alletec.player.views.ImageTextButtonVertical

// DashboardNewSimpleActivity names the views of player_controls_2 (PlayerControlsBinding2) by
// their roles. The four tiles are frame2 live, frame3 movies, frame4 series and frame1 catch-up;
// each tile has three images (icon, poster, shadow): icon1-3 catch-up, icon4-6 live, icon7-9
// movies, icon10-12 series. The bottom button row is linearContainer.
val PlayerControlsBinding2.bluePlayerView: BluePlayerView get() = playerView
val PlayerControlsBinding2.imgPosterCatchup: ImageView get() = icon2
val PlayerControlsBinding2.imgShadowCatchup: ImageView get() = icon3
val PlayerControlsBinding2.imgPosterLiveTv: ImageView get() = icon5
val PlayerControlsBinding2.imgShadowLiveTv: ImageView get() = icon6
val PlayerControlsBinding2.imgPosterMovie: ImageView get() = icon8
val PlayerControlsBinding2.imgShadowMovie: ImageView get() = icon9
val PlayerControlsBinding2.imgPosterSeries: ImageView get() = icon11
val PlayerControlsBinding2.imgShadowSeries: ImageView get() = icon12
val PlayerControlsBinding2.layoutBottom: LinearLayout get() = linearContainer

/** The label of an icon-over-label button: its first TextView child, if it has one. */
val ImageTextButtonVertical.textView: TextView?
    get() = children.filterIsInstance<TextView>().firstOrNull()

/** Puts [spaceBetween] dp before every child of the row but the first. */
fun LinearLayout.setMargins(spaceBetween: Float) {
    val spacePx = (spaceBetween * resources.displayMetrics.density).toInt()
    children.drop(1).forEach { (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = spacePx }
}
