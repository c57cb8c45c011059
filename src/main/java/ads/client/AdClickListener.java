package ads.client;

import android.os.IInterface;

/** Told when an ad is clicked. */
public interface AdClickListener extends IInterface {
}
