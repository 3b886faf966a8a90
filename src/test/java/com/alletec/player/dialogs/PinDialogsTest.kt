/*
 * Covers two input dialogs over a bare Activity. ProfilePinDialog, with a repeat field, refuses a
 * short PIN and a differing repeat with toasts and accepts a matching repeat with spaces around
 * it. DualFieldDialog stays open with errorEmptyFields until both of its fields hold text. Each
 * dialog reports its value through the listener given to its builder and is dismissed only on
 * success.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Application
import android.widget.EditText
import android.widget.TextView
import com.dorvobex.iptv.lite.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinDialogsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun profilePinIsTakenOnlyWhenLongEnoughAndRepeatedAlike() {
        var entered: String? = null
        val dialog = ProfilePinDialog.Builder().withRequireRepeat(true)
            .withOnPinEntered { entered = it }.build(activity)
        val pin = dialog.findViewById<EditText>(R.id.form_input1)!!
        val repeat = dialog.findViewById<EditText>(R.id.form_input2)!!
        val save = dialog.findViewById<TextView>(R.id.form_label2)!!

        // Two digits are refused with pin_too_short, while four digits are accepted further down.
        pin.setText("12")
        save.performClick()
        assertEquals(activity.getString(R.string.pin_too_short), ShadowToast.getTextOfLatestToast())
        pin.setText("1234")
        repeat.setText("1235")
        save.performClick()
        assertEquals(activity.getString(R.string.pins_mismatch), ShadowToast.getTextOfLatestToast())
        assertNull(entered)
        assertTrue(dialog.isShowing)

        // The repeat with spaces around it still matches 1234, so it is trimmed before comparing,
        // and the listener receives 1234.
        repeat.setText(" 1234 ")
        save.performClick()
        assertEquals("1234", entered)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dualFieldDialogStaysOpenUntilBothFieldsAreFilled() {
        var entered: Pair<String, String>? = null
        // The listener takes the password first and the user second, so the pair is stored as
        // password to user.
        val dialog = DualFieldDialog.DualFieldDialogBuilder().withSubmitListener { password, user -> entered = password to user }.create(activity)
        dialog.dialogBinding.usernameInput.setText("demo")
        // subtitleText acts as submit. With only the username filled, it toasts errorEmptyFields
        // and keeps the dialog open.
        dialog.dialogBinding.subtitleText.performClick()
        assertEquals(activity.getString(R.string.errorEmptyFields), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.dialogBinding.passwordInput.setText("secret")
        dialog.dialogBinding.subtitleText.performClick()
        assertEquals("secret" to "demo", entered)
        assertFalse(dialog.isShowing)
    }
}
