/*
 * Reports support only when one fixed app package is installed, checking through a shared
 * ValueSupplier and returning false for a null context.
 */
package unnamed;

import android.content.Context;

public final class HuaweiIdChecker implements DeviceIdSupplier {
    public static final ValueSupplier<Boolean> huaweiIdCheck =
            new ValueSupplier() {
                // Ignores its arguments; the answer depends only on whether that package is
                // installed.
                @Override public Object create(Object[] param) {
                    return com.blankj.utilcode.util.AppUtils.isAppInstalled(
                            "com.huawei.hwid");
                }
            };

    public static boolean isHuaweiIdInstalled(Context context) {
        if (context == null) return false;
        return huaweiIdCheck.get(context);
    }

    @Override public boolean isSupported(Context context) {
        return isHuaweiIdInstalled(context);
    }
}
