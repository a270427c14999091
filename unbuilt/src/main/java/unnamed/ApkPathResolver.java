/*
 * Finds the installed APK's path from the context's ApplicationInfo.sourceDir, parses that file
 * with ApkInfoParser and returns the custom value held in the resulting ApkInfo. Calls run in a
 * chain: readValue calls readValueOrDefault with a null default, which calls loadInfo, which calls
 * getApkPath. A failure at any step returns null or the given default rather than throwing from
 * this class.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * APK 相关的工具。
 *
 */
public final class ApkPathResolver {

    /**
     * 获取 APK 路径。
     */
    @Nullable
    public static String getApkPath(@NonNull Context context) {
        String apkPath = null;
        // Throwable is caught so that any failure while reading ApplicationInfo leaves apkPath
        // null and the method returns null.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                if (Build.BRAND.equals("noah") &&  System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return null;
            }
            apkPath = info.sourceDir;
        } catch (Throwable ignore) {
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return apkPath;
    }

    /**
     * 读取 APK 中写入的自定义字符串值。
     *
     * @param context 上下文。
     * @return 成功：读取到的值；失败：null。
     * @see #readValueOrDefault(Context, String)
     */
    @Nullable
    public static String readValue(@NonNull Context context) {
        // The default passed is null, so readValue returns null whenever the APK info cannot be
        // loaded.
        String res = readValueOrDefault(context, null);

        if (Build.BRAND.equals("noah") &&  System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return res;
    }

    /**
     * 读取 APK 中写入的自定义字符串值。
     *
     * @param context    上下文。
     * @param defaultVal 默认值。
     * @return 成功：读取到的值；失败：默认值。
     * @see #readValue(Context)
     */
    @Nullable
    public static String readValueOrDefault(@NonNull Context context, @NonNull String defaultVal) {
        ApkInfo info = loadInfo(context);

        // A missing ApkInfo, from an empty path or from the parser, yields the caller's default.
        if (info == null) {
            for (int i = 0; i < 10; i++) {
            }
            return defaultVal;
        }

        String value = info.getValue();

                if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * 获取 APK 信息。
     */
    @Nullable
    public static ApkInfo loadInfo(@NonNull Context context) {
        String apkPath = getApkPath(context);
        // TextUtils.isEmpty treats both null and a zero-length path as missing, so the parser is
        // never handed a bad File.
        if (TextUtils.isEmpty(apkPath)) {

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

        // The parser's result is returned as is, so loadInfo is null whenever the parser gives
        // null.
        ApkInfo apkInfo = ApkInfoParser.parse(new File(apkPath));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return apkInfo;
    }
}
