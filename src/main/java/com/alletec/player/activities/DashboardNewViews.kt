package com.alletec.player.activities

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.HorizontalGridView
import app.ui.binding.GuidelineScreenBinding
import app.ui.binding.PlayerInfoBinding
import com.google.android.material.imageview.ShapeableImageView

// DashboardNewActivity names its layout's views by their roles; these are the same views under
// the names GuidelineScreenBinding gives them: the menu row and its root, the header (playlist,
// search and profile buttons), the live panel and the movie/series panel with their texts.
val GuidelineScreenBinding.vgDashboard: HorizontalGridView get() = episodeGrid
val GuidelineScreenBinding.clDashRoot: ConstraintLayout get() = rootView
val GuidelineScreenBinding.header: PlayerInfoBinding get() = controlBar
val PlayerInfoBinding.layoutHeader: ConstraintLayout get() = rootLayout
val PlayerInfoBinding.imgPlaylist: ImageView get() = iconImage
val PlayerInfoBinding.imgSearch: ImageView get() = logoImage
val PlayerInfoBinding.imgProfile: ImageView get() = posterImage
val GuidelineScreenBinding.layoutLive: ConstraintLayout get() = infoLayout
val GuidelineScreenBinding.layoutMovieSeries: ConstraintLayout get() = actionLayout
val GuidelineScreenBinding.imgBackdrop: AppCompatImageView get() = logoImage
val GuidelineScreenBinding.imgPoster: ShapeableImageView get() = coverImage
val GuidelineScreenBinding.txtChannelName: AppCompatTextView get() = titleText
val GuidelineScreenBinding.txtSubtitle: AppCompatTextView get() = subtitleText
val GuidelineScreenBinding.txtProgramTitle: AppCompatTextView get() = descriptionText
val GuidelineScreenBinding.txtMovieTitle: AppCompatTextView get() = yearText
val GuidelineScreenBinding.txtPlot: AppCompatTextView get() = genreText
val GuidelineScreenBinding.txtMovieInfo: AppCompatTextView get() = ratingText
