package com.dortevo.miracast.chromecast.casttotv.helper;

import android.app.Activity;

import b7.b_2;
import b7.l_2;

import app.ui.AppUtils;

/**
 * Each instance finishes the activity it was built with, only after dismissal or a failed show.
 */
public final class InterstitialShowCallback extends l_2 {

    private final Activity activity;

    @Override
    public void b() {
        super.b();
        AppUtils.logError("Ad was dismissed.");
        BaseAdActivity.companion.setInterstitialAd(null);
        activity.finish();
    }

    @Override
    public void c(b_2 adError) {
        he.l_2.e(adError, "adError");
        super.c(adError);
        AppUtils.logError("Admob Interstitial Ad failed to show." + adError.c());
        BaseAdActivity.companion.setInterstitialAd(null);
        activity.finish();
    }

    @Override
    public void e() {
        super.e();
        AppUtils.logError("Admob Ad showed fullscreen content.");
        BaseAdActivity.companion.setInterstitialAd(null);
    }

    public InterstitialShowCallback(Activity activity) {
        super();
        this.activity = activity;
    }
}
