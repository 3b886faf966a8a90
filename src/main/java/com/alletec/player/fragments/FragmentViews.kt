package com.alletec.player.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.CardLayoutBinding
import app.ui.binding.DetailInfoBinding
import app.ui.binding.FormLayoutBinding
import app.ui.binding.LoginFormBinding4
import app.ui.binding.MainScreenBinding2
import com.alletec.player.utils.Logger
import com.google.android.material.textfield.TextInputEditText

// The fragments below name their layouts' views by their roles; these are the same views under the
// names the binding classes give them.

// Catch-up pager (CatchupViewPagerFragment): the pager of the show groups.
val MainScreenBinding2.searchViewPager: ViewPager2 get() = contentPager

// Cloud password change (ChangePurplePasswordFragment): the form's footer is its submit.
val LoginFormBinding4.btnSubmit: TextView get() = footerText

// QR code login (QrCodeLoginFragment): the steps and the scan title and message; textTwo shows the
// code and imageFirst the QR image.
val DetailInfoBinding.txtSteps: TextView get() = textOne
val DetailInfoBinding.txtScanQr: TextView get() = textThree
val DetailInfoBinding.txtScanQrMsg: TextView get() = textFour

// Announcement page (AnnouncementItemFragment): title, date, short description and image.
val CardLayoutBinding.tvTitle: TextView get() = cardTitle
val CardLayoutBinding.tvTime: TextView get() = cardValue
val CardLayoutBinding.tvDescription: TextView get() = cardSubtitle
val CardLayoutBinding.imageAnnouncement: ImageView get() = cardIcon

// Device activation (ActivateDeviceLoginFragment): steps, scan title, QR data, code title, the
// activation code field, and the activate, skip and VPN buttons.
val FormLayoutBinding.txtSteps: TextView get() = firstLabel
val FormLayoutBinding.txtScanQr: TextView get() = secondLabel
val FormLayoutBinding.txtQrCode: TextView get() = thirdLabel
val FormLayoutBinding.txtActiveCode: TextView get() = fourthLabel
val FormLayoutBinding.btnActivate: TextView get() = fifthLabel
val FormLayoutBinding.btnLoginSkip: TextView get() = sixthLabel
val FormLayoutBinding.btnVPNConnect: TextView get() = seventhLabel
val FormLayoutBinding.qrContainer: View get() = eighthLabel
val FormLayoutBinding.edtActivationCode: TextInputEditText get() = inputField

/** Logs the message built by [message] as an error under this tag. */
fun String.e(message: () -> String) = Logger.e(this, message())
