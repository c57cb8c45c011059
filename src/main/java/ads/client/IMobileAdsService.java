/*
 * Declares an app-wide ads service covering app id, version and package, app volume and mute
 * state, initialization, ad unit registration, request info and options, and showing a loaded ad.
 * Values and listeners are passed as plain types, parcels or dynamic object wrappers.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IMobileAdsService extends IInterface {
    void setAppId(String appId);

    void setAppVersion(String appVersion);

    float getAppVolume();

    boolean isAppMuted();

    void setAppVolume(float appVolume);

    void setAppMuted(boolean muted);

    void setVolumeConfig(VolumeConfigParcel config) throws RemoteException;

    void setAppPackage(String packageName) throws RemoteException;

    String getAppVersion();

    void setAppMutedFlag(boolean muted);


    void initialize();

    /**
     * Returns a raw List, so callers must cast its elements themselves.
     */
    List getAdRequestList() throws RemoteException;

    void setAppMuteListener(IAdInspectorClosedListener listener);

    void registerAdUnit(String adUnitId, com.google.android.gms.dynamic.IObjectWrapper listener) throws RemoteException;

    void setAdRequestInfo(ads.internal.AdRequestParcel adRequestInfo) throws RemoteException;

    void refresh() throws RemoteException;

    void setRequestOptions(ads.internal.RequestOptionsParcel requestOptions) throws RemoteException;

    void showAdFrom(com.google.android.gms.dynamic.IObjectWrapper loadedAd, String adUnitId);
}
