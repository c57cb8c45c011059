package ads.internal;

import android.os.IInterface;

/** Hears clicks on custom template ads. */
public interface ICustomClickListener extends IInterface {
}
