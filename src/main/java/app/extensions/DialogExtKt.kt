/*
 * Builds full-screen progress dialogs that back press and outside touches cannot dismiss. Each
 * function inflates its layout, looks up the views and hands the dialog, progress bar and
 * percentage text to the listener through bind. It wires the OK button to call onDismissClick
 * before dismissing, then shows the dialog and returns it. The first can hide the percentage row;
 * the second uses a different layout and looks up no such row.
 */
package app.extensions

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import listeners.PercentageProgressBarListener
import com.dorvobex.iptv.lite.R

fun Activity.showProgressDialog(
    progressBarListener: PercentageProgressBarListener, showPercentage: Boolean = true
): Dialog {
    val dialog = Dialog(this, R.style.DialogTheme)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_progress_percentage)
    // requireViewById throws IllegalArgumentException if the layout lacks the id, so both layouts
    // must define these views.
    val mProgress: ProgressBar = dialog.requireViewById(R.id.progress_bar)
    val mPercentageText: TextView = dialog.requireViewById(R.id.txt_percentage)
    val mSuccessOk: TextView = dialog.requireViewById(R.id.btn_success_ok)
    val mPercentageLayout: LinearLayout = dialog.requireViewById(R.id.ll_percentage)

    if (!showPercentage) mPercentageLayout.visibility = View.GONE
    else mPercentageLayout.visibility = View.VISIBLE
    progressBarListener.bind(dialog, mProgress, mPercentageText)

    mSuccessOk.setOnClickListener { v: View? ->
        progressBarListener.onDismissClick(dialog)
        dialog.dismiss()
    }
    // The size is set after setContentView, and !! throws if the dialog has no window.
    dialog.window!!
        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.show()
    return dialog
}

fun Activity.showPercentageDialog(progressBarListener: PercentageProgressBarListener): Dialog {
    val dialog = Dialog(this, R.style.DialogTheme)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_progress)
    val mProgress: ProgressBar = dialog.requireViewById(R.id.progress_bar)
    val mPercentageText: TextView = dialog.requireViewById(R.id.txt_percentage)
    val mSuccessOk: TextView = dialog.requireViewById(R.id.btn_success_ok)
    progressBarListener.bind(dialog, mProgress, mPercentageText)

    mSuccessOk.setOnClickListener { v: View? ->
        progressBarListener.onDismissClick(dialog)
        dialog.dismiss()
    }
    dialog.window!!
        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    dialog.show()
    return dialog
}
