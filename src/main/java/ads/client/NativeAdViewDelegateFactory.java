/*
 * Supplies a native ad view delegate for a layout and overlay frame pair in three ways. The local
 * way validates the context and returns an empty delegate. The remote way asks a client API to
 * build one from the wrapped frames. The fallback way reads a flag and either loads a named remote
 * creator class or uses the broker's local factory. The broker supplies the local factory and
 * holds the error reporter used when the creator path fails.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.RemoteCreator.RemoteCreatorException;

import internal.ErrorReporters;
import internal.Flags;
import internal.NativeAdViewDelegate;
import internal.NativeAdViewDelegateCreator;
import internal.NativeAdViewDelegateCreatorStub;
import internal.NativeAdViewDelegateStub;
import util.RemoteCreatorLoader;

public final class NativeAdViewDelegateFactory extends AdCreator {
   public final Context context;
   public final FrameLayout layout;
   public final FrameLayout overlay;
   public final AdLoaderFactory broker;

   public NativeAdViewDelegateFactory(final AdLoaderFactory broker, final FrameLayout layout, final FrameLayout overlay, final Context context) {
      this.layout = layout;
      this.overlay = overlay;
      this.context = context;
      this.broker = broker;
   }

   @Override
   public final Object createLocalAd() {
      AdLoaderFactory.validateContext(this.context, "native_ad_view_delegate");
      return new EmptyNativeAdViewDelegate();
   }

   @Override
   public final Object createRemoteAd(IRemoteAdCreator clientApi) throws RemoteException {
      // Only the two frames are wrapped here; the context is not passed, unlike the creator call
      // in createFallbackAd.
      return clientApi.createNativeAdViewDelegate(ObjectWrapper.wrap(this.layout), ObjectWrapper.wrap(this.overlay));
   }

   // Loads the delegate through the remote creator when the flag is on, else builds it locally.
   @Override
   public final Object createFallbackAd() {
      Flags.init(this.context);
      var flag = Flags.NATIVE_AD_VIEW_DELEGATE_REMOTE;
      boolean useCreator = (Boolean)FlagsProvider.getStore().get(flag);
      // Stays null if the creator path throws, so createFallbackAd can return null.
      NativeAdViewDelegate delegate = null;
      if (useCreator) {
         try {
            IObjectWrapper contextWrapper = ObjectWrapper.wrap(this.context);
            IObjectWrapper layoutWrapper = ObjectWrapper.wrap(this.layout);
            IObjectWrapper overlayWrapper = ObjectWrapper.wrap(this.overlay);
            // The loader resolves the creator class by name and turns its binder into a creator
            // interface through the lambda. createDelegate then gets the wrapped context, layout,
            // overlay and a fixed int, and its returned binder becomes the delegate interface.
            delegate = NativeAdViewDelegateStub.asInterface(((NativeAdViewDelegateCreator)RemoteCreatorLoader.load(this.context, "com.google.android.gms.ads.ChimeraNativeAdViewDelegateCreatorImpl",
                  binder -> NativeAdViewDelegateCreatorStub.asInterface((IBinder)binder))).createDelegate(contextWrapper, layoutWrapper, overlayWrapper, 243799000));
         } catch (RemoteCreatorException | RemoteException | NullPointerException e) {
            // A reporter built for this context is stored on the broker first, then used to report
            // the exception under the method-name tag. NullPointerException is caught too, so a
            // null creator or result ends up here as well.
            AdLoaderFactory.setErrorReporter(this.broker, ErrorReporters.forContext(this.context));
            AdLoaderFactory.getErrorReporter(this.broker).report(e, "AdLoaderFactory.createNativeAdViewDelegate");
         }
      } else {
         // With the flag off, the broker's local factory builds the delegate directly from the
         // context and both frames.
         delegate = AdLoaderFactory.getLocalFactory(this.broker).createNativeAdViewDelegate(this.context, this.layout, this.overlay);
      }

      return delegate;
   }
}
