package com.dortevo.miracast.chromecast.casttotv.helper;

import android.view.View;
import android.widget.TextView;

import b7.d_2;
import b7.m_2;

import he.l_2;

import app.ui.AppUtils;

/**
 * Swaps the adText placeholder with the banner: shown on a failed load, hidden once the banner
 * loads.
 */
public final class BannerAdListener extends d_2 {
    private final TextView adText;

    @Override
    public void g(m_2 loadAdError) {
        l_2.e(loadAdError, "loadAdError");
        super.g(loadAdError);
        adText.setVisibility(View.VISIBLE);
        AppUtils.logError("admobBannerFails to load " + loadAdError.c());
    }

    @Override
    public void i() {
        super.i();
        adText.setVisibility(View.GONE);
        AppUtils.logError("admobBanner Shown ");
    }

    public BannerAdListener(TextView adText) {
        super();
        this.adText = adText;
    }
}
