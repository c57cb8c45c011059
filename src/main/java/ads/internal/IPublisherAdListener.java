package ads.internal;

import android.os.IInterface;

/** Receives loaded publisher (ad manager) ads. */
public interface IPublisherAdListener extends IInterface {
}
