// Stand-in for Google Mobile Ads (play-services-ads, not served here): the completion callback of
// MobileAds.initialize; the status is always null.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
