package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairParcelableCreator();
   public final String firstValue;
   public final String secondValue;

   public StringPairParcelable(final String firstValue, final String secondValue) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final void writeToParcel(final Parcel parcel, final int flags) {
      // The start offset from beginObjectHeader must reach finishObjectHeader to close this object.
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      // Field ids 1 and 2 must stay in step with what StringPairParcelableCreator reads.
      SafeParcelWriter.writeString(parcel, 1, this.firstValue, false);
      SafeParcelWriter.writeString(parcel, 2, this.secondValue, false);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
