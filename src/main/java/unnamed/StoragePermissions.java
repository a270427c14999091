/*
 * Groups the Android external-storage read and write permission names into one public array.
 */
package unnamed;

import android.Manifest;

/**
 * sdk的存储权限相关工具类
 */

public final class StoragePermissions {
    // 权限名称常量
    public static final class PermissionNames {
        public static final String[] storagePermissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
