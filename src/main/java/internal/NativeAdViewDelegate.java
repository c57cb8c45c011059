package internal;

import android.os.IInterface;

/** Lays a native ad's assets out in the app's views. */
public interface NativeAdViewDelegate extends IInterface {
}
