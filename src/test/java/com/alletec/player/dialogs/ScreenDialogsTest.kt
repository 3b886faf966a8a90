/*
 * Drives EmailDialog and SubscriptionDialog over a bare Activity. Each is shown by its builder's
 * build and shows the text it was given in views from AppResources.ViewIds. Clicking one of its
 * buttons closes it and calls the matching callback. EmailDialog's positive button calls the click
 * listener, and its negative button passes the dialog's email to the error listener.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import com.dorvobex.iptv.lite.AppResources.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenDialogsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun showsTheEmailAndEachButtonClosesWithItsCallback() {
        var confirmed = 0
        var rejected: String? = null
        val confirm = EmailDialog.Builder().withEmail("demo@example.com")
            .withOnClickListener { confirmed++ }
            .withOnErrorListener { rejected = it }
            .build(activity)
        assertTrue(confirm.isShowing)
        assertEquals("demo@example.com", confirm.findViewById<TextView>(ViewIds.dialogMessageText)!!.text.toString())
        confirm.findViewById<View>(ViewIds.dialogPositiveButton)!!.performClick()
        assertFalse(confirm.isShowing)
        assertEquals(1, confirmed)

        // A second dialog with no click listener, whose negative button hands its own email to the
        // error listener.
        val reject = EmailDialog.Builder().withEmail("other@example.com")
            .withOnErrorListener { rejected = it }
            .build(activity)
        reject.findViewById<View>(ViewIds.dialogNegativeButton)!!.performClick()
        assertFalse(reject.isShowing)
        assertEquals("other@example.com", rejected)
    }

    @Test
    fun subscriptionDialogShowsThePlanAndItsButtonClosesIt() {
        var clicked = 0
        // withSubscriptionInfo takes the plan and then two dates. The assertions below find them
        // in info_panel_text_2, info_panel_text_1 and info_panel_text_3, in that order.
        val dialog = SubscriptionDialog.Builder()
            .withSubscriptionInfo("Yearly", "2026-01-01", "2027-01-01")
            .withOnButtonClick { clicked++ }
            .build(activity)
        assertTrue(dialog.isShowing)
        assertEquals("Yearly", dialog.findViewById<TextView>(ViewIds.info_panel_text_2)!!.text.toString())
        assertEquals("2026-01-01", dialog.findViewById<TextView>(ViewIds.info_panel_text_1)!!.text.toString())
        assertEquals("2027-01-01", dialog.findViewById<TextView>(ViewIds.info_panel_text_3)!!.text.toString())
        // info_panel_text_6 serves as the dialog's button: clicking it closes the dialog and calls
        // the callback once.
        dialog.findViewById<View>(ViewIds.info_panel_text_6)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, clicked)
    }
}
