package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public final class StringPairParcelable extends ParcelableBase {
   public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairCreator();
   public final String firstValue;
   public final String secondValue;

   public StringPairParcelable(final String firstValue, final String secondValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final void writeToParcel(final Parcel parcel, final int flags) {
      String first = this.firstValue;
      // The start offset from beginObject must reach endObject to close this object.
      int start = ParcelWriter.beginObject(parcel);
      // Field ids 1 and 2 must stay in step with what StringPairCreator reads.
      ParcelWriter.writeString(parcel, 1, first, false);
      ParcelWriter.writeString(parcel, 2, this.secondValue, false);
      ParcelWriter.endObject(parcel, start);
   }
}
