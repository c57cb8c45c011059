// Stand-in for Google Mobile Ads' NativeAd (the SDK is not served here): a blank native ad.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public void destroy() {
    }
}
