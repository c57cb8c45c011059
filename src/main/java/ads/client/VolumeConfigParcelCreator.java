package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import ads.safeparcel.ParcelReader;

public final class VolumeConfigParcelCreator implements Parcelable.Creator {

    /**
     * Fields may arrive in any order, and unknown ids are skipped. Absent fields stay 0. Field 1
     * is the app volume and field 2 the muted flag, both read as ints.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validHeader = ParcelReader.validateObjectHeader(parcel);
        int appVolume = 0;
        int appMuted = 0;

        while (parcel.dataPosition() < validHeader) {
            int fieldId = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldId)) {
                case 1:
                    appVolume = ParcelReader.readInt(parcel, fieldId);
                    break;
                case 2:
                    appMuted = ParcelReader.readInt(parcel, fieldId);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldId);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, validHeader);
        return new VolumeConfigParcel(appVolume, appMuted);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VolumeConfigParcel[size];
    }
}
