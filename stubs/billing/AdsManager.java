// Stand-in for the app's Google Play Billing client (Play Billing is not served here): purchases never go through.
package billing;

import android.app.Activity;
import android.widget.Toast;

public final class AdsManager {
    public AdsManager(Activity activity) {
    }

    /** The app stays unpaid: the remove-ads purchase is refused and the purchase flag is left alone. */
    public void purchaseRemoveAds(Activity activity) {
        Toast.makeText(activity, "Purchases are not available", Toast.LENGTH_SHORT).show();
    }

    /** There is no billing connection to end. */
    public void onBackPressed() {
    }
}
