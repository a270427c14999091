/*
 * Reads configuration values from line-based text files. In each file, a line that starts with a
 * key is split on keyValueSeparator, and the second piece is the value. readConfigValue scans the
 * fixed file on external storage. readPrdFileValue opens a named file under StoragePaths.baseDir
 * and passes it to readValueFromFile, keyed by the current product's PRD ID. The four getters
 * return "" while enabled (set from DebugChecker.isDebug() at class load) is false; otherwise they
 * fill their static cache fields on demand.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 文件配置读取器
 *
 * <p>从文件中按行读取配置项：以 key 开头的行按 {@link #keyValueSeparator} 拆分，取第二段作为值。
 *
 * <p>启用条件：{@link DebugChecker#isDebug()} 返回 true
 */
public class FileConfigReader {

    /** 第三项配置的文件名 */
    public static final String keyTertiary = StringDecoder.decode("");

    /** 第二项配置的文件名 */
    public static final String keySecondary = StringDecoder.decode("");

    /** 第一项配置的文件名 */
    public static final String keyPrimary = StringDecoder.decode("");

    /** key-value 分隔符 */
    public static final String keyValueSeparator = StringDecoder.decode("");

    /** 配置文件绝对路径（位于外部存储目录下） */
    public static final String configFilePath =
            Environment.getExternalStorageDirectory().toString()
                    + StringDecoder.decode("");

    /** 第一项配置的缓存值 */
    public static String cachedPrimary;

    /** 第二项配置的缓存值 */
    public static String cachedSecondary;

    /** 第三项配置的缓存值 */
    public static String cachedTertiary;

    /** 缓存的当前 PRD 值 */
    public static String cachedPrdValue;

    /** 功能总开关 */
    public static boolean enabled = DebugChecker.isDebug();

    /**
     * 从配置文件中读取指定 key 对应的值
     *
     * @param targetKey 要查找的 key
     * @return 对应的 value，未找到返回空字符串
     */
    public static String readConfigValue(String targetKey) {
        String result = "";
        File configFile = new File(configFilePath);

        // 如果配置文件不存在，创建目录并新建空文件
        if (!configFile.exists()) {
            // A missing file is created empty first, so the scan finds no lines and returns "". If
            // creation fails, the error is ignored and the FileReader below throws, which the
            // outer catch handles.
            configFile.getParentFile().mkdirs();
            try {
                configFile.createNewFile();
            } catch (IOException ignored) {
            }
        }

        try {
            // 逐行读取配置文件
            BufferedReader reader = new BufferedReader(new FileReader(configFile));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each matching line overwrites result, so the last match wins. startsWith
                    // also matches longer keys: key "ab" matches a line beginning "abc".
                    if (line.startsWith(targetKey)) {
                        // 按分隔符拆分，取第二段
                        String[] parts = line.split(keyValueSeparator);
                        // split treats the separator as a regex and drops trailing empty pieces. A
                        // line with nothing after the separator yields one part and leaves result
                        // unchanged. Text after a second separator is discarded, since only
                        // parts[1] is kept.
                        if (parts.length >= 2) {
                            result = parts[1];
                        }
                    }
                }
            } finally {
                // Closing in finally releases the file even when readLine throws.
                reader.close();
            }
        } catch (Exception e) {
            // Failures are only logged; the caller still gets the last value found, or "".
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 从指定文件中读取指定 key 对应的值
     *
     * @param file      配置文件
     * @param targetKey 要查找的 key
     * @return 对应的 value，未找到返回空字符串
     */
    public static String readValueFromFile(File file, String targetKey) {
        String result = "";

        // Same create-if-missing and last-match scan as readConfigValue, but on a file the caller
        // supplies.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException ignored) {
            }
        }

        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith(targetKey)) {
                        String[] parts = line.split(keyValueSeparator);
                        if (parts.length >= 2) {
                            result = parts[1];
                        }
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 在配置目录下的指定文件中读取当前 PRD ID 对应的值
     *
     * @param targetKey 配置目录下的文件名
     * @return 对应的 value，文件不存在或未找到时返回空字符串
     */
    public static String readPrdFileValue(String targetKey) {
        File prdFile = new File(StoragePaths.baseDir + targetKey);
        // Here a missing file returns "" without being created.
        if (!prdFile.exists()) {
            return "";
        }
        // 以当前 PRD ID 作为 key 进行查找
        String prdId = AppConfigManager.getInstance().getProduct().getPrdId();
        return readValueFromFile(prdFile, prdId);
    }

    /**
     * 获取第一项配置值（为空时重新读取并缓存）
     *
     * @return 第一项配置值，未启用时返回空字符串
     */
    public static String getCachedPrimary() {
        if (!enabled) {
            return "";
        }
        // TextUtils.isEmpty treats null and "" alike, so an empty read result is retried on every
        // call.
        if (TextUtils.isEmpty(cachedPrimary)) {
            cachedPrimary = readPrdFileValue(keyPrimary);
        }
        return cachedPrimary;
    }

    /**
     * 获取第二项配置值（首次读取后缓存）
     *
     * @return 第二项配置值，未启用时返回空字符串
     */
    public static String getCachedSecondary() {
        if (!enabled) {
            return "";
        }
        // Only null triggers a read, so an empty result stays cached until the field is
        // reassigned.
        if (cachedSecondary == null) {
            cachedSecondary = readPrdFileValue(keySecondary);
        }
        return cachedSecondary;
    }

    /**
     * 获取第三项配置值（为空时重新读取并缓存）
     *
     * @return 第三项配置值，未启用时返回空字符串
     */
    public static String getCachedTertiary() {
        if (!enabled) {
            return "";
        }
        if (TextUtils.isEmpty(cachedTertiary)) {
            cachedTertiary = readPrdFileValue(keyTertiary);
        }
        return cachedTertiary;
    }

    /**
     * 获取当前 PRD 对应的配置值（为空时重新读取并缓存）
     *
     * @return 当前 PRD 对应的配置值，未启用时返回空字符串
     */
    public static String getCachedPrdValue() {
        if (!enabled) {
            return "";
        }
        if (TextUtils.isEmpty(cachedPrdValue)) {
            // Looks up the PRD ID in the fixed external-storage file, not in a file under baseDir.
            String prdId = AppConfigManager.getInstance().getProduct().getPrdId();
            cachedPrdValue = readConfigValue(prdId);
        }
        return cachedPrdValue;
    }
}
