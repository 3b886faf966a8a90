package com.alletec.player.fragments

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ChannelItemBinding
import app.ui.binding.ConstraintRowBinding
import app.ui.binding.ItemSlotBinding
import app.ui.binding.ThreeColumnBinding

// GeneralSettingPlaybackSettingFragment names its layout's views by their roles: the rows are
// ask at start (first), start over (second) and resume (third), under the section title.
val ItemSlotBinding.radioAskAtVideoStartup: ImageView get() = icon1
val ItemSlotBinding.radioNo: ImageView get() = icon2
val ItemSlotBinding.radioYes: ImageView get() = icon3
val ItemSlotBinding.txtAskAtVideoStartup: TextView get() = label1
val ItemSlotBinding.txtNo: TextView get() = label2
val ItemSlotBinding.txtYes: TextView get() = label3
val ItemSlotBinding.txtResumePlayback: TextView get() = label4

// The other settings fragments' radio icons and labels, row by row in the same way.
val ThreeColumnBinding.radioEnableBoot: ImageView get() = icon1
val ThreeColumnBinding.txtEnableBoot: TextView get() = label1
val ThreeColumnBinding.radioEnableDisable: ImageView get() = icon2
val ThreeColumnBinding.txtEnableDisable: TextView get() = label2

val ConstraintRowBinding.radioCatchUpXtream: ImageView get() = icon
val ConstraintRowBinding.radioCatchUpStreamcreed: ImageView get() = badge
val ConstraintRowBinding.txtCatchUpXtream: TextView get() = title
val ConstraintRowBinding.txtCatchUpStreamcreed: TextView get() = subtitle

val ChannelItemBinding.radioAutoUpdateChannel: ImageView get() = iconOne
val ChannelItemBinding.radioAutoUpdateMovies: ImageView get() = iconTwo
val ChannelItemBinding.radioAutoUpdateShow: ImageView get() = iconThree
val ChannelItemBinding.radioAutoUpdateTVGuide: ImageView get() = iconFour
val ChannelItemBinding.txtAutoUpdateChannel: TextView get() = textOne
val ChannelItemBinding.txtAutoUpdateMovies: TextView get() = textTwo
val ChannelItemBinding.txtAutoUpdateShow: TextView get() = textThree
val ChannelItemBinding.txtAutoUpdateTVGuide: TextView get() = textFour
