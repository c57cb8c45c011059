// Stand-in for Google Mobile Ads' VideoOptions (the SDK is not served here): the default video options.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
