/*
 * Binder proxy for the inspector-closed listener interface that adds no methods and only ties the
 * given binder to that descriptor string.
 */
package ads.client;

import android.os.IBinder;

import ads.internal.AbstractBinderProxy;

public final class AdInspectorClosedListenerProxy extends AbstractBinderProxy implements IAdInspectorClosedListener {
   public AdInspectorClosedListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
   }
}
