package com.alletec.player.activities.old

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.PlayerEpgLayoutBinding
import com.alletec.player.customviews.epg.EPGView

// EpgActivityX names the views of its layout (PlayerEpgLayoutBinding) by their roles on the EPG
// screen: the guide, the sliding category panel, the channel name, the "no data" text and the
// loading spinner. The category panel is the category list itself (the binding's overlayLayout is
// its root, which a category pick would hide with the whole screen).
val PlayerEpgLayoutBinding.liveEpgview: EPGView get() = epgView
val PlayerEpgLayoutBinding.categoryLayout: VerticalGridView get() = channelList
val PlayerEpgLayoutBinding.channelName: AppCompatTextView get() = clockText
val PlayerEpgLayoutBinding.txtNoDataFound: AppCompatTextView get() = statusText
val PlayerEpgLayoutBinding.spinnerVideoDetails: ProgressBar get() = loadingSpinner
