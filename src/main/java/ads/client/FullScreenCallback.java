package ads.client;

import android.os.IInterface;

/** Hears a full-screen ad's events. */
public interface FullScreenCallback extends IInterface {
}
