package internal;

import android.os.IInterface;

/** Creates the mediation adapters an ad manager uses. */
public interface AdapterCreator extends IInterface {
}
