/*
 * Reads the response id once, at construction, from the given response info. A RemoteException is
 * logged and leaves the id null.
 */
package ads.client;

import android.os.RemoteException;

import util.ClientLog;

public final class ResponseIdHolder {
   public final IResponseInfo responseInfo;
   public final String responseId;

   public ResponseIdHolder(final IResponseInfo responseInfo) {
      this.responseInfo = responseInfo;
      String id;
      try {
         id = responseInfo.getResponseId();
      } catch (RemoteException e) {
         ClientLog.error("", e);
         id = null;
      }

      this.responseId = id;
   }

   @Override
   public final String toString() {
      // Returns null rather than a string when the lookup failed.
      return this.responseId;
   }
}
