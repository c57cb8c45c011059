/*
 * Wraps a single string for safe-parcel transport, written as field 15 and read back by
 * ParcelableStringCreator.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableString extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableStringCreator();
    public final String content;

    public ParcelableString(String content) {
        this.content = content;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The field id 0xf (15) must match the id the creator looks for. With the last argument
        // false, a null string writes no field, and the creator then yields null.
        SafeParcelWriter.writeString(parcel, 0xf, content, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
