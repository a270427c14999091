/*
 * Probes once, at class load, whether android.os.Build can be loaded, and exposes the answer as a
 * constant and a getter.
 */
package unnamed;

import kotlin.Result;

public final class AndroidCheck {

    // True when android.os.Build can be loaded
    public static final boolean IS_ANDROID;

    static {
        Object result;
        try {
            result = Class.forName("android.os.Build");
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // Any Throwable, including linkage errors, becomes a Failure and so reads as false.
        IS_ANDROID = !(result instanceof Result.Failure);
    }

    public static final boolean isAndroid() {
        return IS_ANDROID;
    }
}
