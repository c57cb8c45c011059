package ads.client;

import android.os.IBinder;

import internal.BaseProxy;

public final class AdInspectorClosedListenerProxy extends BaseProxy implements IAdInspectorClosedListener {
   public AdInspectorClosedListenerProxy(IBinder binder) {
      // The descriptor must match the one the remote stub checks.
      super(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
   }
}
