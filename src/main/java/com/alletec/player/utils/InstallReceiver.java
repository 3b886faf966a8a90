/*
 * Handles PackageInstaller status broadcasts. It logs every received intent, then reads the status
 * extra, which defaults to pending-user-action when absent. A pending status starts the
 * installer's confirmation screen, success plays a short acknowledgement tone, and any other
 * status is logged with its message.
 */
package com.alletec.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.media.AudioManager;
import android.media.ToneGenerator;

import org.jetbrains.annotations.Nullable;

public final class InstallReceiver extends BroadcastReceiver {
    /**
     * Created lazily on the first success and reused for later broadcasts in the same process.
     */
    private static ToneGenerator sToneGenerator;
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {

        System.out.println((Object) ("APP_UPDATE crash exception :: " + intent));
        if (intent != null) {
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION);

            switch (status) {
                case PackageInstaller.STATUS_PENDING_USER_ACTION: {
                    Intent activityIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (context != null)
                        context.startActivity(activityIntent != null ? activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : null);
                    break;
                }
                case PackageInstaller.STATUS_SUCCESS:
                    // Installed
                    if (sToneGenerator == null)
                        sToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
                    ToneGenerator toneGenerator = sToneGenerator;
                    toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK);
                    break;
                default:
                    // Failed
                    System.out.println("APP_UPDATE crash exception :: received " + status + " and " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
                    break;
            }
        }
    }
}
