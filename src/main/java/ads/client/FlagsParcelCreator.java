/*
 * Parcelable creator that rebuilds a FlagsParcel from safe-parcel data. It validates the object
 * header to get the end offset, reads field headers until that offset, then checks that the
 * position lands exactly on it.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsParcelCreator implements Parcelable.Creator {
   // Reads the boolean fields with ids 2, 3 and 4; any other field is skipped.
   @Override
   public final Object createFromParcel(final Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Fields absent from the parcel keep these false defaults; for example, a parcel holding
      // only field 3 set to true yields (false, true, false).
      boolean startMuted = false;
      boolean customControlsRequested = false;
      boolean clickToExpandRequested = false;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  // Skipping moves past the unknown field's payload so the next header read starts
                  // on a field boundary.
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  clickToExpandRequested = SafeParcelReader.readBoolean(parcel, header);
               }
            } else {
               customControlsRequested = SafeParcelReader.readBoolean(parcel, header);
            }
         } else {
            startMuted = SafeParcelReader.readBoolean(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // Constructor argument order follows field ids 2, 3 and 4.
      return new FlagsParcel(startMuted, customControlsRequested, clickToExpandRequested);
   }

   @Override
   public final Object[] newArray(final int size) {
      // Every slot in the returned array is null.
      return new FlagsParcel[size];
   }
}
