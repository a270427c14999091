package unnamed;

import android.content.Context;

public final class HuaweiIdChecker implements DeviceIdSupplier {
    public static final ValueSupplier<Boolean> huaweiIdCheck =
            new ValueSupplier() {
                @Override public Object compute(Object[] param) {
                    return PackageUtils.isPackageInstalled(
                            (Context) param[0], "com.huawei.hwid");
                }
            };

    public static boolean isHuaweiIdInstalled(Context context) {
        if (context == null) return false;
        return huaweiIdCheck.get(context);
    }

    @Override public boolean isAvailable(Context context) {
        return isHuaweiIdInstalled(context);
    }
}
