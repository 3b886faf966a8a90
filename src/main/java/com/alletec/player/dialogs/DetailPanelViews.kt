package com.alletec.player.dialogs

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DetailPanelBinding3

// CommonDialog names its layout's views by their roles; these are the same views under the names
// DetailPanelBinding3 gives them: the card, the message, the two buttons (the title is textFour).
val DetailPanelBinding3.layoutTwo: ConstraintLayout get() = detailContent
val DetailPanelBinding3.txtDialogMsg: TextView get() = firstDetailText
val DetailPanelBinding3.txtDialogBtn1: TextView get() = secondDetailText
val DetailPanelBinding3.txtDialogBtn2: TextView get() = thirdDetailText
val DetailPanelBinding3.textFour: TextView get() = fourthDetailText
