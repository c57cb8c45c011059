package ads.formats;

import android.os.Parcelable;

import ads.internal.FieldlessParcelable;

/** Ad manager options an ad loader builder receives. It carries no fields of its own here. */
public final class AdManagerOptionsParcel extends FieldlessParcelable {
    public static final Parcelable.Creator<AdManagerOptionsParcel> CREATOR = new Creator<>(AdManagerOptionsParcel::new, AdManagerOptionsParcel[]::new);
}
