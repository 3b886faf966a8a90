package com.alletec.player.activities

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainScreenBinding2
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.PlayerScreenBinding

// CatchupDetailActivityX names its screen's views by their roles: the date-group pager, the
// block that holds the tabs and pager, and the text shown when there is nothing to list.
val MainScreenBinding2.searchViewPager: ViewPager2 get() = contentPager
val MainScreenBinding2.llSearchMain: ConstraintLayout get() = contentLayout
val MainScreenBinding2.textNoData: AppCompatTextView get() = subtitleText

// CatchupDetailActivity names PlayerScreenBinding's views by their roles on the catch-up screen:
// the three lists side by side (channels, the selected channel's dates, the date's shows), the
// search field, the category title that opens the picker, the empty texts of the channel and show
// lists, the spinners of the channel pages and of the shows, and the header and top bar it sizes
// on TV.
val PlayerScreenBinding.vgvChannelList: VerticalGridView get() = channelGrid
val PlayerScreenBinding.vgvCatchupDate: VerticalGridView get() = categoryGrid
val PlayerScreenBinding.vgvCatchupDesc: VerticalGridView get() = programGrid
val PlayerScreenBinding.edtSearch: EditText get() = searchInput
val PlayerScreenBinding.txtCategoryType: TextView get() = titleText
val PlayerScreenBinding.txtNoDataforChannelVgv: TextView get() = statusText
val PlayerScreenBinding.txtNoDataForCatchUpDesc: TextView get() = subtitleText
val PlayerScreenBinding.progressLoadCatchup: ProgressBar get() = progressBar
val PlayerScreenBinding.catchUpProgress: View get() = loadingAnimation
val PlayerScreenBinding.bgHeader: View get() = headerBinding.root
val PlayerScreenBinding.layoutTop: View get() = toolbarBinding.root
