// Stand-in for Countly's configuration (ly.count.android:sdk, not served here): the setters
// PSConfigRequest calls, which change nothing.
package ly.count.android.sdk;

import android.content.Context;

public class CountlyConfig {
    public CountlyConfig(Context context, String appKey, String serverURL) {
    }

    public CountlyConfig setLoggingEnabled(boolean enabled) {
        return this;
    }

    public CountlyConfig setViewTracking(boolean enable) {
        return this;
    }

    public CountlyConfig setHttpPostForced(boolean isForced) {
        return this;
    }

    public CountlyConfig setTrackOrientationChanges(boolean shouldTrack) {
        return this;
    }

    public CountlyConfig setRequiresConsent(boolean requiresConsent) {
        return this;
    }

    public CountlyConfig enableCrashReporting() {
        return this;
    }

    public CountlyConfig setRecordAllThreadsWithCrash() {
        return this;
    }
}
