package com.alletec.player.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.ControlsLayoutBinding
import app.ui.binding.FragmentPlayerBinding
import app.ui.binding.PlayerInfoBinding
import app.ui.binding.ShimmerContentBinding
import com.airbnb.lottie.LottieAnimationView
import com.alletec.player.customviews.SkyRoundCornerLayout
import com.alletec.player.customviews.SvgRatingBar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView

// ShowDetailActivity names the views of its layout (FragmentPlayerBinding) by their roles on the
// movie/series detail screen: the channel list (the layout's vertical grid), the season and
// episode rows (its two horizontal grids), the search field, the detail pane and its texts, the
// category switcher, the watch/trailer/favourite buttons, and the included header, toolbar and
// shimmer placeholder.
val FragmentPlayerBinding.vgvChannelList: VerticalGridView get() = gridVertical
val FragmentPlayerBinding.hgvSeasons: HorizontalGridView get() = gridHorizontalFirst
val FragmentPlayerBinding.hgvEpisodes: HorizontalGridView get() = gridHorizontalSecond
val FragmentPlayerBinding.edtSearch: EditText get() = searchInput
val FragmentPlayerBinding.btnClearSearch: ImageView get() = imageLogo
val FragmentPlayerBinding.layoutContent: SkyRoundCornerLayout get() = roundCornerLayout
val FragmentPlayerBinding.layoutTop: LinearLayout get() = layoutLeft
val FragmentPlayerBinding.bgHeader: View get() = viewOverlay
val FragmentPlayerBinding.layoutDetails: Group get() = groupContent
val FragmentPlayerBinding.imgBackdrop: ImageView get() = imageView
val FragmentPlayerBinding.imgPoster: ImageView get() = imagePoster
val FragmentPlayerBinding.imgFavoriteMovie: ImageView get() = imageIconOne
val FragmentPlayerBinding.imgFavoriteSeries: ImageView get() = imageIconTwo
val FragmentPlayerBinding.btnPrevCategory: ImageView get() = imageIconThree
val FragmentPlayerBinding.btnNextCategory: ImageView get() = imageIconFour
val FragmentPlayerBinding.btnWatchNowSD: ImageView get() = imageBadge
val FragmentPlayerBinding.btnWatchTrailerSD: TextView get() = textDirector
val FragmentPlayerBinding.txtTitle: TextView get() = textTitle
val FragmentPlayerBinding.txtCategoryType: TextView get() = textSubtitle
val FragmentPlayerBinding.txtPlot: TextView get() = textSummary
val FragmentPlayerBinding.txtRating: TextView get() = textRating
val FragmentPlayerBinding.ratingBarDetails: SvgRatingBar get() = ratingBar
val FragmentPlayerBinding.txtReleaseDate: TextView get() = textYear
val FragmentPlayerBinding.txtGenre: TextView get() = textGenre
val FragmentPlayerBinding.txtDuration: TextView get() = textDuration
val FragmentPlayerBinding.txtNoDataforChannelVgv: TextView get() = textStatus
val FragmentPlayerBinding.txtNoDataforSeriesEpisodes: TextView get() = textCast
val FragmentPlayerBinding.progressLoad: ProgressBar get() = progressLoading
val FragmentPlayerBinding.progressLoadSeriesEpisode: LottieAnimationView get() = animationLottie

// The included layouts: the header (app name, date, time, playlist and expiry texts), the
// toolbar with its menu button, and the shimmer shown while details load.
val FragmentPlayerBinding.layoutHeader: ControlsLayoutBinding get() = includeSecond
val ControlsLayoutBinding.txtAppName: TextView get() = titleText
val ControlsLayoutBinding.txtDate: TextView get() = firstLabel
val ControlsLayoutBinding.txtTime: TextView get() = secondLabel
val ControlsLayoutBinding.txtPlaylistName: TextView get() = thirdLabel
val ControlsLayoutBinding.txtExpiryDate: TextView get() = fourthLabel
val FragmentPlayerBinding.layoutToolbar: PlayerInfoBinding get() = includeFirst
val PlayerInfoBinding.btnMenu: ShapeableImageView get() = thumbnailImage
val FragmentPlayerBinding.layoutShimmer: ShimmerContentBinding get() = includeThird
val ShimmerContentBinding.shimmerView: ShimmerFrameLayout get() = shimmerLayout
val ShimmerContentBinding.groupShimmerView: Group get() = firstGroup
