package com.alletec.player.activities

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.SearchScreenBinding
import com.alletec.player.views.SearchEditTextView

// SearchActivity names the views of its layout (SearchScreenBinding) by their roles: the search
// field and the icon beside it that clears it, then for live TV, movies and series in that order
// (the layout's A, B and C sets) the tab button, the result panel, its grid and its not-found text.
val SearchScreenBinding.etSearch: SearchEditTextView get() = searchView
val SearchScreenBinding.btnClear: AppCompatImageView get() = backIcon
val SearchScreenBinding.btnLive: AppCompatTextView get() = buttonA
val SearchScreenBinding.btnMovies: AppCompatTextView get() = buttonB
val SearchScreenBinding.btnSeries: AppCompatTextView get() = buttonC
val SearchScreenBinding.searchLiveLayout: ConstraintLayout get() = panelA
val SearchScreenBinding.searchMoviesLayout: ConstraintLayout get() = panelB
val SearchScreenBinding.searchSeriesLayout: ConstraintLayout get() = panelC
val SearchScreenBinding.vgSearchTvList: VerticalGridView get() = gridA
val SearchScreenBinding.vgSearchMovieList: VerticalGridView get() = gridB
val SearchScreenBinding.vgSearchSeriesList: VerticalGridView get() = gridC
val SearchScreenBinding.txtLiveNofound: TextView get() = labelA
val SearchScreenBinding.txtMovieNofound: TextView get() = labelB
val SearchScreenBinding.txtSeriesNofound: TextView get() = labelC
