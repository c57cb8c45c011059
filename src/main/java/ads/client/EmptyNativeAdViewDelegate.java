package ads.client;

import internal.NativeAdViewDelegateStub;

/** The native ad view delegate built in this process when no other way is open; it does nothing. */
public final class EmptyNativeAdViewDelegate extends NativeAdViewDelegateStub {
}
