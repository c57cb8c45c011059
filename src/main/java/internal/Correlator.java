package internal;

import android.os.IInterface;

/** Ties several ad requests together. */
public interface Correlator extends IInterface {
}
