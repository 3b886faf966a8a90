package app.player.dialogs

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.EpgItemBinding

// CommonDialog names the views of its layout (EpgItemBinding) by their roles in the dialog: the
// message goes in actionButton; these are the title and the two buttons.
val EpgItemBinding.txtDialogTitle: TextView get() = titleText
val EpgItemBinding.txtDialogBtn1: AppCompatTextView get() = secondaryButton
val EpgItemBinding.txtDialogBtn2: TextView get() = subtitleText
