package ads.formats;

import android.os.Parcelable;

import ads.internal.FieldlessParcelable;

/** Native ad options an ad loader builder receives. It carries no fields of its own here. */
public final class NativeAdOptionsParcel extends FieldlessParcelable {
    public static final Parcelable.Creator<NativeAdOptionsParcel> CREATOR = new Creator<>(NativeAdOptionsParcel::new, NativeAdOptionsParcel[]::new);
}
