package com.alletec.player.activities

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainScreenBinding2

// CatchupDetailActivityX names its screen's views by their roles: the date-group pager, the
// block that holds the tabs and pager, and the text shown when there is nothing to list.
val MainScreenBinding2.searchViewPager: ViewPager2 get() = contentPager
val MainScreenBinding2.llSearchMain: ConstraintLayout get() = contentLayout
val MainScreenBinding2.textNoData: AppCompatTextView get() = subtitleText
