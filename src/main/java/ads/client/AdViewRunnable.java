/*
 * Runnable that, when run, calls prepare on the held SdkManager with the held context and a null
 * second argument; the string argument is not kept.
 */
package ads.client;

import android.content.Context;

public final class AdViewRunnable implements Runnable {
   public final SdkManager client;
   public final Context context;

   public AdViewRunnable(final SdkManager client, final Context context, final String ignored) {
      this.client = client;
      this.context = context;
   }

   @Override
   public final void run() {
      this.client.prepare(this.context, null);
   }
}
