/*
 * Writes the app's volume settings as one safe parcel object. Both fields are final and set only
 * by the constructor, and CREATOR is where they are read back.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The app's volume settings: field 1 the app volume, field 2 the muted flag, both ints. */
public final class VolumeConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VolumeConfigParcel> CREATOR = new VolumeConfigParcelCreator();
    public final int appVolume;
    public final int appMuted;

    public VolumeConfigParcel(int appVolume, int appMuted) {
        this.appVolume = appVolume;
        this.appMuted = appMuted;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, appVolume);
        // The muted flag travels as a plain int rather than a boolean, so any value the
        // constructor received is written unchanged.
        SafeParcelWriter.writeInt(parcel, 2, appMuted);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
