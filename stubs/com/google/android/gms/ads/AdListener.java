// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): a banner's or native ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
