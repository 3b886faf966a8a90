/*
 * Walks the cloud-account screens of PurpleLoginActivity against a StubBackend that serves both
 * the app configuration and the account API. Before the class runs, a system property points
 * MyApplication at the stub's configuration. Each test sets the SDK's user base URL, opens the
 * activity with a loginType extra and fills the form fragment found in its fragment manager. It
 * then polls the looper until a dialog, toast or started screen appears. Robolectric only records
 * started activities, so the next screen is built from the recorded intent.
 */
package com.alletec.player.activities

import android.content.Intent
import android.os.Looper
import app.remote.StubBackend
import app.ui.binding.ScrollFormBinding
import com.alletec.player.fragments.PurpleLoginFragment
import com.alletec.player.fragments.PurpleRegisterFragment
import com.alletec.player.fragments.btnSubmit
import com.alletec.player.fragments.confirmPasswordEdit
import com.alletec.player.fragments.emailEdit
import com.alletec.player.fragments.firstNameEdit
import com.alletec.player.fragments.inputOne
import com.alletec.player.fragments.inputTwo
import com.alletec.player.fragments.lastNameEdit
import com.alletec.player.fragments.passwordEdit
import com.alletec.player.fragments.txtForgetPassword
import com.alletec.player.dialogs.EmailDialog
import com.alletec.player.dialogs.SingleFieldDialog
import org.junit.Assert.assertTrue
import java.net.HttpURLConnection
import java.net.URL
import com.alletec.player.utils.MyApplication
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A user registers and signs in to the cloud account from PurpleLoginActivity, as startPurpleLogin opens it. */
@RunWith(RobolectricTestRunner::class)
class PurpleLoginActivityTest {
    companion object {
        /**
         * A class rule, so one stub server runs for all tests in the class and its base URL is
         * known before any activity starts.
         */
        @ClassRule @JvmField val backend = StubBackend()

        @BeforeClass @JvmStatic fun point() {
            // Set before any test, so MyApplication, created for each test, reads its
            // configuration from the stub.
            System.setProperty(MyApplication.CONFIG_URL_PROPERTY, "${backend.base}config/main.json")
        }
    }

    /**
     * Clears the global Koin context, which the next test's application starts again.
     */
    @After fun stopApp() { stopKoin() }

    /**
     * Only 7 (the registration form) and 6 (the sign-in form) are used here.
     */
    private fun open(loginType: Int): PurpleLoginActivity {
        // The account API's address, as the backend's configuration names it (purple_user_base_url).
        PurpleSDK.setPurpleUserBaseUrl("${backend.base}user/")
        val intent = Intent(RuntimeEnvironment.getApplication(), PurpleLoginActivity::class.java).putExtra("loginType", loginType)
        return Robolectric.buildActivity(PurpleLoginActivity::class.java, intent).setup().get()
    }

    /**
     * Polls for up to ten wall-clock seconds. Each pass advances the looper clock by 100 ms, then
     * sleeps 20 ms so network threads can answer. Returns the first started intent, or null on
     * timeout.
     */
    private fun nextScreen(activity: PurpleLoginActivity): Intent? {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * single() fails the test when the activity holds no fragment of that type, or more than one.
     */
    private inline fun <reified F> PurpleLoginActivity.form(): F = supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun registerThenSignInOpensThePlaylists() {
        val registering = open(7)
        val register = ScrollFormBinding.bind(registering.form<PurpleRegisterFragment>().requireView())
        // The empty form is refused on the first field checked, the first name.
        register.btnSubmit.performClick()
        assertEquals(registering.getString(R.string.error_first_name_empty), ShadowToast.getTextOfLatestToast())
        register.firstNameEdit.setText("Ann")
        register.lastNameEdit.setText("Lee")
        register.emailEdit.setText("ann@example.com")
        register.passwordEdit.setText("secret1")
        register.confirmPasswordEdit.setText("secret1")
        register.btnSubmit.performClick()
        // Registered: the screen asks the user to confirm the e-mail address.
        val confirm = { ShadowDialog.getShownDialogs().filterIsInstance<EmailDialog>().firstOrNull { it.isShowing } }
        // idleUntil gives the registration request about five seconds: 100 tries, 50 ms apart.
        assertTrue(StubCatalogue.idleUntil { confirm() != null })
        // Its OK opens the sign-in form.
        confirm()!!.findViewById<android.view.View>(R.id.dialogPositiveButton)!!.performClick()
        // The intent is only recorded; -1 would mean the extra is missing.
        assertEquals(6, shadowOf(registering).nextStartedActivity.getIntExtra("loginType", -1))

        val signIn = Intent(RuntimeEnvironment.getApplication(), PurpleLoginActivity::class.java).putExtra("loginType", 6)
        val activity = Robolectric.buildActivity(PurpleLoginActivity::class.java, signIn).setup().get()
        val login = activity.form<PurpleLoginFragment>().binding
        // An empty sign-in form is refused with the e-mail prompt.
        login.btnSubmit.performClick()
        assertEquals(activity.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast())
        login.inputOne.setText("ann@example.com")
        login.inputTwo.setText("secret1")
        login.btnSubmit.performClick()
        // A null intent after the timeout gives a null class name, which fails the comparison.
        assertEquals(UserPlaylistActivity::class.java.name, nextScreen(activity)?.component?.className)
    }

    /** Forgot password on the sign-in form: the e-mail given in its dialog gets a reset at the backend; an unknown one is refused. */
    @Test
    fun forgotPasswordAsksTheBackendForAReset() {
        (URL("${backend.base}user/register?first_name=Dee&last_name=Lee&email=dee@example.com&password=secret1")
            .openConnection() as HttpURLConnection).run { requestMethod = "POST"; responseCode }
        val activity = open(6)
        // The unknown address comes first, so the success toast cannot be left over from an
        // earlier pass.
        for ((email, answer) in listOf("nobody@example.com" to R.string.something_went_wrong, "dee@example.com" to R.string.password_reset_success)) {
            activity.form<PurpleLoginFragment>().binding.txtForgetPassword.performClick()
            val dialog = ShadowDialog.getLatestDialog() as SingleFieldDialog
            dialog.dialogBinding.inputField.setText(email)
            dialog.dialogBinding.confirmButton.performClick()
            // The message is the latest toast text, which shows what appeared instead.
            assertTrue(ShadowToast.getTextOfLatestToast(), StubCatalogue.idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(answer) })
        }
    }
}
