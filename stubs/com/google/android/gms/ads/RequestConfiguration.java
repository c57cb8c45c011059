// Stand-in for Google Mobile Ads' RequestConfiguration (the SDK is not served here): the default configuration.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
