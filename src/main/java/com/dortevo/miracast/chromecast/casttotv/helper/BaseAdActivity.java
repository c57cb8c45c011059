package com.dortevo.miracast.chromecast.casttotv.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.AdStore;
import app.ui.AppUtils;

import b7.f_2;
import b7.g_2;
import b7.h_2;
import b7.i_2;
import b7.k_2;
import b7.w_2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.dortevo.miracast.chromecast.casttotv.advertisement.Ad;

import databinding.ToolbarBinding;

import f.b_2;

import he.l_2;

import java.util.Locale;

import l7.a_2;

import res.ViewIds;

import td.s_2;

/**
 * Base for screens that show ads. The subclass name from getActivityName() decides which ad kind
 * loads and whether back shows an interstitial. The name must not be null, because both are Java
 * string switches and throw NullPointerException on null.
 */
public abstract class BaseAdActivity extends b_2 {

    public String activityName;

    public abstract String getActivityName();

    public abstract void onAdsReady();

    /**
     * Shared by every screen. Set by InterstitialLoadCallback and cleared by
     * InterstitialShowCallback once shown, dismissed or failed.
     */
    public static a_2 interstitialAd;

    public static int adShowCount = 3;

    /**
     * Expects adContainer in the layout, since it is used without a null check. An empty id or a
     * disabled unit hides the container.
     */
    public void loadBannerAd() {
        final FrameLayout adContainerView = findViewById(ViewIds.adContainer);
        final TextView textView = findViewById(ViewIds.adText);
        Ad ad;

        // "folders" and "data" use the first banner unit; every other banner screen uses the
        // second.
        if (l_2.a(activityName, "folders") ||
                l_2.a(activityName, "data")) {
            ad = AdStore.instance.getBannerAd(this);
        }else {
            ad = AdStore.instance.getBannerAdTwo(this);
        }
        AppUtils.logError(ad.toString());

            if (!l_2.a(ad.getAdId(), "") && ad.isEnabled()) {
                k_2 adView = new i_2(this);
                adContainerView.addView(adView);
                adView.setAdUnitId(ad.getAdId());

                h_2 adSize = getAdSize();
                // A null size leaves the view's own size in place.
                if (adSize != null) {
                    adView.setAdSize(adSize);
                }
                // Request ad
                g_2 adRequest = new g_2.a_2().g();
                adView.b(adRequest);
                adView.setAdListener(new BannerAdListener(textView));
            } else {
                adContainerView.setVisibility(View.GONE);
            }

    }

    /**
     * Audio, video and image screens use the first interstitial unit; the rest use the second.
     */
    public final void loadInterstitialAd(final Activity activity) {
        Ad ad;
        if (l_2.a(activityName, "audio-player") ||
                l_2.a(activityName, "video-player") ||
                l_2.a(activityName, "image-preview")) {
            ad = AdStore.instance.getInterstitialAd(this);
        }else {
            ad = AdStore.instance.getInterstitialAdTwo(this);
        }

        Log.e("TAG-INT", activityName + " + " + ad);

        if (!l_2.a(ad.getAdId(), "") && ad.isEnabled()) {
            // A new request is sent only when no ad is held, so a loaded but unshown ad is kept.
            // The result arrives asynchronously through InterstitialLoadCallback.
            if (interstitialAd == null) {
                adShowCount = 0;
                g_2 adRequest = new g_2.a_2().g();
                l_2.d(adRequest, "build(...)");
                a_2.a(
                        activity,
                        ad.getAdId(),
                        adRequest,
                        new InterstitialLoadCallback()
                );
            }

        }
        adShowCount++;
    }

    /**
     * With an ad held, finishing the activity is left to InterstitialShowCallback.
     */
    public final void showInterstitialAd(final Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.d((Activity) this);
            interstitialAd.b(new InterstitialShowCallback(activity));
        } else {
            AppUtils.logError("Ad wasn't loaded.");
            // Nothing loaded, so finish at once and back still leaves the screen.
            activity.finish();
        }
    }

    /**
     * Re-checks purchase and connectivity, so it also hides the container when called outside
     * loadAds.
     */
    public final void loadNativeAd(Activity activity) {
        TemplateView templateView = activity.findViewById(ViewIds.templateView);
        TextView textView = activity.findViewById(ViewIds.adText);
        FrameLayout adContainerView = activity.findViewById(ViewIds.adContainer);

        if (AdStore.instance.isAppPurchased(this)) {
            adContainerView.setVisibility(View.GONE);
        } else if (!AdStore.instance.isInternetAvailable(this)) {
            adContainerView.setVisibility(View.GONE);
        } else {

            Ad ad;

            // Only "main" uses the main native unit; all other screens share the second one.
            if (l_2.a(activityName, "main")) {
                ad = AdStore.instance.getNativeAd(activity);
            }else {
                ad = AdStore.instance.getNativeAdOther(this);
            }

            if (!l_2.a(ad.getAdId(), "") && ad.isEnabled()) {
                f_2 adLoader = (new f_2.a_2(activity, ad.getAdId()))
                        .b(nativeAd -> showNativeAd(textView, templateView, activity, nativeAd))
                        .c(new NativeAdListener(templateView, adContainerView, textView))
                        .d(new p7.b_2.a_2()
                                .e(true)
                                .c(1)
                                .h(new w_2.a_2().a())
                                .a())
                        .a();
                l_2.d(adLoader, "build(...)");
                adLoader.a(new g_2.a_2().g());
            } else {
                adContainerView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Null and empty strings come back unchanged. Only a lowercase first character is changed,
     * using Locale.ROOT so the device language cannot alter it. The rest is kept as is.
     */
    public final String capitalize(String str) {
        if (str != null) {
            if (str.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char firstChar = str.charAt(0);
                String firstCharUppercase = Character.isLowerCase(firstChar)
                        ? oe.a_2.d(firstChar, Locale.ROOT) : String.valueOf(firstChar);
                sb.append(firstCharUppercase);
                String remainingChars = str.substring(1);
                sb.append(remainingChars);
                return sb.toString();
            }
            return str;
        }
        return str;
    }

    public final void setupTopBar(ToolbarBinding topBinding, String heading) {
        l_2.e(topBinding, "topBinding");
        l_2.e(heading, "heading");

        topBinding.tvTitle.setText(capitalize(heading));
        AppCompatImageView ivBack = topBinding.ivBack;
        l_2.d(ivBack, "ivBack");
        AppUtils.setSafeClickListener(ivBack, new ge.l_2() {
            @Override
            public Object b(Object view) {
                l_2.e(view, "it");
                BaseAdActivity.this.onBackPressed();
                return s_2.a;
            }
        });

        ImageView btnConnect = topBinding.btnConnect;
        l_2.d(btnConnect, "btnConnect");
        AppUtils.setSafeClickListener(btnConnect, new ge.l_2() {
            @Override
            public Object b(Object view) {
                l_2.e(view, "it");
                BaseAdActivity.this.startActivity(new Intent("android.settings.CAST_SETTINGS").addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                ));
                return s_2.a;
            }
        });
    }

    /**
     * Screens not listed, along with purchased or offline use, hide adContainer if the layout has
     * one. findViewById gives null when it does not.
     */
    public final void loadAds() {
        if (AdStore.instance.isAppPurchased(this) || !AdStore.instance.isInternetAvailable(this)) {
            FrameLayout adContainerView = findViewById(ViewIds.adContainer);
            if (adContainerView != null) {
                adContainerView.setVisibility(View.GONE);
            }
        } else {
            MobileAds.a(this);
            switch (activityName) {
                case "main":
                    loadNativeAd(this);
                    break;
                case "wifi":
                    loadBannerAd();
                    break;

                case "data":
                    loadBannerAd();
                    break;
                case "files-data":
                    loadBannerAd();
                    break;
                case "audio-player":
                    loadNativeAd(this);
                    break;
                case "video-player":
                    loadNativeAd(this);
                    break;

                case "folders":
                    loadBannerAd();
                    break;
                case "image-preview":
                    loadBannerAd();
                    break;
                case "language":
                    loadNativeAd(this);
                    break;
                default:
                    FrameLayout adContainerView = findViewById(ViewIds.adContainer);
                    if (adContainerView != null) {
                        adContainerView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Runs in every branch, including purchased, offline and unlisted screens.
        onAdsReady();
    }

    /**
     * The width is converted to dp for the adaptive banner. For example, 1080 px at density 3.0
     * gives 360. Fractions are cut off by the int cast.
     */
    public h_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        l_2.d(display, "getDefaultDisplay(...)");
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return h_2.a(this, adWidth);
    }

    /**
     * On these screens, back waits for the interstitial to be dismissed or fail before finishing.
     */
    @Override
    public void onBackPressed() {
        switch (activityName) {
            case "folders":
                showInterstitialAd(this);
                return;
            case "image-preview":
                showInterstitialAd(this);
                return;
            case "audio-player":
                showInterstitialAd(this);
                return;
            case "video-player":
                showInterstitialAd(this);
                return;
            case "wifi":
                showInterstitialAd(this);
                return;

        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The localized configuration is applied before any ad view is inflated or filled.
        onConfigurationChanged(AppLanguage.companion2.getLocalizedConfiguration(this));

        // Must be set before loadAds, which switches on it.
        activityName = getActivityName();
        loadAds();
    }

    /**
     * Requests an interstitial on each resume for users who are not purchased, are online and have
     * picked a language. Nothing is requested while one is already held.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AdStore.instance.isAppPurchased(this) && AdStore.instance.isInternetAvailable(this)) {
            if (AppLanguage.companion2.isLanguageSelected(this)) {
                loadInterstitialAd(this);
            }
        }
    }


    /**
     * The views are filled before the destroyed check. If the activity died while the ad was
     * loading, a() is called on the ad and the method returns early.
     */
    public static void showNativeAd(
            TextView textView, TemplateView templateView, Activity activity, NativeAd unifiedNativeAd
    ) {
        l_2.e(textView, "$adText");
        l_2.e(templateView, "$templateView");
        l_2.e(activity, "$activity");
        l_2.e(unifiedNativeAd, "nativeAd");

        textView.setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        l4.a_2 styles =
                new l4.a_2.a_3().a();
        templateView.setStyles(styles);
        templateView.setNativeAd(unifiedNativeAd);
        if (activity.isDestroyed()) {
            unifiedNativeAd.a();
            AppUtils.logError("on Ad Activity: Destroyed");
            return;
        }
        AppUtils.logError("onAdmobNativeAdShown: Shown");
    }

    /**
     * Lets the callback classes replace the shared interstitial through one entry point.
     */
    public static final class Companion {
        public final void setInterstitialAd(a_2 ad) {
            BaseAdActivity.setInterstitialAd(ad);
        }

        public Companion() {
        }

        public Companion(he.g_2 marker) {
            this();
        }
    }

    public static final void setInterstitialAd(a_2 ad) {
        interstitialAd = ad;
    }

    // Initialize the static Companion object
    public static final Companion companion = new Companion(null);
}
