/*
 * Sends three video option flags as one safe parcel object. The flags are final and set only by
 * the constructor. Reading them back is left to FlagsParcelCreator.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Video options of an ad: fields 2, 3 and 4 say whether it starts muted, wants custom controls
 * and expands on click.
 */
public final class FlagsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new FlagsParcelCreator();
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public FlagsParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // These ids are the contract with the reading side. Nothing is written under id 1, and if
        // one id is renumbered, a reader that expects the old id skips the field.
        SafeParcelWriter.writeBoolean(parcel, 2, startMuted);
        SafeParcelWriter.writeBoolean(parcel, 3, customControlsRequested);
        SafeParcelWriter.writeBoolean(parcel, 4, clickToExpandRequested);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
