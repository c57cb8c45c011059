package ads.client;

import android.os.IInterface;

/** Receives app events an ad sends. */
public interface AppEventListener extends IInterface {
}
