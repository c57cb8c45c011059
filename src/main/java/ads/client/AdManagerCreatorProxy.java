/*
 * Client proxy that asks a remote creator for an ad manager binder. createAdManager writes its
 * arguments in a fixed order, sends transaction code 2 and returns the binder read from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import ads.internal.AbstractBinderProxy;
import ads.internal.ParcelHelper;
import internal.AdapterCreator;

public final class AdManagerCreatorProxy extends AbstractBinderProxy implements IInterface {
   public AdManagerCreatorProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
   }

   // The requested version argument is ignored; the fixed value below is always sent.
   public final IBinder createAdManager(IObjectWrapper wrapper, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int requestedVersion, int flags) throws RemoteException {
      Parcel data = this.obtainParcel();
      // The write order (wrapper, size, unit id, adapter creator, then two ints) must match the
      // order the remote side reads.
      ParcelHelper.writeObject(data, wrapper);
      ParcelHelper.writeObject(data, adSize);
      data.writeString(adUnitId);
      ParcelHelper.writeObject(data, adapterCreator);
      data.writeInt(243799000);
      data.writeInt(flags);
      Parcel reply = this.transactAndRead(2, data);
      // Null if the remote side wrote a null binder; the caller must convert the binder to an
      // interface itself.
      IBinder result = reply.readStrongBinder();
      reply.recycle();
      return result;
   }
}
