/*
 * Shows a modal card with a profile's avatar image and two buttons, built through the nested
 * Builder. build() stores the activity on the Builder and constructs the dialog, and the init
 * block inflates the layout, wires the clicks and shows the dialog at once, so callers never call
 * show themselves. Showing and dismissing go through guards that skip a finishing or destroyed
 * activity and swallow exceptions, and onStart sizes the window each time the dialog starts.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import app.ui.binding.ButtonPanelBinding
import com.bumptech.glide.Glide
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils.Logger

/**
 * The !! needs builder.activity set before construction, which build() does first; building from a
 * Builder whose activity is still null throws.
 */
class ProfileAvatarDialog(val builder: Builder, val userProfile: UserProfileModel?) :
    Dialog(builder.activity!!, AppResources.StyleIds.avatarDialogStyle) {

    private var activity: Activity? = builder.activity
    private var showing: Boolean = false
    private lateinit var dialogBinding: ButtonPanelBinding

    var profile: UserProfileModel? = userProfile

    init {
        setUp(builder)
        // Runs after setUp, so the content view and click listeners exist before the dialog
        // appears.
        showSafely()
    }

    fun dismissSafely() {
        activity?.let {
            // Also returns when the dialog is not showing, so a second tap after dismissal does
            // nothing.
            if (it.isFinishing || it.isDestroyed || !isShowing) return
            try {
                showing = false
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showSafely() {
        activity?.let {
            if (it.isFinishing || it.isDestroyed) return
            try {
                if (!isShowing) {
                    show()
                    showing = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setUp(builder: Builder) {
        activity = builder.activity
        profile = userProfile
        dialogBinding = ButtonPanelBinding.inflate(layoutInflater)
        setContentView(dialogBinding.root)

        Glide.with(dialogBinding.root)
            .load(profile?.profileImage)
            .placeholder(AppResources.DrawableRes.profilePlaceholder)
            .error(AppResources.DrawableRes.profilePlaceholder)
            .into(dialogBinding.avatarImage)

        // Dismisses before running the positive action, while the secondary button runs its action
        // first; a null action is skipped.
        dialogBinding.primaryButton.setOnClickListener {
            dismissSafely()
            builder.positiveAction?.invoke()
        }

        dialogBinding.secondaryButton.setOnClickListener {
            builder.negativeAction?.invoke()
            dismissSafely()
        }

        dialogBinding.cardLayout.setOnClickListener {
            dismissSafely()
        }

        dialogBinding.primaryButton.requestFocus()

    }

    override fun onStart() {
        super.onStart()
        // Width is 70% of the screen width, e.g. 1080 px gives 756; height follows the content.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.7).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class Builder(val profile: UserProfileModel?) {
        var activity: Activity? = null
        var positiveAction: (() -> Unit)? = null
        var negativeAction: (() -> Unit)? = null

        fun build(activity: Activity): ProfileAvatarDialog {
            this.activity = activity
            Logger.logErrorWithTag("TAG", "check activity instance builder=" + activity)
            return ProfileAvatarDialog(this, userProfile = profile)
        }

        fun withPositiveAction(onClickListener: () -> Unit) = apply {
            this.positiveAction = onClickListener
        }

        fun withNegativeAction(onClickListener: () -> Unit) = apply {
            this.negativeAction = onClickListener
        }

    }
}
