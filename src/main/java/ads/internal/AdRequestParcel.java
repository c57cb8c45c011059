package ads.internal;

import android.os.Parcelable;

/** An ad request sent across the binder. It carries no fields of its own here. */
public final class AdRequestParcel extends FieldlessParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Creator<>(AdRequestParcel::new, AdRequestParcel[]::new);
}
