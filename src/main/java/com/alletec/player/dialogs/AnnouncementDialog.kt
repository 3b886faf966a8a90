/*
 * Shows one announcement's date, title, short description and image in a themed dialog with a
 * single confirm view. Builder collects the activity, the announcement and the confirm callback.
 * Builder.show constructs the dialog, and init fills the views and shows it at once. Confirming
 * dismisses the dialog before the callback runs, while cancelling by back or an outside touch only
 * closes it.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.animation.loadUrlImage
import app.extensions.reformatDate
import app.ui.binding.ScrollDetailBinding
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import com.alletec.player.utils_base.ActivityDialog

/**
 * The superclass receives builder.activity!!, so a builder with no activity throws before any view
 * is inflated.
 */
@Suppress("RedundantVisibilityModifier")
class AnnouncementDialog(builder: Builder) : ActivityDialog(
    builder.activity!!, AppResources.StyleRes.dialogTheme) {
    private val tag = AnnouncementDialog::class.java.simpleName
    private var activity: Activity? = null
    private lateinit var dialogBinding: ScrollDetailBinding
    private var isShown = false

    init {
        setupViews(builder)
        showDialog()
    }

    fun setupViews(builder: Builder) {
        activity = builder.activity
        dialogBinding = ScrollDetailBinding.inflate(LayoutInflater.from(activity), null, false)
        setContentView(dialogBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Cancelling closes the dialog without any callback; confirmListener runs only from the
        // confirm click.
        setOnCancelListener { ignoreCancel(it) }
        dialogBinding.titleOne.isSelected = true
        dialogBinding.titleThree.isSelected = true
        // createdAt is converted from the "yyyy-MM-dd HH:mm:ss" pattern to "dd-MM-yyyy"; a null
        // announcement or createdAt leaves the text null.
        dialogBinding.titleTwo.text =
            builder.announcement?.createdAt?.reformatDate("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy")
        dialogBinding.titleThree.text = builder.announcement?.title
        dialogBinding.titleOne.text = builder.announcement?.shortDescription
        activity?.let {
            // A missing image URL is passed as an empty string together with the announcement
            // placeholder drawable.
            dialogBinding.imageFirst.loadUrlImage(
                it,
                builder.announcement?.image?: "",
                AppResources.DrawableRes.announcementPlaceholder
            )
        }

        // Initial focus goes to the confirm view, the only view given a click listener.
        dialogBinding.titleFour.requestFocus()
        dialogBinding.titleFour.setOnClickListener {
            onConfirmClick(this, builder, it) }

    }

    fun showDialog() {
        // Showing a dialog for a missing, finishing or destroyed activity can fail, so those cases
        // return early; any other failure from show is printed, not thrown.
        if (this.activity == null) return
        if (this.activity!!.isFinishing) return
        if (this.activity!!.isDestroyed) return
        if (!this.isShowing)
            try {
                this.show()
                this.isShown = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
    fun dismissDialog() {
        // activity was set in setupViews from the same builder.activity the constructor already
        // required to be non-null, so the !! holds here; isShown is cleared before dismiss.
        if (this.activity!!.isFinishing) return
        if (this.activity!!.isDestroyed) return
        if (this.isShowing)
            try {
                this.isShown = false
                this.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }


    companion object {
        private fun ignoreCancel(it: DialogInterface) {}
        private fun onConfirmClick(
            dialog: AnnouncementDialog,
            builder: Builder,
            view: View
        ) {
            // Dismissal is requested before confirmListener runs; a null listener just closes the
            // dialog.
            dialog.dismissDialog()
            builder.confirmListener?.invoke()
        }
    }

    class Builder
    {
        var activity: Activity? = null
        var cancelable = true
        var announcement: AppAnnounceModel? = null
        var extraText: String? = ""
        var buttonText: String? = ""
        var confirmListener: (() -> Unit)? = null

        // Storing the activity and constructing the dialog is enough to display it, since init
        // calls showDialog.
        fun show(activity: Activity): AnnouncementDialog {
            this.activity = activity
            return AnnouncementDialog(this)
        }
        fun withAnnouncement(announcement: AppAnnounceModel) = apply {
            this.announcement = announcement
        }
        fun withCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }
        fun withConfirmListener(onClickListener: () -> Unit) = apply {
            this.confirmListener = onClickListener
        }
    }
}
