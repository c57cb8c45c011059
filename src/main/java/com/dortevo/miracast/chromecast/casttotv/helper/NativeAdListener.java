package com.dortevo.miracast.chromecast.casttotv.helper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import b7.d_2;
import b7.m_2;

import com.google.android.ads.nativetemplates.TemplateView;

import he.l_2;

import app.ui.AppUtils;

/**
 * On failure the template and the whole container are hidden, leaving no empty space. On load the
 * template is shown and adText hidden.
 */
public final class NativeAdListener extends d_2 {
    private final TemplateView templateView;
    private final FrameLayout layout;
    private final TextView adText;

    @Override
    public void g(m_2 loadAdError) {
        l_2.e(loadAdError, "loadAdError");
        super.g(loadAdError);
        templateView.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        AppUtils.logError("onAdmobNativeAdFailedToLoad: " + loadAdError.c());
    }

    @Override
    public void i() {
        super.i();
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
