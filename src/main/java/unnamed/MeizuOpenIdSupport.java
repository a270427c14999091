/*
 * Reports device-ID support by checking, through the given context's PackageManager, whether a
 * fixed content-provider authority resolves.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class MeizuOpenIdSupport implements DeviceIdSupplier {

    // Supported when the Flyme OpenID content provider is installed.
    public ValueSupplier<Boolean> supportChecker = new ValueSupplier<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            // A null PackageManager or any exception during lookup reports the feature as
            // unsupported.
            try {
                PackageManager packageManager = ((Context) args[0]).getPackageManager();
                if (packageManager != null) {
                    return packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
                }
            } catch (Exception e) {
            }
            return false;
        }
    };

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        // The context reaches the checker as args[0]; a null context returns false before any
        // lookup.
        return this.supportChecker.get(context).booleanValue();
    }
}
