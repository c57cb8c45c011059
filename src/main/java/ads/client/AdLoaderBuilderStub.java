/*
 * Receives binder calls for an ad loader builder and turns each into a call on the abstract
 * builder methods a subclass provides. dispatchTransaction switches on the transaction code and
 * reads that call's arguments from the data parcel in a fixed order. It then runs
 * ParcelHelper.enforceNoDataAvail, invokes the matching setter or build, and writes a no-exception
 * marker to the reply. Only build sends back a value. Codes without a case make the method return
 * false.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.ParcelHelper;
import ads.internal.IPublisherAdListener;

public abstract class AdLoaderBuilderStub extends ads.internal.AbstractBinderStub implements IAdLoaderBuilder {
    public AdLoaderBuilderStub() {
        // Registers under the IAdLoaderBuilder descriptor string; the binders read in cases 2 and
        // 7 are probed with their own, different descriptors.
        super("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    // Dispatches an incoming binder call to the builder method for its transaction code.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Starts as null because case 2 assigns it only when the incoming binder is non-null, so a
        // null binder reaches setAdEventListener as null.
        IAdEventListener adEventListener = null;
        ads.internal.IAdListener adListener;
        ads.internal.INativeAdListener nativeAdListener;
        String templateId;
        ads.internal.ICustomTemplateListener customTemplateListener;
        ads.internal.ICustomClickListener customClickListener;
        ads.internal.AdRequestConfigParcel adRequestConfigParcel;
        CorrelationIdProviderProxy correlationIdProviderProxy;
        AdSizeParcel adSizeParcel;
        ads.formats.NativeAdOptionsParcel nativeAdOptionsParcel;
        IPublisherAdListener publisherAdListener;
        FlagsParcel videoOptionsParcel;
        ads.internal.IContentAdOptions contentAdOptions;
        ads.formats.AdManagerOptionsParcel adManagerOptionsParcel;

        // Codes 1 to 10 and 13 to 15 are handled; 11, 12 and any other value go to default.
        switch (code) {
            case 1:
                // The loader is written after the no-exception marker, so the caller reads the
                // marker first.
                IAdLoader adLoader = this.build();
                reply.writeNoException();
                ParcelHelper.writeObject(reply, adLoader);
                return true;
            case 2:
                IBinder listenerBinder = data.readStrongBinder();
                // A same-process binder answers queryLocalInterface with the object itself, which
                // is used directly when it already is an IAdEventListener. Otherwise the binder is
                // wrapped in an AdEventListenerProxy.
                if (listenerBinder != null) {
                    IInterface localInterface;
                    localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
                    if (localInterface instanceof IAdEventListener) {
                        adEventListener = (IAdEventListener) localInterface;
                    } else {
                        adEventListener = new AdEventListenerProxy(listenerBinder);
                    }
                }
                // In every case this call comes after the last read and before the builder method,
                // so it runs on the data parcel only once all of that call's arguments are
                // consumed.
                ParcelHelper.enforceNoDataAvail(data);
                this.setAdEventListener(adEventListener);
                reply.writeNoException();
                return true;
            case 3:
                adListener = ads.internal.AdListenerStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                this.setAdListener(adListener);
                reply.writeNoException();
                return true;
            case 4:
                nativeAdListener = ads.internal.NativeAdListenerStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                this.setNativeAdListener(nativeAdListener);
                reply.writeNoException();
                return true;
            case 5:
                // Read order is the template id string, then the template listener binder, then
                // the click listener binder; a caller writing them in another order would hand
                // mismatched values to setCustomAdListeners.
                templateId = data.readString();
                customTemplateListener = ads.internal.CustomTemplateListenerStub.asInterface(data.readStrongBinder());
                customClickListener = ads.internal.CustomClickListenerStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                this.setCustomAdListeners(templateId, customTemplateListener, customClickListener);
                reply.writeNoException();
                return true;
            case 6:
                // Parcelable arguments are read through ParcelHelper with the type's CREATOR and
                // cast back to that type.
                adRequestConfigParcel = (ads.internal.AdRequestConfigParcel) ParcelHelper.readParcelable(data, ads.internal.AdRequestConfigParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.setAdRequestConfig(adRequestConfigParcel);
                reply.writeNoException();
                return true;
            case 7:
                IBinder providerBinder = data.readStrongBinder();
                if (providerBinder != null) {
                    IInterface localInterface;
                    localInterface = providerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
                    // Same local-or-proxy choice as case 2, with the null case written out
                    // explicitly.
                    if (localInterface instanceof CorrelationIdProviderProxy) {
                        correlationIdProviderProxy = (CorrelationIdProviderProxy) localInterface;
                    } else {
                        correlationIdProviderProxy = new CorrelationIdProviderProxy(providerBinder);
                    }
                } else {
                    correlationIdProviderProxy = null;
                }
                ParcelHelper.enforceNoDataAvail(data);
                this.setCorrelationIdProvider(correlationIdProviderProxy);
                reply.writeNoException();
                return true;
            case 8:
                // Two arguments here: the listener binder first, then the ad size parcel.
                ads.internal.IAppInstallAdListener appInstallAdListener = ads.internal.AppInstallAdListenerStub.asInterface(data.readStrongBinder());
                adSizeParcel = (AdSizeParcel) ParcelHelper.readParcelable(data, AdSizeParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.setAppInstallAdListener(appInstallAdListener, adSizeParcel);
                reply.writeNoException();
                return true;
            case 9:
                nativeAdOptionsParcel = (ads.formats.NativeAdOptionsParcel) ParcelHelper.readParcelable(data, ads.formats.NativeAdOptionsParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.setNativeAdOptions(nativeAdOptionsParcel);
                reply.writeNoException();
                return true;
            case 10:
                publisherAdListener = ads.internal.PublisherAdListenerStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                this.setPublisherAdListener(publisherAdListener);
                reply.writeNoException();
                return true;
            case 13:
                videoOptionsParcel = (FlagsParcel) ParcelHelper.readParcelable(data, FlagsParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.setVideoOptions(videoOptionsParcel);
                reply.writeNoException();
                return true;
            case 14:
                contentAdOptions = ads.internal.ContentAdOptionsStub.asInterface(data.readStrongBinder());
                ParcelHelper.enforceNoDataAvail(data);
                this.setContentAdOptions(contentAdOptions);
                reply.writeNoException();
                return true;
            case 15:
                adManagerOptionsParcel = (ads.formats.AdManagerOptionsParcel) ParcelHelper.readParcelable(data, ads.formats.AdManagerOptionsParcel.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.setAdManagerOptions(adManagerOptionsParcel);
                reply.writeNoException();
                return true;
            // Returning false reports the code as unhandled to the caller of dispatchTransaction,
            // and the reply is left untouched.
            default:
                return false;
        }
    }

}
