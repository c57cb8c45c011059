package ads.client;

import android.os.IInterface;

/** Told when an ad earns money. */
public interface PaidEventListener extends IInterface {
}
