// Stand-in for Countly's analytics SDK (ly.count.android:sdk, not served here): the calls
// PSConfigRequest makes; init marks it started, nothing is recorded or sent.
package ly.count.android.sdk;

import java.util.Map;

public class Countly {
    private static final Countly instance = new Countly();
    private boolean initialized;

    public static Countly sharedInstance() {
        return instance;
    }

    public static void applicationOnCreate() {
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Countly init(CountlyConfig config) {
        initialized = true;
        return this;
    }

    public Countly crashes() {
        return this;
    }

    public Countly events() {
        return this;
    }

    public Countly views() {
        return this;
    }

    public Countly consent() {
        return this;
    }

    public void recordEvent(String key, Map<String, ?> segmentation) {
    }

    public void recordView(String viewName) {
    }

    public void giveConsent(String[] featureNames) {
    }
}
