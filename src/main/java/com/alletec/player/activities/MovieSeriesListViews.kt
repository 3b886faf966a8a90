package com.alletec.player.activities

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.VerticalGridView
import adapters.MovieListAdapter
import app.ui.binding.GridLayoutBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel

// MovieSeriesListActivity names the views of its layout (GridLayoutBinding) by their roles: the
// category list on the left (the first grid), the movie or series grid (the second), the progress
// view and the title that shows the empty-list message.
val GridLayoutBinding.leftGrid: VerticalGridView get() = verticalGrid
val GridLayoutBinding.vgMovieList: VerticalGridView get() = verticalGrid2
val GridLayoutBinding.progressBar: ProgressBar get() = progressLivestream
val GridLayoutBinding.titleText: AppCompatTextView get() = textTitle

// The empty-list view is the title itself: setLoading shows it and writes the message into it.
val GridLayoutBinding.dataNotFound1: AppCompatTextView get() = textTitle

// The grid adapter's rows (MovieListAdapter hands out its own list, unnotified, by getItems()).
val MovieListAdapter.items: ArrayList<BaseModel> get() = getItems()
