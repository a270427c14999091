/*
 * Rebuilds a ConnectionTelemetryConfiguration from a safe-parcel encoded Parcel. createFromParcel
 * reads the object header to learn where the object ends, then walks each tagged field up to that
 * point, and passes the collected values to the constructor. newArray supplies the typed array
 * that the Parcelable contract needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position at which this object's fields stop; the loop below must not
        // read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults are used when a field id never appears: null for the arrays and the root
        // config, 0 and false for the primitives.
        int[] methodInvocationMethodKeyAllowlist = null;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] methodInvocationMethodKeyDisallowlist = null;
        int maxMethodInvocationsLogged = 0;
        boolean methodInvocationTelemetryEnabled = false;
        boolean methodTimingTelemetryEnabled = false;
        while (parcel.dataPosition() < end) {
            // Each field starts with a header holding its id and size, so each reader call below
            // consumes exactly one field.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
            } else if (fieldId == 2) {
                methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                methodInvocationMethodKeyAllowlist = SafeParcelReader.createIntArray(parcel, header);
            } else if (fieldId == 5) {
                maxMethodInvocationsLogged = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 6) {
                // Ids other than 1 to 6 are skipped.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                methodInvocationMethodKeyDisallowlist = SafeParcelReader.createIntArray(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset, so a malformed length fails here
        // instead of corrupting later reads of the parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, methodInvocationMethodKeyAllowlist, maxMethodInvocationsLogged, methodInvocationMethodKeyDisallowlist);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
