package ads.client;

import android.os.IInterface;

/** Hears an ad's events. */
public interface IAdEventListener extends IInterface {
}
