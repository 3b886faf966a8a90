/*
 * Checks the app's manifest-declared receivers under Robolectric. A boot-completed broadcast must
 * start SplashActivity in a new task while start on boot is at its default, and start nothing once
 * KEY_SETTINGS_CANBOOTONSTARTUP is stored as false. An installer status intent is resolved to the
 * receiver registered for InstallReceiver and delivered by hand, and it must start the
 * confirmation intent carried in EXTRA_INTENT.
 */
package com.alletec.player.receiver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import app.settings.PreferenceKey
import com.alletec.player.activities.SplashActivity
import com.alletec.player.utils.AppPreferences2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiversTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The boot broadcast reaches the manifest's receiver, which opens the splash unless start on boot is off. */
    @Test
    fun bootOpensTheSplashOnlyWhileStartOnBootIsOn() {
        // Sent before any value is put, so the receiver sees start on boot at its default.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        // Masking the flags compares only FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started from a non-activity context such as a receiver's.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_CANBOOTONSTARTUP, false)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // Null means the second broadcast queued no activity start.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The installer's answer goes to the receiver the manifest names, which opens the confirmation it carries. */
    @Test
    fun installAnswerOpensTheInstallersConfirmation() {
        val answer = Intent().setClassName(app, "com.alletec.player.utils.InstallReceiver")
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
            .putExtra(Intent.EXTRA_INTENT, Intent("android.content.pm.action.CONFIRM_INSTALL"))
        // single() fails unless exactly one receiver matches the explicit class name, so the
        // manifest entry is checked as well.
        val info = app.packageManager.queryBroadcastReceivers(answer, 0).single().activityInfo
        (Class.forName(info.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, answer)
        assertEquals("android.content.pm.action.CONFIRM_INSTALL", shadowOf(app).nextStartedActivity.action)
    }
}
