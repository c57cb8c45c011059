/*
 * Declares the ad manager contract as an IInterface. It groups requests to load an ad, with or
 * without a load callback, show it, pause, resume or destroy it, plus setters for the many
 * listeners and queries for state, size, metadata and media. Most methods declare RemoteException,
 * so callers must handle a failed remote call. A few do not, so implementations of those cannot
 * throw it as a checked exception.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import ads.internal.AdRequestParcel;
import ads.internal.IAdListener;
import ads.internal.ICustomClickListener;
import internal.Correlator;
import internal.CustomRenderedAdListener;
import internal.PurchaseListener;
import internal.RewardListener;

public interface AdManager extends IInterface {
   void setVideoOptions(FlagsParcel options) throws RemoteException;

   void pause() throws RemoteException;

   /**
    * The listener is passed together with a product id string in one call.
    */
   void setPurchaseListener(PurchaseListener listener, String productId);

   void setRewardListener(RewardListener listener);

   void showWithActivity(IObjectWrapper activity) throws RemoteException;

   void resume() throws RemoteException;

   /**
    * Like isReady, isLoading and the other methods without a throws clause, this cannot surface
    * RemoteException as a checked exception.
    */
   void stopLoading();

   void setImmersiveMode(boolean immersive) throws RemoteException;

   boolean isReady();

   void setAdEventListener(IAdEventListener listener);

   void recordManualImpression();

   void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

   /**
    * Takes the request and a separate callback object, while loadAd below takes only the request
    * and returns a boolean.
    */
   void loadAdWithCallback(AdRequestParcel request, AdLoadCallback callback) throws RemoteException;

   void setFlags(FlagsParcel flags) throws RemoteException;

   void setAppEventListener(AppEventListener listener) throws RemoteException;

   void setPaidEventListener(PaidEventListener listener) throws RemoteException;

   void setCustomRenderedAdListener(CustomRenderedAdListener listener);

   void setUserId(String userId);

   IAdListener getAdListener();

   void setAdUnitId(String adUnitId);

   boolean isLoading();

   /**
    * Returns a Bundle rather than a typed object, so callers read metadata by key.
    */
   Bundle getAdMetadata();

   AdSizeParcel getAdSize() throws RemoteException;

   AppEventListener getAppEventListener();

   VideoController getVideoController() throws RemoteException;

   void setAdMetadataListener(AdMetadataListener listener);

   MediaContent getMediaContent() throws RemoteException;

   void setCorrelator(Correlator correlator) throws RemoteException;

   IObjectWrapper getAdFrame() throws RemoteException;

   void setAdSize(AdSizeParcel adSize) throws RemoteException;

   void setFullScreenCallback(FullScreenCallback callback);

   boolean loadAd(AdRequestParcel request) throws RemoteException;

   void destroy() throws RemoteException;

   void setAdClickListener(AdClickListener listener) throws RemoteException;

   void setAdOverlayListener(AdOverlayListener listener) throws RemoteException;

   String getAdUnitId();

   void setAdListener(IAdListener listener) throws RemoteException;

   String getMediationAdapterClassName() throws RemoteException;

   String getRequestId();

   void setCustomClickListener(ICustomClickListener listener);

   boolean isDestroyed();
}
