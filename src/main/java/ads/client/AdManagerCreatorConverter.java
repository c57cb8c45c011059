/*
 * Turns a raw value into an ad-manager-creator interface. Null stays null, a local interface that
 * is already an AdManagerCreatorProxy is reused, and any other binder gets a new proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import util.BinderConverter;

public final class AdManagerCreatorConverter implements BinderConverter {
   @Override
   public final Object convert(Object value) {
      // A value that is not an IBinder throws ClassCastException here.
      IBinder binder = (IBinder)value;
      Object proxy;
      if (binder == null) {
         proxy = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
         if (local instanceof AdManagerCreatorProxy) {
            proxy = local;
         } else {
            proxy = new AdManagerCreatorProxy(binder);
         }
      }

      return proxy;
   }
}
