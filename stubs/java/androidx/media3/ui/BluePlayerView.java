// Stand-in for the BluePlayer ad SDK's view (the SDK behind com.evlador.ads.vsdk.BluePlayer, not
// served here). media3 has no BluePlayerView in any version: the SDK ships it in media3's own
// package, a PlayerView that BluePlayer.initPlayer(view) plays its ad stream into. The layouts
// place it beside the app's own PlayerView.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;

public class BluePlayerView extends PlayerView {
    public BluePlayerView(Context context) {
        super(context);
    }

    public BluePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
