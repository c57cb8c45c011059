/*
 * Sets the visibility of a native ad's views from the result of the AdLoader built in
 * BaseAdActivity.loadNativeAd. On failure both the template and its container are hidden, so the
 * screen shows no ad area at all; on success the template is shown and the fallback text is
 * hidden.
 */
package com.dortevo.miracast.chromecast.casttotv.helper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.ads.nativetemplates.TemplateView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppUtils;

public final class NativeAdListener extends AdListener {
    private final TemplateView templateView;
    private final FrameLayout layout;
    private final TextView adText;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        // Hiding the container also hides adText inside it, whereas a failed banner shows its text
        // instead.
        templateView.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        AppUtils.logError("onAdmobNativeAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Showing the template here repeats what showNativeAd does, so the template appears
        // whichever of the two runs first.
        templateView.setVisibility(View.VISIBLE);
        adText.setVisibility(View.GONE);
        AppUtils.logError("onAdmobNativeAdloaded: " + "loaded");
    }

    public NativeAdListener(
            TemplateView templateView,
            FrameLayout layout,
            TextView adText
    ) {
        super();
        this.templateView = templateView;
        this.layout = layout;
        this.adText = adText;
    }
}
