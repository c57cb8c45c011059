package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import internal.NativeAdViewDelegate;

/** Builds ads in the process that holds the ads code; contexts and views travel wrapped. */
public interface IRemoteAdCreator extends IInterface {
    AdManager createInterstitialAd(IObjectWrapper context, AdSizeParcel adSize, String adUnitId, ads.internal.AdRequestParcel adRequest, int clientVersion) throws RemoteException;

    NativeAdViewDelegate createNativeAdViewDelegate(IObjectWrapper layout, IObjectWrapper overlay) throws RemoteException;
}
