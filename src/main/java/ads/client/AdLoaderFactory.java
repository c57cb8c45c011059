package ads.client;

import android.content.Context;
import android.widget.FrameLayout;

import internal.NativeAdViewDelegate;
import util.ClientLog;

/** Holds the ways to build ads in this process and the reporter for remote failures. */
public final class AdLoaderFactory {
    /** Builds ads in this process. */
    public interface LocalFactory {
        Object createAd(Context context, AdSizeParcel adSize, String adUnitId, ads.internal.AdRequestParcel adRequest, int type);

        NativeAdViewDelegate createNativeAdViewDelegate(Context context, FrameLayout layout, FrameLayout overlay);
    }

    /** Receives the failures of remote calls, with where they happened. */
    public interface ErrorReporter {
        void report(Throwable error, String where);
    }

    private final LocalFactory localFactory;
    private ErrorReporter errorReporter;

    public AdLoaderFactory(LocalFactory localFactory) {
        this.localFactory = localFactory;
    }

    /** Logs that an empty local ad of this type stands in for a real one. */
    public static void validateContext(Context context, String adType) {
        ClientLog.error("Using an empty local " + adType + " for " + context.getPackageName(), null);
    }

    public static LocalFactory getLocalFactory(AdLoaderFactory factory) {
        return factory.localFactory;
    }

    public static void setErrorReporter(AdLoaderFactory factory, ErrorReporter reporter) {
        factory.errorReporter = reporter;
    }

    public static ErrorReporter getErrorReporter(AdLoaderFactory factory) {
        return factory.errorReporter;
    }
}
