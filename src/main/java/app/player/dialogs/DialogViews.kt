package app.player.dialogs

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.EpgItemBinding

// CommonDialog names its layout's views by their roles; these are the same views under the names
// EpgItemBinding gives them: the title and the two buttons.
val EpgItemBinding.txtDialogTitle: TextView get() = titleText
val EpgItemBinding.txtDialogBtn1: AppCompatTextView get() = secondaryButton
val EpgItemBinding.txtDialogBtn2: TextView get() = subtitleText
