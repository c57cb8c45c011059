/*
 * Base for screens that carry ads. onCreate applies the saved language, copies the subclass's
 * screen key into activityName, then calls loadAds, which uses that key to choose a native ad, an
 * adaptive banner or no ad, and finally calls onAdsReady. Ad units come from AdStore and are used
 * only when the id is non-empty and the unit is enabled; a purchase or no network hides the ad
 * container instead. Interstitials are shared through the static interstitialAd field: onResume
 * requests one, InterstitialLoadCallback stores it, onBackPressed on some screens shows it, and
 * InterstitialShowCallback clears it and finishes the screen.
 */
package com.dortevo.miracast.chromecast.casttotv.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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

import androidx.appcompat.app.AppCompatActivity;

import com.dortevo.miracast.chromecast.casttotv.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.dortevo.miracast.chromecast.casttotv.advertisement.Ad;

import databinding.ToolbarBinding;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public abstract class BaseAdActivity extends AppCompatActivity {

    /**
     * Screen key set from getActivityName() in onCreate; loadAds and onBackPressed switch on it,
     * and a switch on a null String throws NullPointerException, so it must be set before either
     * runs.
     */
    public String activityName;

    /**
     * Called once in onCreate. Only the keys matched below get ads or an interstitial on back; any
     * other key gets no ad and a plain finish.
     */
    public abstract String getActivityName();

    /**
     * Runs at the end of every loadAds call, in every branch, whether or not an ad was requested.
     */
    public abstract void onAdsReady();

    /**
     * Shared by all screens: a non-null value is a loaded ad ready to show.
     * InterstitialLoadCallback sets it on success and sets null on failure;
     * InterstitialShowCallback sets null once the ad shows, is dismissed or fails to show.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Set to 0 when a new interstitial request starts and then raised by one on every
     * loadInterstitialAd call. For example, with no ad held and an enabled unit it goes 0 then 1;
     * with an ad already held it goes from 3 to 4.
     */
    public static int adShowCount = 3;

    /**
     * The layout must contain adContainer, because it is used without a null check here. The
     * "folders" and "data" keys use the first banner unit, and every other key uses the second.
     */
    public void loadBannerAd() {
        final FrameLayout adContainerView = findViewById(R.id.adContainer);
        final TextView textView = findViewById(R.id.adText);
        Ad ad;

        if (Intrinsics.areEqual(activityName, "folders") ||
                Intrinsics.areEqual(activityName, "data")) {
            ad = AdStore.INSTANCE.getBannerAd(this);
        }else {
            ad = AdStore.INSTANCE.getBannerAdTwo(this);
        }
        AppUtils.logError(ad.toString());

            // With an empty id or a disabled unit, no request is made and the whole container is
            // hidden.
            if (!Intrinsics.areEqual(ad.getAdId(), "") && ad.isEnabled()) {
                BaseAdView adView = new AdView(this);
                adContainerView.addView(adView);
                adView.setAdUnitId(ad.getAdId());

                AdSize adSize = getAdSize();
                if (adSize != null) {
                    adView.setAdSize(adSize);
                }
                // Request ad
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                // The listener hides adText when the banner loads and shows it when the banner
                // fails.
                adView.setAdListener(new BannerAdListener(textView));
            } else {
                adContainerView.setVisibility(View.GONE);
            }

    }

    /**
     * The audio-player, video-player and image-preview screens use the first interstitial unit,
     * and other keys use the second. The loaded ad arrives later in InterstitialLoadCallback, not
     * as a return value.
     */
    public final void loadInterstitialAd(final Activity activity) {
        Ad ad;
        if (Intrinsics.areEqual(activityName, "audio-player") ||
                Intrinsics.areEqual(activityName, "video-player") ||
                Intrinsics.areEqual(activityName, "image-preview")) {
            ad = AdStore.INSTANCE.getInterstitialAd(this);
        }else {
            ad = AdStore.INSTANCE.getInterstitialAdTwo(this);
        }

        Log.e("TAG-INT", activityName + " + " + ad);

        if (!Intrinsics.areEqual(ad.getAdId(), "") && ad.isEnabled()) {
            // A new request starts only while no ad is held, so an ad that is ready is kept until
            // it is shown.
            if (interstitialAd == null) {
                adShowCount = 0;
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
                InterstitialAd.load(
                        activity,
                        ad.getAdId(),
                        adRequest,
                        new InterstitialLoadCallback()
                );
            }

        }
        // This runs on every call, including when the unit is disabled or an ad is already held.
        adShowCount++;
    }

    /**
     * With an ad held, the ad is shown and the screen closes only when the callback reports
     * dismissal or a failure to show. With no ad, the screen closes at once, so back navigation is
     * never blocked by a missing ad.
     */
    public final void showInterstitialAd(final Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(activity));
        } else {
            AppUtils.logError("Ad wasn't loaded.");
            activity.finish();
        }
    }

    /**
     * Views are looked up on the given activity, and the container is used without a null check.
     * The "main" key uses the main native unit and other keys use the other unit. A loaded ad is
     * drawn by showNativeAd, and NativeAdListener sets visibility from the load outcome.
     */
    public final void loadNativeAd(Activity activity) {
        TemplateView templateView = activity.findViewById(R.id.templateView);
        TextView textView = activity.findViewById(R.id.adText);
        FrameLayout adContainerView = activity.findViewById(R.id.adContainer);

        if (AdStore.INSTANCE.isAppPurchased(this)) {
            adContainerView.setVisibility(View.GONE);
        } else if (!AdStore.INSTANCE.isInternetAvailable(this)) {
            adContainerView.setVisibility(View.GONE);
        } else {

            Ad ad;

            if (Intrinsics.areEqual(activityName, "main")) {
                ad = AdStore.INSTANCE.getNativeAd(activity);
            }else {
                ad = AdStore.INSTANCE.getNativeAdOther(this);
            }

            if (!Intrinsics.areEqual(ad.getAdId(), "") && ad.isEnabled()) {
                AdLoader adLoader = (new AdLoader.Builder(activity, ad.getAdId()))
                        .forNativeAd(nativeAd -> showNativeAd(textView, templateView, activity, nativeAd))
                        .withAdListener(new NativeAdListener(templateView, adContainerView, textView))
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setRequestCustomMuteThisAd(true)
                                .setAdChoicesPlacement(1)
                                .setVideoOptions(new VideoOptions.Builder().build())
                                .build())
                        .build();
                Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
                adLoader.loadAd(new AdRequest.Builder().build());
            } else {
                adContainerView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Only the first character changes, and only when it is lowercase; it is title-cased with
     * Locale.ROOT so the device locale does not affect it. For example, "wifi settings" becomes
     * "Wifi settings" and "Data" is unchanged. Null and empty strings are returned as given.
     */
    public final String capitalize(String str) {
        if (str != null) {
            if (str.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char firstChar = str.charAt(0);
                String firstCharUppercase = Character.isLowerCase(firstChar)
                        ? CharsKt.titlecase(firstChar, Locale.ROOT) : String.valueOf(firstChar);
                sb.append(firstCharUppercase);
                String remainingChars = str.substring(1);
                sb.append(remainingChars);
                return sb.toString();
            }
            return str;
        }
        return str;
    }

    /**
     * The back arrow goes through onBackPressed, so on interstitial screens the toolbar back
     * button can show the ad as well.
     */
    public final void setupTopBar(ToolbarBinding topBinding, String heading) {
        Intrinsics.checkNotNullParameter(topBinding, "topBinding");
        Intrinsics.checkNotNullParameter(heading, "heading");

        topBinding.tvTitle.setText(capitalize(heading));
        AppCompatImageView ivBack = topBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        AppUtils.setSafeClickListener(ivBack, new Function1() {
            @Override
            public Object invoke(Object view) {
                Intrinsics.checkNotNullParameter(view, "it");
                BaseAdActivity.this.onBackPressed();
                return Unit.INSTANCE;
            }
        });

        ImageView btnConnect = topBinding.btnConnect;
        Intrinsics.checkNotNullExpressionValue(btnConnect, "btnConnect");
        AppUtils.setSafeClickListener(btnConnect, new Function1() {
            @Override
            public Object invoke(Object view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // If no installed activity handles the cast-settings action, startActivity throws;
                // the exception is caught here and a toast is shown instead of crashing.
                try {
                    BaseAdActivity.this.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    ));
                } catch (ActivityNotFoundException e) {
                    AppUtils.showErrorToast(BaseAdActivity.this, getString(R.string.no_app_found));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Called from onCreate after activityName is set. The container is null-checked here, so a
     * screen without adContainer only loses the hiding step. MobileAds is initialized before any
     * request. The audio-player, video-player, language and main keys get native ads; wifi, data,
     * files-data, folders and image-preview get banners.
     */
    public final void loadAds() {
        if (AdStore.INSTANCE.isAppPurchased(this) || !AdStore.INSTANCE.isInternetAvailable(this)) {
            FrameLayout adContainerView = findViewById(R.id.adContainer);
            if (adContainerView != null) {
                adContainerView.setVisibility(View.GONE);
            }
        } else {
            MobileAds.initialize(this);
            // For example, "wifi" calls loadBannerAd, which picks the second banner unit because
            // the key is neither "folders" nor "data".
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
                    FrameLayout adContainerView = findViewById(R.id.adContainer);
                    if (adContainerView != null) {
                        adContainerView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        onAdsReady();
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.625 gives 411.43, and the int cast truncates it to 411 dp.
     */
    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        Intrinsics.checkNotNullExpressionValue(display, "getDefaultDisplay(...)");
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // These five keys hand closing to showInterstitialAd, which finishes the screen either at
        // once or after the ad. Every other key finishes directly.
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

        onConfigurationChanged(AppLanguage.companion.applyLocale(this));

        // The key must be set before loadAds runs, because loadAds switches on it.
        activityName = getActivityName();
        loadAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AdStore.INSTANCE.isAppPurchased(this) && AdStore.INSTANCE.isInternetAvailable(this)) {
            if (AppLanguage.companion.isLanguageSet(this)) {
                loadInterstitialAd(this);
            }
        }
    }


    /**
     * The views are filled before the destroyed check. If the activity died while the ad was
     * loading, destroy() is called on the ad and the method returns early.
     */
    public static void showNativeAd(
            TextView textView, TemplateView templateView, Activity activity, NativeAd unifiedNativeAd
    ) {
        Intrinsics.checkNotNullParameter(textView, "$adText");
        Intrinsics.checkNotNullParameter(templateView, "$templateView");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(unifiedNativeAd, "nativeAd");

        textView.setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        NativeTemplateStyle styles =
                new NativeTemplateStyle.Builder().build();
        templateView.setStyles(styles);
        templateView.setNativeAd(unifiedNativeAd);
        if (activity.isDestroyed()) {
            unifiedNativeAd.destroy();
            AppUtils.logError("on Ad Activity: Destroyed");
            return;
        }
        AppUtils.logError("onAdmobNativeAdShown: Shown");
    }

    /**
     * A static holder through which the callback classes reach the shared field; its only method
     * forwards to setInterstitialAd.
     */
    public static final class Companion {
        public final void setInterstitialAd(InterstitialAd ad) {
            BaseAdActivity.setInterstitialAd(ad);
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Setting null makes the next loadInterstitialAd call start a fresh request.
     */
    public static final void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    // Initialize the static Companion object
    public static final Companion companion = new Companion(null);
}
