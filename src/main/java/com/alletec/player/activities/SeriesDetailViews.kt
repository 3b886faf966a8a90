package com.alletec.player.activities

import androidx.leanback.widget.VerticalGridView
import app.ui.binding.DetailPanelBinding
import com.alletec.player.customviews.SvgRatingBar

// SeriesDetailActivity names the views of its layout (DetailPanelBinding) by their roles on a
// series: the season grid (the layout's upper grid), the episode grid and the rating.
val DetailPanelBinding.vgvSeasons: VerticalGridView get() = castGrid
val DetailPanelBinding.vgvEpisodes: VerticalGridView get() = episodesGrid
val DetailPanelBinding.ratingBarSeries: SvgRatingBar get() = ratingBar
