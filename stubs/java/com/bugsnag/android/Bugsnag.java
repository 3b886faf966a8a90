// Stand-in for Bugsnag's crash reporting (com.bugsnag:bugsnag-android, not served here): start is
// the one call the app makes; nothing is reported.
package com.bugsnag.android;

import android.content.Context;

public final class Bugsnag {
    private Bugsnag() {
    }

    public static void start(Context context) {
    }
}
