package unnamed;

import android.content.Context;

/** A maker's device-id (OAID) source: whether this phone offers it. */
public interface DeviceIdSupplier {
    boolean isSupported(Context context);
}
