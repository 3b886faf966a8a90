package com.alletec.player.activities

import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.GridPageBinding
import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel

// AnnouncementActivity names the views of its layout (GridPageBinding) by their roles: the grid of
// announcements and the text shown when there are none.
val GridPageBinding.vgvAnnouncement: VerticalGridView get() = gridView
val GridPageBinding.txtNoData: TextView get() = subtitleText

/** The announcements the app holds for the announcement screen: those of the stored configuration. */
class AnnounceHolder(val announceArray: ArrayList<AppAnnounceModel> = ArrayList())

val AppPreferences.announceHolder: AnnounceHolder get() = AnnounceHolder(getConfig().announcements)
