package com.alletec.player.activities

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.leanback.widget.HorizontalGridView
import app.ui.binding.PlayerControlsBinding
import com.alletec.player.utils.Logger

// SeriesDetailsNewActivity names the views of its layout (PlayerControlsBinding) by their roles
// on a series: the season and episode rows, the scrolling details, the title (text or logo), the
// plot, the cast with its label, the block under them and the trailer button.
val PlayerControlsBinding.hgSeasons: HorizontalGridView get() = rowList
val PlayerControlsBinding.hgEpisodes: HorizontalGridView get() = rowGrid
val PlayerControlsBinding.scroll: ScrollView get() = scroller
val PlayerControlsBinding.txtTitle: AppCompatTextView get() = titleText
val PlayerControlsBinding.imgTitleThumb: AppCompatImageView get() = logo
val PlayerControlsBinding.txtDescription: android.widget.TextView get() = summaryText
val PlayerControlsBinding.txtCast: AppCompatTextView get() = infoText
val PlayerControlsBinding.txtCastTag: AppCompatTextView get() = subtitleText
val PlayerControlsBinding.layout2: LinearLayoutCompat get() = infoBar
val PlayerControlsBinding.btnTrailer: LinearLayout get() = bottomBar

// The screen logs under its own tag: TAG.logDebug(message).
fun String.logDebug(message: String) = Logger.logDebug(this, message)
