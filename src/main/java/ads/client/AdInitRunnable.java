/*
 * Runnable that, when run, calls initialize on the held SdkManager with the held context and a
 * null second argument; the constructor's string argument is not kept.
 */
package ads.client;

import android.content.Context;

public final class AdInitRunnable implements Runnable {
   public final SdkManager client;
   public final Context context;

   public AdInitRunnable(final SdkManager client, final Context context, final String ignored) {
      this.client = client;
      this.context = context;
   }

   @Override
   public final void run() {
      this.client.initialize(this.context, null);
   }
}
