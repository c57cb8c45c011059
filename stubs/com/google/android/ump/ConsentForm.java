// Stand-in for Google's User Messaging Platform ConsentForm (not served here).
package com.google.android.ump;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
