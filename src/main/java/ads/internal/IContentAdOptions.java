package ads.internal;

import android.os.IInterface;

/** Options for loaded content ads. */
public interface IContentAdOptions extends IInterface {
}
