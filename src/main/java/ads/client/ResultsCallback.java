/*
 * Finishes SdkManager initialization when statuses arrive. Under the manager's lock it marks
 * initializing false and initialized true, then copies and empties the waiting InitListener list.
 * The status list becomes one InitStatus that is passed to each copied listener.
 */
package ads.client;

import initialization.InitListener;
import initialization.InitStatus;
import internal.StatusListenerStub;

import java.util.ArrayList;
import java.util.List;

public final class ResultsCallback extends StatusListenerStub {
   public final SdkManager manager;

   /**
    * The marker argument is not stored.
    */
   public ResultsCallback(final SdkManager manager, final AccessMarker marker) {
      this.manager = manager;
   }

   // Copies and clears the pending listeners under the lock, then notifies them outside it.
   @Override
   public final void onStatusesReceived(List statuses) {
      List pending;
      synchronized (SdkManager.getLock(this.manager)) {
         SdkManager.setInitializing(this.manager, false);
         SdkManager.setInitialized(this.manager, true);
         pending = new ArrayList<>(SdkManager.getListeners(this.manager));
         SdkManager.getListeners(this.manager).clear();
      }

      // Built once and shared by every listener notified below.
      InitStatus status = SdkManager.toStatus(statuses);
      int size = pending.size();
      for (int i = 0; i < size; i++) {
         ((InitListener)pending.get(i)).onInitComplete(status);
      }
   }
}
