/*
 * Checks AccountInfoDialog inside SettingsNewActivity under Robolectric, in a landscape 960 by 540
 * dp window, against a StubBackend shared by the whole class. Signed out, clicking the dialog's
 * year_text view must start PurpleLoginActivity with loginType 6. Signed in through StubCatalogue,
 * clicking its subtitle_text view must open PasswordChangeDialog, and submitting that form must
 * finish the activity and toast msg_password_changed. Both tests drive the main looper until the
 * click listener they need is set, and only then click.
 */
package com.alletec.player.dialogs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.remote.StubBackend
import com.alletec.player.activities.PurpleLoginActivity
import com.alletec.player.activities.StubCatalogue
import com.alletec.player.activities.SettingsNewActivity
import com.dorvobex.iptv.lite.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class AccountInfoDialogTest {
    companion object {
        /**
         * One backend serves every test in the class. As a ClassRule it is set up before the first
         * test and torn down after the last, and the signed-in test reads its base address.
         */
        @ClassRule @JvmField val backend = StubBackend()
    }

    /**
     * Stops the Koin context after each test, so a later start does not find one already running.
     */
    @After
    fun tearDown() { stopKoin() }

    /** With no account signed in, the dialog offers login and its Login opens the account login screen. */
    @Test
    fun withoutAnAccountLoginOpensTheAccountLogin() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsNewActivity::class.java).putExtra("isFromDashboard", true)
        val activity = Robolectric.buildActivity(SettingsNewActivity::class.java, intent).setup().get()
        val dialog = AccountInfoDialog.create()
        dialog.show(activity.supportFragmentManager, "account")
        // A lambda rather than a value, so each poll looks the view up again in the dialog's
        // current view.
        val login = { dialog.requireView().findViewById<View>(R.id.year_text) }
        // Up to 40 rounds, each advancing the looper clock 100 ms and sleeping 50 ms of real time,
        // give pending work time to set the listener.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (login()?.hasOnClickListeners() == true) return@repeat
            Thread.sleep(50)
        }
        // The non-null assertion fails the test here if the view is missing.
        login()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops the earliest started intent not yet read.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PurpleLoginActivity::class.java.name, started.component!!.className)
        // The -1 default makes a missing loginType extra fail just as a different value would.
        assertEquals(6, started.getIntExtra("loginType", -1))
    }

    /** Signed in, the dialog's Change password opens PasswordChangeDialog, whose form changes it on the backend. */
    @Test
    fun signedInChangePasswordChangesItOnTheBackend() {
        // Signs in on the stub backend before the activity opens, so the dialog shows the
        // signed-in actions.
        StubCatalogue.signIn(backend.base, "bo@example.com", "secret1")
        val activity = StubCatalogue.open(SettingsNewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsNewActivity::class.java).putExtra("isFromDashboard", true))
        val dialog = AccountInfoDialog.create().also { it.show(activity.supportFragmentManager, "account") }
        // idleUntil returns true once its condition held, and the assertion fails the test if it
        // never did.
        assertTrue(StubCatalogue.idleUntil { dialog.requireView().findViewById<View>(R.id.subtitle_text)?.hasOnClickListeners() == true })
        dialog.requireView().findViewById<View>(R.id.subtitle_text)!!.performClick()
        // Looks PasswordChangeDialog up among the activity's fragments on each call, because it is
        // only added after the click.
        val shown = { activity.supportFragmentManager.fragments.filterIsInstance<PasswordChangeDialog>().firstOrNull()?.view }
        assertTrue(StubCatalogue.idleUntil { shown() != null })
        val form = shown()!!
        // login_password_input takes secret1, the password used to sign in, and both other inputs
        // take secret2.
        form.findViewById<TextView>(R.id.login_password_input)!!.text = "secret1"
        form.findViewById<TextView>(R.id.login_server_input)!!.text = "secret2"
        form.findViewById<TextView>(R.id.login_username_input)!!.text = "secret2"
        form.findViewById<View>(R.id.passwordChangeSubmit)!!.performClick()
        // The activity finishing signals that the change went through, so the toast is read only
        // after that.
        assertTrue(StubCatalogue.idleUntil { activity.isFinishing })
        assertEquals(activity.getString(R.string.msg_password_changed), ShadowToast.getTextOfLatestToast())
    }
}
