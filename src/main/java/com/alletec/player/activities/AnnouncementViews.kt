package com.alletec.player.activities

import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.GridPageBinding

// AnnouncementActivity names the views of its layout (GridPageBinding) by their roles: the grid of
// announcements and the text shown when there are none.
val GridPageBinding.vgvAnnouncement: VerticalGridView get() = gridView
val GridPageBinding.txtNoData: TextView get() = subtitleText
