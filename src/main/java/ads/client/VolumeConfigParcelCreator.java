/*
 * Rebuilds a VolumeConfigParcel from a safe-parcel by reading integer fields 1 and 2 into the
 * constructor's two arguments and skipping any other field id.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VolumeConfigParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int appVolume = 0;
        // Both values default to 0, so a parcel without one of the fields passes 0 in its place;
        // for example, only field 1 set to 5 yields VolumeConfigParcel(5, 0).
        int appMuted = 0;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    appVolume = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    appMuted = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading ended exactly where the header said the object ends.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VolumeConfigParcel(appVolume, appMuted);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VolumeConfigParcel[size];
    }
}
