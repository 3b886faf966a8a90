package com.alletec.player.fragments

import android.widget.Button
import android.widget.TextView
import app.ui.binding.EditFormBinding
import app.ui.binding.FormBinding
import app.ui.binding.InputFormBinding
import app.ui.binding.ProgramInfoBinding
import app.ui.binding.ScrollFormBinding
import app.ui.binding.TextFormBinding
import com.dorvobex.iptv.lite.R
import com.google.android.material.textfield.TextInputEditText

// The login fragments name their form's views by their roles; these are the same views under the
// names the binding classes give them, and the submit button each form carries.

// Xtream form (XstreamLoginFragment): title, playlist name, username, password, server URL.
val EditFormBinding.txtTitleM3u: TextView get() = firstLabel
val EditFormBinding.edtXstreamPlaylistName: TextInputEditText get() = firstInput
val EditFormBinding.edtXstreamUsername: TextInputEditText get() = secondInput
val EditFormBinding.edtXstreamPwd: TextInputEditText get() = thirdInput
val EditFormBinding.edtXstreamUrl: TextInputEditText get() = fourthInput
val EditFormBinding.btnXstreamSubmit: Button get() = root.requireViewById<Button>(R.id.xstreamSubmit)

// M3U form (M3uLoginFragment): title, playlist name, playlist URL, EPG URL.
val FormBinding.txtTitleM3u: TextView get() = firstLabel
val FormBinding.edtPlayListName: TextInputEditText get() = firstInput
val FormBinding.edtPlaylistUrl: TextInputEditText get() = secondInput
val FormBinding.edtEpgUrl: TextInputEditText get() = thirdInput
val FormBinding.btnAddPlaylistSubmit: Button get() = root.requireViewById<Button>(R.id.m3uSubmit)

// User id / PIN register form (UserIdPinRegisterFragment): the id and the PIN; inputOne is the
// PIN's confirmation.
val InputFormBinding.edtLoginId: TextInputEditText get() = inputTwo
val InputFormBinding.edtLoginPwd: TextInputEditText get() = inputThree

// MAC key screen (MacKeyLoginFragment): the steps, the device id and key with their titles, and
// the skip button; timeText is its retry button.
val ProgramInfoBinding.txtSteps: TextView get() = summaryText
val ProgramInfoBinding.txtDeviceIdTitle: TextView get() = startTimeText
val ProgramInfoBinding.txtDeviceId: TextView get() = endTimeText
val ProgramInfoBinding.txtDeviceKeyTitle: TextView get() = channelText
val ProgramInfoBinding.txtDeviceKey: TextView get() = ratingText
val ProgramInfoBinding.btnMacKeySkip: TextView get() = categoryText

// Cloud account login (PurpleLoginFragment): email, password, and the submit, app-login and
// forgotten-password links.
val TextFormBinding.inputOne: TextInputEditText get() = secondInput
val TextFormBinding.inputTwo: TextInputEditText get() = fifthInput
val TextFormBinding.btnSubmit: TextView get() = firstText
val TextFormBinding.btnAppLogin: TextView get() = secondText
val TextFormBinding.txtForgetPassword: TextView get() = thirdText

// Cloud account register (PurpleRegisterFragment): the five fields in form order, submit and
// app-login.
val ScrollFormBinding.firstNameEdit: TextInputEditText get() = firstInput
val ScrollFormBinding.lastNameEdit: TextInputEditText get() = secondInput
val ScrollFormBinding.emailEdit: TextInputEditText get() = thirdInput
val ScrollFormBinding.passwordEdit: TextInputEditText get() = fourthInput
val ScrollFormBinding.confirmPasswordEdit: TextInputEditText get() = fifthInput
val ScrollFormBinding.btnSubmit: TextView get() = firstText
val ScrollFormBinding.btnAppLogin: TextView get() = secondText
