/*
 * Rebuilds a zzi from a SafeParcel-encoded Parcel. An end position is read first, then field
 * records are read in a loop until the data position reaches that end, and each record is routed
 * by its field id. The reader is given end once more before the zzi is constructed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzi;

public final class ConnectionTelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The new array holds the requested number of elements, all null.
        return new zzi[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.oOooo00(parcel);
        Bundle bundle = null;
        Feature[] featureArr = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        // A field that is missing from the parcel keeps these defaults, null or 0.
        int i10 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.ooo00000(parcel);
            // Field ids 1 to 4 fill bundle, featureArr, i10 and connectionTelemetryConfiguration,
            // the same order the zzi constructor takes. Any other id goes to o0O0Oo.
            int fieldId = SafeParcelReader.oOOoo0o(header);
            if (fieldId == 1) {
                bundle = SafeParcelReader.o000OOo(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    i10 = SafeParcelReader.oo0OoOoO(parcel, header);
                } else if (fieldId != 4) {
                    SafeParcelReader.o0O0Oo(parcel, header);
                } else {
                    connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) SafeParcelReader.ooOOooO0(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                }
            } else {
                featureArr = (Feature[]) SafeParcelReader.oOo0(parcel, header, Feature.CREATOR);
            }
        }
        SafeParcelReader.o00oOoo0(parcel, end);
        return new zzi(bundle, featureArr, i10, connectionTelemetryConfiguration);
    }
}
