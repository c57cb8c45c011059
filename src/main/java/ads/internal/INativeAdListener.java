package ads.internal;

import android.os.IInterface;

/** Receives loaded native ads. */
public interface INativeAdListener extends IInterface {
}
