/*
 * Shows or hides a banner's fallback text view depending on whether the banner loads. On failure
 * the text becomes visible and the error message is logged; on success the text is hidden.
 * BaseAdActivity attaches one of these to each banner it builds.
 */
package com.dortevo.miracast.chromecast.casttotv.helper;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppUtils;

public final class BannerAdListener extends AdListener {
    private final TextView adText;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        adText.setVisibility(View.VISIBLE);
        AppUtils.logError("admobBannerFails to load " + loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adText.setVisibility(View.GONE);
        AppUtils.logError("admobBanner Shown ");
    }

    public BannerAdListener(TextView adText) {
        super();
        this.adText = adText;
    }
}
