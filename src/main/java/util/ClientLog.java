/*
 * Writes an error message and its throwable to the Android log under the tag Ads.
 */
package util;

import android.util.Log;

/** The SDK's log. */
public final class ClientLog {
    private ClientLog() {
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
