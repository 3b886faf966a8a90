/*
 * Shows a message with up to two action views and a countdown that fires the second action on its
 * own when it runs out. Builder gathers the activity, message, cancel flag and three callbacks.
 * setupViews binds them and starts an Rx interval, and the dialog holds the subscription that
 * interval returns. dismissDialog, when it proceeds, and the cancel listener both dispose that
 * subscription before any callback runs.
 */
package com.alletec.player.dialogs

import io.reactivex.rxjava3.disposables.Disposable
import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.InfoTextBinding
import com.dorvobex.iptv.lite.AppResources
import com.alletec.player.utils_base.ActivityDialog
import io.reactivex.rxjava3.core.Observable
import scheduler.looper.LooperSchedulers
import java.util.concurrent.TimeUnit

/**
 * Shows itself from init as soon as it is built, so construct it only through Builder.show. A
 * null builder.activity throws before anything is inflated.
 */
@Suppress("RedundantVisibilityModifier")
class SkipDialog(builder: Builder) : ActivityDialog(
    builder.activity!!, AppResources.StyleRes.dialogTheme) {
    private val tag = SkipDialog::class.java.simpleName
    private var activity: Activity? = null
    private lateinit var dialogBinding: InfoTextBinding
    private var isShown = false
    /**
     * Holds the countdown subscription from setupViews; it is set to null once disposed, so later
     * disposals do nothing.
     */
    private var disposable: Disposable? = null

    init {
        setupViews(builder)
        showDialog()
    }

    fun setupViews(builder: Builder) {
        activity = builder.activity
        dialogBinding = InfoTextBinding.inflate(LayoutInflater.from(activity), null, false)
        setContentView(dialogBinding.root)
        // Cancel follows Builder.cancelable; when it is false, a back press cannot reach the
        // cancel listener below.
        setCancelable(builder.cancelable)
        // The timer is stopped before cancelListener runs, so a cancelled dialog never reaches the
        // automatic button-2 tick.
        setOnCancelListener { disposable?.dispose(); disposable = null; onCancel(builder, it) }

        dialogBinding.textView4.text = builder.message

        // Each action view is shown only when its listener is set; otherwise GONE removes it from
        // the layout.
        if (builder.button1Listener != null) {
            dialogBinding.textView2.visibility = View.VISIBLE
            dialogBinding.textView2.setOnClickListener { onButton1Click(this, builder, it) }
        } else {
            dialogBinding.textView2.visibility = View.GONE
        }
        if (builder.button2Listener != null) {
            dialogBinding.textView3.visibility = View.VISIBLE
            // The "##" in skipCountdown is filled with 10, so the label shows the full count
            // before the first tick.
            dialogBinding.textView3.text = activity?.resources?.getString(AppResources.StringRes.skipCountdown)?.replace("##","10")
            dialogBinding.textView3.setOnClickListener { onButton2Click(this, builder, it) }
        } else {
            dialogBinding.textView3.visibility = View.GONE
        }
        // Counts down once per second on the second button and triggers it after ten ticks
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(LooperSchedulers.mainThread())
            .subscribe({ it: Long ->
            this.dialogBinding.let { binding ->
                if (it == 10L){
                    // interval emits 0 one second after subscribing, then 1, 2 and so on. Values 0
                    // to 9 show 10 - it, so 0 shows 10 again and 9 shows 1. Value 10, about eleven
                    // seconds in, dismisses the dialog and runs button2Listener, or only dismisses
                    // if no listener was set.
                    dismissDialog()
                    builder.button2Listener?.invoke()
                } else {
                    // observeOn moves each tick onto the scheduler from
                    // LooperSchedulers.mainThread() before this view is written.
                    binding.textView3.text =
                        activity?.resources?.getString(AppResources.StringRes.skipCountdown)?.replace("##",(10 - it).toString())

                }
            }

        })

    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
    fun dismissDialog() {
        if (this.activity!!.isFinishing) return
        if (this.activity!!.isDestroyed) return
        if (this.isShowing)
            try {
                this.isShown = false
                // Disposing before dismiss stops further ticks, so the timer does not fire
                // button2Listener after a click has closed the dialog.
                this.disposable?.dispose()
                this.disposable = null
                this.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    private fun showDialog() {
        // Because this is private, the only show comes from init; other failures from show are
        // printed rather than thrown.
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


    companion object {
        /**
         * Each handler calls dismissDialog, which disposes the countdown as it dismisses, before
         * invoking its listener.
         */
        private fun onButton1Click(dialog: SkipDialog, builder: Builder, view: View) {
            dialog.dismissDialog()
            builder.button1Listener?.invoke()
        }
        private fun onButton2Click(dialog: SkipDialog, builder: Builder, view: View) {
            dialog.dismissDialog()
            builder.button2Listener?.invoke()
        }

        /**
         * The countdown was already disposed in the cancel listener set in setupViews; this only
         * forwards the cancel.
         */
        private fun onCancel(builder: Builder, it: DialogInterface) {
            builder.cancelListener?.invoke()
        }
    }

    class Builder
    {
        var activity: Activity? = null
        var cancelable = true
        var title: String? = ""
        var primaryText: String? = ""
        var secondaryText: String? = ""
        var message: String? = ""
        var button1Listener: (() -> Unit)? = null
        var button2Listener: (() -> Unit)? = null
        var cancelListener: (() -> Unit)? = null

        // Setting the activity and constructing the dialog displays it and starts the countdown at
        // once.
        fun show(activity: Activity): SkipDialog {
            this.activity = activity
            return SkipDialog(this)
        }

        fun withTitle(title: String?) = apply {
            this.title = title
        }
        fun withMessage(message: String?) = apply {
            this.message = message
        }

        fun withCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        fun withCancelListener(onClickListener: () -> Unit) = apply {
            this.cancelListener = onClickListener
        }
        fun withButton2Listener(onClickListener: () -> Unit) = apply {
            this.button2Listener = onClickListener
        }
        fun withButton1Listener(onClickListener: () -> Unit) = apply {
            this.button1Listener = onClickListener
        }
    }
}
