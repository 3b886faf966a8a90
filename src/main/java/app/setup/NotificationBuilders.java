/*
 * Creates a notification builder bound to a channel id; the channel-id constructor needs API level
 * 26 or higher.
 */
package app.setup;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {
    public static Notification.Builder createNotificationBuilder(
            Context context,
            String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
