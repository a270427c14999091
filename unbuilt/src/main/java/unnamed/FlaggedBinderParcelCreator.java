/*
 * Rebuilds a zzn from a SafeParcel-encoded Parcel by reading the object header, then walking each
 * field header until the object's end position. Every value is collected into a local first, and
 * the five values are passed to the zzn constructor in field-id order once the walk is done.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzn;

/**
 * 从 Parcel 读取 zzn
 *
 * key:1  字符串
 * key:2  布尔值
 * key:3  布尔值
 * key:4  binder
 * key:5  布尔值
 */
public final class FlaggedBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: null for the string and binder,
        // false for the flags.
        IBinder binderField = null;
        // The returned value is the absolute data position where this object's fields end, and it
        // bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flagField5 = false;
        boolean flagField3 = false;
        boolean flagField2 = false;
        String stringField = null;
        // If a field id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    stringField = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 2: {
                    flagField2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 3: {
                    flagField3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 4: {
                    binderField = SafeParcelReader.readIBinder(parcel, header);
                    break;
                }
                case 5: {
                    flagField5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Fails if reading did not stop exactly at end, so a field that runs past the object's
        // bounds is not silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzn(stringField, flagField2, flagField3, binderField, flagField5);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size whose elements are all null.
        return new zzn[size];
    }
}
