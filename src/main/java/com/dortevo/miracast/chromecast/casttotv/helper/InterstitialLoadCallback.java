/*
 * Receives the result of the interstitial request started in BaseAdActivity.loadInterstitialAd and
 * publishes it through the shared static field. A loaded ad is stored so a later back press can
 * show it. A failure logs the message and stores null, so the next resume requests again.
 */
package com.dortevo.miracast.chromecast.casttotv.helper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppUtils;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        AppUtils.logError("Admob Interstitial Ad Load Failed: " + loadAdError.getMessage());
        BaseAdActivity.companion.setInterstitialAd(null);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        onInterstitialLoaded(ad);
    }

    /**
     * Checks the ad for null, then stores it; the shared field stays null until this runs.
     */
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "ad");
        super.onAdLoaded(interstitialAd);
        AppUtils.logError("Admob interstitial Ad is loaded");
        BaseAdActivity.companion.setInterstitialAd(interstitialAd);
    }

}
