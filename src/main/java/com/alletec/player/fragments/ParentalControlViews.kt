package com.alletec.player.fragments

import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.DialogInputBinding
import app.ui.binding.DialogLoginBinding
import app.ui.binding.ProgressPanelBinding
import com.alletec.player.views.CustomTextInputEditText

// The parental control fragments name their layouts' views by their roles; these are the same
// views under the names the bindings give them.
val ProgressPanelBinding.vgvPCLiveTv: VerticalGridView get() = firstGrid
val ProgressPanelBinding.vgvPCMovie: VerticalGridView get() = secondGrid
val ProgressPanelBinding.vgvPCSeries: VerticalGridView get() = thirdGrid
val ProgressPanelBinding.noDataLiveTv: TextView get() = headerText
val ProgressPanelBinding.progressBarPlayer: ProgressBar get() = progressBar

val DialogInputBinding.edtPCSetPwd: CustomTextInputEditText get() = nameInput
val DialogInputBinding.edtPCSetConfirmPwd: CustomTextInputEditText get() = urlInput

val DialogLoginBinding.edtOldPwd: CustomTextInputEditText get() = inputFirst
val DialogLoginBinding.edtNewPwd: CustomTextInputEditText get() = inputSecond
val DialogLoginBinding.edtConfirmNewPwd: CustomTextInputEditText get() = inputThird
