/*
 * Rebuilds a ParcelableString from a safe-parcel by walking its fields up to the end position
 * given in the header, keeping field 15 and skipping any other.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableStringCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 15 is absent; if the field appears twice, the later value wins.
        String data = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 15) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                data = SafeParcelReader.createString(parcel, header);
            }
        }
        // Confirms the read position landed exactly on the end the header announced.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableString(data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableString[size];
    }
}
