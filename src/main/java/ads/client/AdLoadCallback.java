package ads.client;

import android.os.IInterface;

/** Told whether an ad request loaded. */
public interface AdLoadCallback extends IInterface {
    void onAdFailedToLoad(AdErrorParcel error);

    void onAdLoaded();
}
