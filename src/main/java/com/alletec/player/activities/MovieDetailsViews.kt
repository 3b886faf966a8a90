package com.alletec.player.activities

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PlayerLayoutBinding2
import com.google.android.material.imageview.ShapeableImageView

// MovieDetailsActivity names the views of its layout (PlayerLayoutBinding2) by their roles on a
// movie: the title (the layout's view of id text_title), the poster, the backdrop, the favourite
// icon, the play button (first button, focused first) and the trailer button (second button).
val PlayerLayoutBinding2.txtTitle: AppCompatTextView get() = programDescText
val PlayerLayoutBinding2.coverImage: ShapeableImageView get() = programLogo
val PlayerLayoutBinding2.iconImage: AppCompatImageView get() = backImage
val PlayerLayoutBinding2.closeButton: ImageView get() = favouriteImage
val PlayerLayoutBinding2.subtitleText: TextView get() = buttonOne
val PlayerLayoutBinding2.btnTrailer: TextView get() = buttonTwo

// The details of the movie on the same layout's remaining views: the logo title beside the text
// title, the cast and its caption, release year, genre, duration, plot, and the rating with its icon.
val PlayerLayoutBinding2.imgTitleThumb: AppCompatImageView get() = channelLogo
val PlayerLayoutBinding2.durationText: TextView get() = programNameText
val PlayerLayoutBinding2.timeText: TextView get() = txtDateTime
val PlayerLayoutBinding2.labelText: TextView get() = txtStartTime
val PlayerLayoutBinding2.valueText3: TextView get() = txtFinishTime
val PlayerLayoutBinding2.valueText2: TextView get() = progressEnd
val PlayerLayoutBinding2.valueText1: TextView get() = txtChannelNumber
val PlayerLayoutBinding2.txtRating: TextView get() = txtChannelName
val PlayerLayoutBinding2.imgRate: ImageView get() = lockImage
