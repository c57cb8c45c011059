// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served here): a request with no targeting.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    private AdRequest() {
    }

    /**
     * Answers a load later on the main looper, never inside the call, as the SDK does: a unit id
     * gets a blank ad, no unit id a failure.
     */
    static void answer(String adUnitId, Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "No ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
