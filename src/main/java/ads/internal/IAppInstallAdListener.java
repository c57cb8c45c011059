package ads.internal;

import android.os.IInterface;

/** Receives loaded app install ads. */
public interface IAppInstallAdListener extends IInterface {
}
