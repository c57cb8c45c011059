package ads.internal;

import android.os.Parcelable;

/** Request settings an ad loader builder receives. It carries no fields of its own here. */
public final class AdRequestConfigParcel extends FieldlessParcelable {
    public static final Parcelable.Creator<AdRequestConfigParcel> CREATOR = new Creator<>(AdRequestConfigParcel::new, AdRequestConfigParcel[]::new);
}
