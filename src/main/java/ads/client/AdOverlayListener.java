package ads.client;

import android.os.IInterface;

/** Told when an ad opens or closes an overlay. */
public interface AdOverlayListener extends IInterface {
}
