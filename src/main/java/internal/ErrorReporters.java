package internal;

import android.content.Context;

import ads.client.AdLoaderFactory;
import util.ClientLog;

/** Reporters for the failures of remote calls. */
public final class ErrorReporters {
    private ErrorReporters() {
    }

    /** Logs each failure with where it happened and the app it happened in. */
    public static AdLoaderFactory.ErrorReporter forContext(Context context) {
        String packageName = context.getPackageName();
        return (error, where) -> ClientLog.error(where + " failed in " + packageName, error);
    }
}
