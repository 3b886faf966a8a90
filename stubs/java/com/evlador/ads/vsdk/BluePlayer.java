// Stand-in for the vsdk ad player (an ads SDK that no registry here serves): the constructors and
// calls the app makes; it shows no ads and holds nothing.
package com.evlador.ads.vsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class BluePlayer {
    public BluePlayer(Context context, String partnerId, String platformFlavor) {
    }

    public BluePlayer(Activity activity, boolean autoPlay, Object adsPlayer, String publisherId,
            String title, boolean showAds, Object adConsent, String adTag) {
    }

    public BluePlayer initPlayer(View playerView) {
        return this;
    }

    public void onRelease() {
    }
}
