package ads.internal;

import android.os.Parcelable;

/** Request options the mobile ads service receives. It carries no fields of its own here. */
public final class RequestOptionsParcel extends FieldlessParcelable {
    public static final Parcelable.Creator<RequestOptionsParcel> CREATOR = new Creator<>(RequestOptionsParcel::new, RequestOptionsParcel[]::new);
}
