/*
 * Read-only extension properties that rename fields of the generated PlayerLayoutBinding for the
 * live TV screen. Each getter returns the binding's field on every read, so none stores state or
 * needs any setup beyond the binding itself. All 22 names map to distinct views, so no two of them
 * alias one widget.
 */
package com.alletec.player.activities

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.PlayerLayoutBinding

// LiveTvActivity and its info bar name the views of the player layout (PlayerLayoutBinding) by
// their roles on the live screen: the side panel with the category and channel lists, the control
// bar with its category button, channel and programme fields, and the spinners.
val PlayerLayoutBinding.vgSidebar: VerticalGridView get() = categoryGrid
val PlayerLayoutBinding.vgLivetvList: VerticalGridView get() = channelGrid
val PlayerLayoutBinding.sideLayout: FrameLayout get() = contentFrame
val PlayerLayoutBinding.categoryListLayout: LinearLayoutCompat get() = leftMenuList
val PlayerLayoutBinding.controlMain: LinearLayout get() = bottomBar
/**
 * The category button is the layout's rewindButton, so handlers set through either name reach the
 * same ImageButton.
 */
val PlayerLayoutBinding.controlCategoryBtn: ImageButton get() = rewindButton
val PlayerLayoutBinding.controlChannelLogo: AppCompatImageView get() = thumbnailImage
val PlayerLayoutBinding.controlChannelName: TextView get() = titleText
val PlayerLayoutBinding.controlChannelNumber: TextView get() = subtitleText
val PlayerLayoutBinding.controlDuration: TextView get() = elapsedText
val PlayerLayoutBinding.controlProgress: AppCompatSeekBar get() = seekBar
val PlayerLayoutBinding.channelLogo: ImageView get() = logoImage
/**
 * The info bar's number field is channelNumberText, separate from controlChannelNumber in the
 * control bar, which is subtitleText.
 */
val PlayerLayoutBinding.channelNumber: TextView get() = channelNumberText
val PlayerLayoutBinding.currentProgramText: TextView get() = epgTitleText
val PlayerLayoutBinding.nextProgramText: TextView get() = epgNextText
val PlayerLayoutBinding.liveClassicCurrentEpgDescription: TextView get() = epgDescriptionText
val PlayerLayoutBinding.liveClassicNoEpg: TextView get() = statusText
/**
 * The EPG progress is the layout's hintSpinner, and liveNoChannel below is hintText, so both hint
 * views serve the live screen.
 */
val PlayerLayoutBinding.liveClassicEpgProgress: ProgressBar get() = hintSpinner
val PlayerLayoutBinding.liveNoChannel: TextView get() = hintText
val PlayerLayoutBinding.spinnerVideoDetails: ProgressBar get() = loadingSpinner
val PlayerLayoutBinding.progressChannels: ProgressBar get() = bufferSpinner
/**
 * Typed as a plain View, so callers reach only View members of overlay, such as its visibility.
 */
val PlayerLayoutBinding.adsDummyView: View get() = overlay
