package com.dortevo.miracast.chromecast.casttotv.helper;

import b7.m_2;

import he.l_2;

import l7.a_2;
import l7.b_2;

import app.ui.AppUtils;

public final class InterstitialLoadCallback extends b_2 {

    @Override
    public void a(m_2 loadAdError) {
        l_2.e(loadAdError, "loadAdError");
        super.a(loadAdError);
        AppUtils.logError("Admob Interstitial Ad Load Failed: " + loadAdError.c());
        BaseAdActivity.companion.setInterstitialAd(null);
    }

    @Override
    public void b(Object ad) {
        onInterstitialLoaded((a_2) ad);
    }

    /**
     * Stores the ad for whichever screen next handles back.
     */
    public void onInterstitialLoaded(a_2 interstitialAd) {
        l_2.e(interstitialAd, "ad");
        super.b(interstitialAd);
        AppUtils.logError("Admob interstitial Ad is loaded");
        BaseAdActivity.companion.setInterstitialAd(interstitialAd);
    }

}
