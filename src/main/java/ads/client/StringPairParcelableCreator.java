package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import ads.safeparcel.ParcelReader;

public final class StringPairParcelableCreator implements Parcelable.Creator {

    /**
     * Decodes two optional strings by field id: 1 is first and 2 is second. A field missing from
     * the parcel stays null. Other ids are skipped, so writers that add fields still decode here.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validHeader = ParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;

        while (parcel.dataPosition() < validHeader) {
            int fieldId = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldId)) {
                case 1:
                    first = ParcelReader.readString(parcel, fieldId);
                    break;
                case 2:
                    second = ParcelReader.readString(parcel, fieldId);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldId);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, validHeader);
        return new StringPairParcelable(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairParcelable[size];
    }
}
