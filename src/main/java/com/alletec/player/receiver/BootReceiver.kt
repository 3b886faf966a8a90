/*
 * Relaunches the app at SplashActivity once the device finishes booting, unless the stored
 * boot-on-startup setting is off. A setting that was never stored counts as on.
 */
package com.alletec.player.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings.PreferenceKey
import com.alletec.player.activities.SplashActivity
import com.alletec.player.utils.AppPreferences2

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Preferences are initialized before the setting is read below.
        AppPreferences2.init(context)
        if ("android.intent.action.BOOT_COMPLETED" == intent.action && AppPreferences2.getBoolean(
                PreferenceKey.KEY_SETTINGS_CANBOOTONSTARTUP, true
            )
        ) {
            val bootIntent = Intent(context, SplashActivity::class.java)
            // The receiver's Context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(bootIntent)
        }
    }
}
