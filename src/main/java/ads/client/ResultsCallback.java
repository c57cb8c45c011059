package ads.client;

import initialization.InitListener;
import initialization.InitStatus;
import internal.StatusListenerStub;

import java.util.ArrayList;
import java.util.List;

public final class ResultsCallback extends StatusListenerStub {
   public final SdkManager listener;

   /**
    * The marker argument is not kept.
    */
   public ResultsCallback(final SdkManager manager, final AccessMarker marker) {
      this.listener = manager;
   }

   // Copies and clears the pending listeners under the lock, then notifies them outside it.
   @Override
   public final void onStatusesReceived(List statuses) {
      List pending;
      synchronized (SdkManager.getLock(this.listener)) {
         SdkManager manager = this.listener;
         SdkManager.setInitializing(manager, false);
         SdkManager.setInitialized(this.listener, true);
         // Copying first lets the shared list be cleared inside the lock while the loop below runs
         // on a private snapshot.
         pending = new ArrayList<>(SdkManager.getListeners(this.listener));
         SdkManager.getListeners(this.listener).clear();
      }

      // A single status object is built and handed to every listener.
      InitStatus status = SdkManager.toStatus(statuses);
      int size = pending.size();
      for (int i = 0; i < size; i++) {
         ((InitListener)pending.get(i)).onInitComplete(status);
      }
   }
}
