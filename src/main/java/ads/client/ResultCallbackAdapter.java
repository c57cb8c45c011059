/*
 * Adapts load callbacks to a ResultListener. A failure converts the error parcel to an ad error,
 * and a success hands over the result given at construction.
 */
package ads.client;

import callbacks.ResultListener;

public final class ResultCallbackAdapter extends LoadCallbackStub {
   public final ResultListener callback;
   public final Object result;

   public ResultCallbackAdapter(final ResultListener callback, final Object result) {
      this.callback = callback;
      this.result = result;
   }

   @Override
   public final void onAdFailedToLoad(AdErrorParcel error) {
      ResultListener listener = this.callback;
      if (listener != null) {
         listener.onFailure(error.toAdError());
      }

   }

   @Override
   public final void onAdLoaded() {
      // Nothing is delivered when either the listener or the stored result is null, so onSuccess
      // never receives null.
      if (this.callback != null) {
         Object value = this.result;
         if (value != null) {
            this.callback.onSuccess(value);
         }
      }

   }
}
