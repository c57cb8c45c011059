/*
 * Serves as the base for parcel types that carry no data. Writing emits an empty object header,
 * and reading walks past whatever fields the object holds before building a fresh instance. A
 * subclass only supplies a Creator made from its constructor reference and its array constructor.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/** A safe parcel with no fields of its own: an object header only, and any field read is skipped. */
public abstract class FieldlessParcelable extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The empty header still records the object's length, so a reader can pass over the whole
        // object as one unit.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }

    public static final class Creator<T extends FieldlessParcelable> implements Parcelable.Creator<T> {
        private final Supplier<T> factory;
        private final IntFunction<T[]> arrays;

        public Creator(Supplier<T> factory, IntFunction<T[]> arrays) {
            this.factory = factory;
            this.arrays = arrays;
        }

        @Override
        public T createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            // Every field is dropped, including ones a newer writer may add, so the result is
            // always a new default instance whatever the parcel held.
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return factory.get();
        }

        @Override
        public T[] newArray(int size) {
            return arrays.apply(size);
        }
    }
}
