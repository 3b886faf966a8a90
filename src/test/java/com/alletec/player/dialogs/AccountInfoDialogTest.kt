package com.alletec.player.dialogs

import android.content.Intent
import android.os.Looper
import android.view.View
import com.alletec.player.activities.PurpleLoginActivity
import com.alletec.player.activities.SettingsNewActivity
import com.dorvobex.iptv.lite.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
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
    @After
    fun tearDown() { stopKoin() }

    /** With no account signed in, the dialog offers login and its Login opens the account login screen. */
    @Test
    fun withoutAnAccountLoginOpensTheAccountLogin() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsNewActivity::class.java).putExtra("isFromDashboard", true)
        val activity = Robolectric.buildActivity(SettingsNewActivity::class.java, intent).setup().get()
        val dialog = AccountInfoDialog.create()
        dialog.show(activity.supportFragmentManager, "account")
        val login = { dialog.requireView().findViewById<View>(R.id.year_text) }
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (login()?.hasOnClickListeners() == true) return@repeat
            Thread.sleep(50)
        }
        login()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PurpleLoginActivity::class.java.name, started.component!!.className)
        assertEquals(6, started.getIntExtra("loginType", -1))
    }
}
