/*
 * Closed-listener stub that forwards each onClosed callback to the held AdCloser's close method.
 */
package ads.client;

public final class ClosingTask extends ClosedListenerStub {
   public final AdCloser task;

   public ClosingTask(final AdCloser task) {
      this.task = task;
   }

   @Override
   public final void onClosed() {
      this.task.close();
   }
}
