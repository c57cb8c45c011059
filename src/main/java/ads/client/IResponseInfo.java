/*
 * Binder interface with one query, the response id, which can fail with RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface IResponseInfo extends IInterface {
   String getResponseId() throws RemoteException;
}
