// Stand-in for the IMA SDK's AdEvent (Google's interactive media ads SDK, not served here): the
// type the vsdk ad player's listener (AdsPlayerVast.OnPlayerEventChangeListener.onAdType) names.
// No ad player here sends one.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
}
