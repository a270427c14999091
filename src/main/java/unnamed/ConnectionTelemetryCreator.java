package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds a ConnectionTelemetryConfiguration from a parcel.
 */
public final class ConnectionTelemetryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int[] intArrayField4 = null;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] intArrayField6 = null;
        int intField5 = 0;
        boolean booleanField2 = false;
        boolean booleanField3 = false;
        // Fields may come in any order; a repeated id overwrites the earlier value, and absent ids
        // keep null, 0 or false.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
            } else if (fieldId == 2) {
                booleanField2 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                booleanField3 = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                intArrayField4 = SafeParcelReader.createIntArray(parcel, header);
            } else if (fieldId == 5) {
                intField5 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 6) {
                // Ids other than 1 to 6 go to o0O0Oo.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intArrayField6 = SafeParcelReader.createIntArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the values in id order: root, the booleans for 2 and 3, then the
        // fields for 4, 5 and 6.
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, booleanField2, booleanField3, intArrayField4, intField5, intArrayField6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
