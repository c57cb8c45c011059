package ads.internal;

import android.os.IInterface;

/** Hears an ad's load, open and close events. */
public interface IAdListener extends IInterface {
}
