package com.alletec.player.dialogs

import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding.DetailBinding
import app.ui.binding.LoginFormBinding2
import com.dorvobex.iptv.lite.R

// The dialogs below name their layouts' views by their roles; these are the same views under the
// names the binding classes give them, and the buttons the layouts carry beside them.

// Password change (PasswordChangeDialog): its progress bar and submit button.
val LoginFormBinding2.progress: ProgressBar get() = progressBar
val LoginFormBinding2.btnSubmit: Button get() = root.requireViewById<Button>(R.id.passwordChangeSubmit)

// Account info (AccountInfoDialog): the signed-in row (all playlists, change password, logout,
// delete account) and the signed-out row (login, register); infoText and durationText show the
// user's name and email, coverImage the picture.
val DetailBinding.loggedInView: LinearLayout get() = firstRow
val DetailBinding.logoutView: LinearLayout get() = secondRow
val DetailBinding.txtAllPlaylist: TextView get() = titleText
val DetailBinding.txtChangePassword: TextView get() = subtitleText
val DetailBinding.txtLogout: TextView get() = descriptionText
val DetailBinding.txtDeleteAcc: TextView get() = ratingText
val DetailBinding.txtLogin: TextView get() = yearText
val DetailBinding.txtRegister: TextView get() = genreText
