package internal;

import android.content.Context;

import ads.client.FlagsProvider;

/** The SDK's flags and their defaults. */
public final class Flags {
    /** Whether native ad view delegates come from the remote creator rather than this process. */
    public static final String NATIVE_AD_VIEW_DELEGATE_REMOTE = "native_ad_view_delegate_remote";

    private Flags() {
    }

    /** Puts each flag's default into the store unless it holds a value already. */
    public static void init(Context context) {
        FlagsProvider.getStore().putIfAbsent(NATIVE_AD_VIEW_DELEGATE_REMOTE, false);
    }
}
