/*
 * Handles full-screen events for an interstitial shown by showInterstitialAd, and clears the
 * shared static ad in every case so it is not shown again and the next resume loads a fresh one.
 * Dismissal and a failure to show also finish the stored activity, which completes the back
 * navigation held back for the ad. Showing on its own only clears the field.
 */
package com.dortevo.miracast.chromecast.casttotv.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialShowCallback extends FullScreenContentCallback {

    /**
     * This is the screen to close after the ad; it is passed in by showInterstitialAd.
     */
    private final Activity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppUtils.logError("Ad was dismissed.");
        BaseAdActivity.companion.setInterstitialAd(null);
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        AppUtils.logError("Admob Interstitial Ad failed to show." + adError.getMessage());
        BaseAdActivity.companion.setInterstitialAd(null);
        activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AppUtils.logError("Admob Ad showed fullscreen content.");
        BaseAdActivity.companion.setInterstitialAd(null);
    }

    public InterstitialShowCallback(Activity activity) {
        super();
        this.activity = activity;
    }
}
