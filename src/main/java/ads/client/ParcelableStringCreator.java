package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import ads.safeparcel.ParcelReader;

public final class ParcelableStringCreator implements Parcelable.Creator {

    /**
     * Keeps only field 15, the id ParcelableString writes, and skips every other field. If 15
     * repeats, the last value wins. If it is absent, the content is null.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validHeader = ParcelReader.validateObjectHeader(parcel);
        String data = null;

        while (parcel.dataPosition() < validHeader) {
            int fieldId = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(fieldId) != 15) {
                ParcelReader.skipUnknownField(parcel, fieldId);
            } else {
                data = ParcelReader.readString(parcel, fieldId);
            }
        }
        ParcelReader.finishObjectHeader(parcel, validHeader);
        return new ParcelableString(data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableString[size];
    }
}
