/*
 * Click listener that closes its dialog whichever view was clicked.
 */
package com.alletec.player.activities

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
