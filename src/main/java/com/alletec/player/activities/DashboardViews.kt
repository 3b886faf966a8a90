package com.alletec.player.activities

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.leanback.widget.HorizontalGridView
import androidx.media3.ui.BluePlayerView
import app.ui.binding.ItemDetailBinding
import app.ui.binding.MovieInfoBinding
import app.ui.binding.PlayerScreenBinding2
import app.ui.binding.ShimmerContentBinding
import com.facebook.shimmer.ShimmerFrameLayout

// DashboardActivity names the views of its layout (PlayerScreenBinding2, player_screen) by their
// roles on the home screen: the four section panels (live in the centre, catch-up on the left,
// movies and series beside them), their icons and labels, the row of recent items with its title
// and no-data text, the background image and the ad player.
val PlayerScreenBinding2.bluePlayerView: BluePlayerView get() = bluePlayer
val PlayerScreenBinding2.hgvRecentChannel: HorizontalGridView get() = channelGrid
val PlayerScreenBinding2.imgBackground: ImageView get() = posterImage
val PlayerScreenBinding2.layoutMovie: LinearLayout get() = rightPanel
val PlayerScreenBinding2.layoutSeries: LinearLayout get() = bottomPanel
val PlayerScreenBinding2.bottomView: View get() = overlayView
val PlayerScreenBinding2.imgLiveTv: ImageView get() = logoImage
val PlayerScreenBinding2.imgMovies: ImageView get() = thumbImage
val PlayerScreenBinding2.imgSeries: ImageView get() = nextImage
val PlayerScreenBinding2.imgCatchUp: ImageView get() = backImage
val PlayerScreenBinding2.btnLiveTv: TextView get() = titleText
val PlayerScreenBinding2.btnMovie: TextView get() = subtitleText
val PlayerScreenBinding2.btnSeries: TextView get() = timeText
val PlayerScreenBinding2.btnCatchUp: TextView get() = durationText
val PlayerScreenBinding2.txtRowTitle: TextView get() = headerText
val PlayerScreenBinding2.txtDashNoData: TextView get() = footerText

// The top bar (movie_info) shows the focused live channel: number, name, logo, the programme now
// and next, and the two buttons; the loader is its shimmer row.
val MovieInfoBinding.txtChannelNo: TextView get() = titleText
val MovieInfoBinding.txtChannelName: TextView get() = subtitleText
val MovieInfoBinding.txtNowTitle: TextView get() = yearText
val MovieInfoBinding.txtNowDesc: TextView get() = genreText
val MovieInfoBinding.txtNextTitle: TextView get() = castText
val MovieInfoBinding.txtNextDesc: TextView get() = directorText
val MovieInfoBinding.btnTop: TextView get() = runtimeText
val MovieInfoBinding.btnBottom: TextView get() = ratingText
val MovieInfoBinding.logo: ImageView get() = coverImage
val MovieInfoBinding.loader: ShimmerContentBinding get() = includedBar
val MovieInfoBinding.groupChannelDesc: Group get() = hiddenGroup
val MovieInfoBinding.content: ConstraintLayout get() = infoLayout

// The side bar (item_detail) shows the focused movie or series: title, plot, year, genre and
// duration.
val ItemDetailBinding.txtTitle: TextView get() = titleText
val ItemDetailBinding.txtDescriptionTv: TextView get() = subtitleText
val ItemDetailBinding.txtReleaseYearTv: TextView get() = labelOne
val ItemDetailBinding.txtTypeTv: TextView get() = labelTwo
val ItemDetailBinding.txtDurationTv: TextView get() = labelThree
val ItemDetailBinding.loader: ShimmerContentBinding get() = subtitleRow
val ItemDetailBinding.groupMovieDesc: Group get() = groupContainer
val ItemDetailBinding.content: ConstraintLayout get() = contentLayout

val ShimmerContentBinding.shimmer: ShimmerFrameLayout get() = shimmerLayout

/** Hides the view (GONE) after [delayMs], on the view's own message queue. */
fun View.hideDelayed(delayMs: Long) {
    postDelayed({ visibility = View.GONE }, delayMs)
}

/** Shows the view (VISIBLE) after [delayMs], on the view's own message queue. */
fun View.showDelayed(delayMs: Long) {
    postDelayed({ visibility = View.VISIBLE }, delayMs)
}
