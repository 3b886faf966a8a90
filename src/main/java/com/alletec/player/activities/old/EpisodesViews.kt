package com.alletec.player.activities.old

import androidx.leanback.widget.VerticalGridView
import app.ui.binding.GridMenuBinding

// EpisodesActivity names the grid of its layout (GridMenuBinding) by its role: the episodes.
val GridMenuBinding.vgEpisodes: VerticalGridView get() = gridView
