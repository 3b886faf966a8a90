/*
 * A Dialog subclass that keeps its owning Activity in mActivity; onCreate and show only delegate
 * to Dialog.
 */
package com.alletec.player.utils_base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

open class ActivityDialog(val mActivity: Activity, theme: Int) : Dialog(mActivity, theme) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        super.show()
    }
}
