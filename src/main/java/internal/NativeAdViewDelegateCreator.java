package internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Builds native ad view delegates in the process that holds the ads code. */
public interface NativeAdViewDelegateCreator extends IInterface {
    IBinder createDelegate(IObjectWrapper context, IObjectWrapper layout, IObjectWrapper overlay, int clientVersion) throws RemoteException;
}
