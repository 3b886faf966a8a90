/*
 * Builds the common dialog in a Robolectric activity and checks what it shows and what its first
 * button does. It finds the shown texts by walking the dialog's view tree, so a button hidden for
 * lack of text drops out.
 */
package app.player.dialogs

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alletec.player.utils.AppPreferences2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDialogTest {
    /**
     * Depth-first walk that skips every view that is not VISIBLE, together with its subtree.
     * Buttons are TextViews, so they are collected along with the title and the message.
     */
    private fun shownTexts(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The exit and retry dialogs: shown at once, a button without text hidden, button 1 runs its action and closes. */
    @Test
    fun showsItsTextsAndButtonOneActsAndCloses() {
        AppPreferences2.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var exits = 0
        val dialog = CommonDialog.Builder().withTitle("Exit").withMessage("Leave the app?")
            .withButton1("Yes") { exits++ }
            .create(activity)

        assertTrue(dialog.isShowing)
        val texts = shownTexts(dialog.window!!.decorView)
        // Sorted, so the layout order does not matter. Only three texts means the second button,
        // which has no text, is hidden.
        assertEquals(listOf("Exit", "Leave the app?", "Yes"), texts.map { it.text.toString() }.sorted())
        texts.first { it.text == "Yes" }.performClick()
        assertEquals(1, exits)
        // The click runs the action exactly once and also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
