package com.alletec.player.fragments

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ItemSlotBinding

// GeneralSettingPlaybackSettingFragment names its layout's views by their roles: the rows are
// ask at start (first), start over (second) and resume (third), under the section title.
val ItemSlotBinding.radioAskAtVideoStartup: ImageView get() = icon1
val ItemSlotBinding.radioNo: ImageView get() = icon2
val ItemSlotBinding.radioYes: ImageView get() = icon3
val ItemSlotBinding.txtAskAtVideoStartup: TextView get() = label1
val ItemSlotBinding.txtNo: TextView get() = label2
val ItemSlotBinding.txtYes: TextView get() = label3
val ItemSlotBinding.txtResumePlayback: TextView get() = label4
