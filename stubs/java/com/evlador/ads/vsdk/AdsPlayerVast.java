// Stand-in for the vsdk VAST ad player (an ads SDK that no registry here serves): the constructor,
// listener and calls the live screens make. It requests and plays no ads: it never calls its
// listener and never reports an ad as playing.
package com.evlador.ads.vsdk;

import android.app.Activity;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public class AdsPlayerVast {
    /** What the ad player tells the screen that hosts it. */
    public interface OnPlayerEventChangeListener {
        void onAdsApiCall(String from);

        void onAdLoaded();

        void onAdType(AdEvent adEvent);

        void onAdsLoadedJson(String json);

        void onAdPreLoaded();

        void onAdCompletion();

        void onAdBufferingOrProgress(boolean showProgress);

        void onAdError(String error);

        void onAdsStatusChanged(String status);

        void onNaBenCompletion();

        /** true while an ad takes the screen (the live player is muted), false after. */
        void pauseLivePlayer(boolean pause);
    }

    public AdsPlayerVast() {
    }

    public void initListener(View adPlayerView, Activity activity, String appName, String appVersion,
            String packageName, View adOverlayView, OnPlayerEventChangeListener listener) {
    }

    public void playHaNaBen(boolean preload, String isTv, String isMobile, boolean showAds, String mode,
            String contentType, String method, String quality, String from, String adTag) {
    }

    public boolean isAdsPlaying() {
        return false;
    }

    public void OnAdCompletion() {
    }

    public void clearFailedAds() {
    }

    public void resumeAds() {
    }

    public void releaseAdPlayer() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
