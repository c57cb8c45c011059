package internal;

import android.os.IInterface;

/** Hears in-app purchases an ad starts. */
public interface PurchaseListener extends IInterface {
}
