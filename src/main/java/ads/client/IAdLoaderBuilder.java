/*
 * Declares the calls an ad loader builder accepts: listener setters for each ad format, option and
 * config setters, and build, which returns the finished IAdLoader. AdLoaderBuilderStub maps binder
 * transaction codes onto these methods, for example code 1 to build and code 2 to
 * setAdEventListener. Only some of the methods declare RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdLoaderBuilder extends IInterface {
    void setAdListener(ads.internal.IAdListener adListener);

    void setAdManagerOptions(ads.formats.AdManagerOptionsParcel options);

    void setAdEventListener(IAdEventListener adEventListener) throws RemoteException;

    void setCustomAdListeners(String templateId, ads.internal.ICustomTemplateListener customTemplateListener, ads.internal.ICustomClickListener customClickListener) throws RemoteException;

    IAdLoader build() throws RemoteException;

    void setContentAdOptions(ads.internal.IContentAdOptions options);

    void setNativeAdListener(ads.internal.INativeAdListener nativeAdListener);

    void setNativeAdOptions(ads.formats.NativeAdOptionsParcel options);

    void setVideoOptions(FlagsParcel options);

    void setAdRequestConfig(ads.internal.AdRequestConfigParcel requestConfig) throws RemoteException;

    void setAppInstallAdListener(ads.internal.IAppInstallAdListener appInstallAdListener, AdSizeParcel adSize);

    void setCorrelationIdProvider(CorrelationIdProviderProxy correlationIdProviderProxy);

    void setPublisherAdListener(ads.internal.IPublisherAdListener publisherAdListener) throws RemoteException;
}
