package com.alletec.player.fragments

import androidx.leanback.widget.VerticalGridView
import app.ui.binding.GridContainerBinding

// CatchupShowsFragment names its layout's one grid by its role: the shows of one date group.
val GridContainerBinding.rvShows: VerticalGridView get() = gridView
