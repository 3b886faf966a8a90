package listeners

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

/**
 * What a download's progress dialog (app.extensions.showProgressDialog / showPercentageDialog)
 * tells whoever runs the download: the dialog is up with its bar and percentage text to update, and
 * the user closed it with its OK button.
 */
interface PercentageProgressBarListener {
    fun bind(dialog: Dialog, progressBar: ProgressBar, progressText: TextView)

    fun onDismissClick(dialog: Dialog)
}
