package ads.client;

import android.os.Parcelable;

import ads.internal.FieldlessParcelable;

/** An ad's size as it crosses the binder. It carries no fields of its own here. */
public final class AdSizeParcel extends FieldlessParcelable {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new Creator<>(AdSizeParcel::new, AdSizeParcel[]::new);
}
