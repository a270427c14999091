package unnamed;

import kotlin.Result;

public final class AndroidCheck {

    // True when android.os.Build can be loaded
    public static final boolean IS_ANDROID;

    static {
        Object result;
        try {
            result = Result.constructor_impl(Class.forName("android.os.Build"));
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultUtils.createFailure(e));
        }
        IS_ANDROID = Result.isSuccess_impl(result);
    }

    public static final boolean isAndroid() {
        return IS_ANDROID;
    }
}
