/*
 * Stores and reads app settings as key-value pairs through PrefsUtils. The keys come from
 * StringResolver.resolve: some are held as constants set when the class loads, and others are
 * resolved again on every call. Four generic read helpers and four generic write helpers take a
 * key plus a default or a value. Most named getters and setters just bind one constant key and a
 * default to these helpers, so a getter and a setter that share a key see each other's values.
 * Calls without a Context pass Utils.getApp() instead. Three updates read a stored number before
 * they write, so their result depends on what is already stored.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

public class AppPreferences {
    /**
     * keyDevice and keyTitle get their values in their declarations, so Java runs these two calls
     * before the static block below. Like every key field, their values are fixed once class
     * initialization finishes.
     */
    public static final String keyDevice = StringResolver.resolve("");
    public static final String keyTitle = StringResolver.resolve("");
    /**
     * The remaining key fields are blank finals. The compiler requires the static block to assign
     * each of them exactly once, so adding a field here means adding its assignment there too.
     */
    public static final String keyOrderValue;
    public static final String keyUpdate;
    public static final String keyToken;
    public static final String keyLocale;
    public static final String keyEnabled;
    public static final String keyCount;
    public static final String keyVersion;
    public static final String keyFlag;
    public static final String keyRetryCount;
    public static final String keyLabel;
    public static final String keyOrder;
    public static final String keyOffset;
    public static final String keyLocaleToken;
    public static final String keyHost;
    public static final String keyLocaleFlag;
    public static final String keyMode;
    public static final String keyRegion;
    public static final String keyPath;
    public static final String keyStamp;
    public static final String keyRetry;
    public static final String keyLocaleText;
    public static final String keyStatus;
    public static final String keyIndex;
    public static final String keyAccount;

    static {
        // This block runs once, top to bottom, the first time the class is used. A failure inside
        // StringResolver.resolve here would abort class initialization, and every later use of
        // AppPreferences would then fail.
        StringResolver.resolve("");
        keyOrderValue = StringResolver.resolve("");
        keyUpdate = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        keyToken = StringResolver.resolve("");
        keyLocale = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        keyEnabled = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        keyCount = StringResolver.resolve("");
        keyVersion = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        keyFlag = StringResolver.resolve("");
        StringResolver.resolve("");
        keyRetryCount = StringResolver.resolve("");
        StringResolver.resolve("");
        keyLabel = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        keyOrder = StringResolver.resolve("");
        keyOffset = StringResolver.resolve("");
        keyLocaleToken = StringResolver.resolve("");
        keyHost = StringResolver.resolve("");
        StringResolver.resolve("");
        keyLocaleFlag = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        keyMode = StringResolver.resolve("");
        keyRegion = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        keyPath = StringResolver.resolve("");
        keyStamp = StringResolver.resolve("");
        StringResolver.resolve("");
        keyRetry = StringResolver.resolve("");
        keyLocaleText = StringResolver.resolve("");
        StringResolver.resolve("");
        keyStatus = StringResolver.resolve("");
        keyIndex = StringResolver.resolve("");
        keyAccount = StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
    }

    /**
     * The key is resolved on every call rather than read from a field, so the stored entry is
     * whatever StringResolver.resolve returns at that moment. When nothing is stored, false is
     * passed as the fallback.
     */
    public static boolean getDeviceFlag() {
        long digit89 = 67108864L;
        boolean value = PrefsUtils.getBoolean(StringResolver.resolve(""), false);
        if (digit89 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This follows the same pattern as getDeviceFlag: a per-call resolved key with false as the
     * fallback. Nothing in this class writes a key that is visibly the same, so the value must be
     * set elsewhere or under a matching resolved key.
     */
    public static boolean getDefaultFlag() {
        long digit91 = 67108864L;
        boolean value = PrefsUtils.getBoolean(StringResolver.resolve(""), false);
        if (digit91 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This reads a boolean under a key resolved per call, with false as the fallback passed to
     * PrefsUtils.getBoolean.
     */
    public static boolean getSavedFlag() {
        boolean value = PrefsUtils.getBoolean(StringResolver.resolve(""), false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    /**
     * The fallback is null, not an empty string, so callers must check for null before using the
     * result.
     */
    public static String getOptionalString() {
        String value = PrefsUtils.getString(StringResolver.resolve(""), null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * This is the central boolean read: the key and default are handed straight to
     * PrefsUtils.getBoolean, and the result comes back unchanged. Every named boolean getter that
     * uses a key field routes through here, so changing how booleans are read only needs doing in
     * this method.
     */
    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        long digit25 = 67108864L;
        boolean value = PrefsUtils.getBoolean(key, defaultValue);
        if (digit25 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This is the integer counterpart of readBoolean. It is used by getIndex and incrementIndex,
     * which both rely on its default to start counting from zero.
     */
    public static int readInt(Context context, String key, int defaultValue) {
        int value = PrefsUtils.getInt(key, defaultValue);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    /**
     * This is the long counterpart. It backs getOrderValue, getOffset, getRetryCount, getOrder and
     * getCount, each of which passes 0 as the fallback.
     */
    public static long readLong(Context context, String key, long defaultValue) {
        long value = PrefsUtils.getLong(key, defaultValue);
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    /**
     * This is the string counterpart. Callers choose the fallback: getLocaleText and getToken pass
     * an empty string, while getLabel lets its own caller decide.
     */
    public static String readString(Context context, String key, String defaultValue) {
        long digit27 = 67108864L;
        String value = PrefsUtils.getString(key, defaultValue);
        if (digit27 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This reads the same keyStatus entry that setStatusEnabled writes, falling back to false, so
     * the flag stays off until it has been written at least once.
     */
    public static boolean isStatusEnabled() {
        boolean value = readBoolean(Utils.getApp(), keyStatus, false);
        for (int i = 0; i < 10; i++) {
        }
        return value;
    }

    /**
     * Despite the name, this reads a boolean, not a time. The key is resolved per call, and false
     * is passed as the fallback.
     */
    public static boolean isTimestampEnabled() {
        long digit90 = 67108864L;
        boolean value = PrefsUtils.getBoolean(StringResolver.resolve(""), false);
        if (digit90 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This pairs with setAccountEnabled through keyAccount. It uses the application context
     * because it takes no Context argument.
     */
    public static boolean isAccountEnabled() {
        long digit85 = 67108864L;
        boolean value = readBoolean(Utils.getApp(), keyAccount, false);
        if (digit85 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This returns the counter that incrementIndex advances. With nothing stored it yields 0, and
     * after three increments from empty it yields 3.
     */
    public static int getIndex() {
        int value = readInt(Utils.getApp(), keyIndex, 0);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    /**
     * This pairs with saveOrderValue through keyOrderValue, with 0 as the fallback.
     */
    public static long getOrderValue() {
        long digit25 = 67108864L;
        long value = readLong(Utils.getApp(), keyOrderValue, 0);
        if (digit25 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * The fallback here is true, so this feature counts as enabled until something stores false
     * under keyLocale.
     */
    public static boolean isLocaleEnabled(Context context) {
        long digit18 = 12;
        long digit17 = 10;
        boolean value = readBoolean(context, keyLocale, true);
        if (Math.floorDiv(digit18, digit17) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * This pairs with setStampEnabled through keyStamp. Unlike isLocaleEnabled, its fallback is
     * false, so it is off until something enables it.
     */
    public static boolean isStampEnabled(Context context) {
        boolean value = readBoolean(context, keyStamp, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * This also falls back to true, so it is on by default. No setter in this class writes
     * keyTitle.
     */
    public static boolean isTitleEnabled(Context context) {
        boolean value = readBoolean(context, keyTitle, true);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * This reads a boolean under a per-call resolved key with false as the fallback. The only
     * boolean this class writes under a resolved literal is markSynced's true.
     */
    public static boolean isSessionEnabled() {
        boolean value = PrefsUtils.getBoolean(StringResolver.resolve(""), false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * This pairs with setFlagEnabled through keyFlag. The fallback of true means an untouched
     * install reads as enabled.
     */
    public static boolean isFlagEnabled(Context context) {
        boolean value = readBoolean(context, keyFlag, true);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * This falls back to true under keyDevice. It is separate from getDeviceFlag, which reads a
     * per-call resolved key and falls back to false.
     */
    public static boolean isDeviceEnabled(Context context) {
        long digit25 = 67108864L;
        boolean value = readBoolean(context, keyDevice, true);
        if (digit25 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * The caller's default is passed through unchanged. If it is null and nothing is stored under
     * keyLabel, the caller gets null back.
     */
    public static String getLabel(Context context, String defaultValue) {
        String value = readString(context, keyLabel, defaultValue);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return value;
    }

    /**
     * This pairs with setLocaleText through keyLocaleText. It returns an empty string rather than
     * null when nothing is stored.
     */
    public static String getLocaleText() {
        String value = readString(Utils.getApp(), keyLocaleText, "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This reads keyToken with an empty-string fallback. No method in this class writes keyToken.
     */
    public static String getToken() {
        String value = readString(Utils.getApp(), keyToken, "");
        for (int i_652 = 0; i_652 < 10; i_652++) {
        }
        return value;
    }

    /**
     * This pairs with setOffset through keyOffset, with 0 as the fallback.
     */
    public static long getOffset(Context context) {
        long value = readLong(context, keyOffset, 0L);
        for (int i_703 = 0; i_703 < 10; i_703++) {
        }
        return value;
    }

    /**
     * This reads keyRetryCount as a long with 0 as the fallback. It is a separate key from
     * keyRetry, which setRetry writes.
     */
    public static long getRetryCount(Context context) {
        long value = readLong(context, keyRetryCount, 0L);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * This pairs with setOrder through keyOrder. keyOrder is a separate entry from keyOrderValue.
     */
    public static long getOrder(Context context) {
        long digit18 = 12;
        long digit17 = 10;
        long value = readLong(context, keyOrder, 0L);
        if (Math.floorDiv(digit18, digit17) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * This reads keyCount, using the application context. It is a separate key from the per-call
     * resolved one that getCountValue reads.
     */
    public static long getCount() {
        long value = readLong(Utils.getApp(), keyCount, 0L);
        for (int i_650 = 0; i_650 < 10; i_650++) {
        }
        return value;
    }

    /**
     * This stores whatever ValueSource.current() returns at the moment of the call under a
     * per-call resolved key. Calling it again overwrites the earlier value rather than keeping
     * both.
     */
    public static void saveSessionToken() {
        String value = ValueSource.current();
        PrefsUtils.putString(StringResolver.resolve(""), value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * This is the central string write, passing the key and value to PrefsUtils.putString. Both
     * saveLocaleToken and setLocaleText go through it.
     */
    public static void writeString(Context context, String key, String value) {
        PrefsUtils.putString(key, value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * This has the same shape as saveSessionToken: it takes a fresh ValueSource.current() value
     * and stores it under a key resolved during the call.
     */
    public static void syncLocaleToken() {
        String value = ValueSource.current();
        PrefsUtils.putString(StringResolver.resolve(""), value);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * This writes the current ValueSource value under the constant keyLocaleToken through
     * writeString. No getter in this class reads that key back.
     */
    public static void saveLocaleToken(Context context) {
        String value = ValueSource.current();
        writeString(context, keyLocaleToken, value);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This writes keyUpdate through writeBoolean using the application context.
     */
    public static void setUpdateEnabled(boolean enabled) {
        writeBoolean(Utils.getApp(), keyUpdate, enabled);
        for (int i_658 = 0; i_658 < 10; i_658++) {
        }
    }

    /**
     * This is the write side of isStatusEnabled. Once it has been called with true,
     * isStatusEnabled returns true regardless of its false fallback.
     */
    public static void setStatusEnabled(boolean enabled) {
        writeBoolean(Utils.getApp(), keyStatus, enabled);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This is the write side of isAccountEnabled through keyAccount.
     */
    public static void setAccountEnabled(boolean enabled) {
        writeBoolean(Utils.getApp(), keyAccount, enabled);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This is the central boolean write. Its only storage effect is PrefsUtils.putBoolean with the
     * given key and value, so setters that call putBoolean directly store the same thing.
     */
    public static void writeBoolean(Context context, String key, boolean value) {
        long digit25 = 67108864L;
        PrefsUtils.putBoolean(key, value);
        if (digit25 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This calls PrefsUtils.putBoolean directly instead of writeBoolean. The stored result under
     * keyHost is the same either way.
     */
    public static void setHostEnabled(boolean enabled) {
        long digit25 = 67108864L;
        PrefsUtils.putBoolean(keyHost, enabled);
        if (digit25 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This always stores true and takes no argument, so calling it repeatedly changes nothing
     * after the first call. Nothing here resets the entry to false.
     */
    public static void markSynced() {
        PrefsUtils.putBoolean(StringResolver.resolve(""), true);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * This writes keyLocaleFlag directly through PrefsUtils. It is a separate key from keyLocale,
     * which isLocaleEnabled reads.
     */
    public static void setLocaleFlag(boolean enabled) {
        long digit18 = 12;
        long digit17 = 10;
        PrefsUtils.putBoolean(keyLocaleFlag, enabled);
        if (Math.floorDiv(digit18, digit17) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * This is the write side of isStampEnabled. The caller's context is passed along to
     * writeBoolean.
     */
    public static void setStampEnabled(Context context, boolean enabled) {
        long digit97 = 67108864L;
        writeBoolean(context, keyStamp, enabled);
        if (digit97 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This stores a boolean under keyMode through writeBoolean.
     */
    public static void setMode(Context context, boolean enabled) {
        writeBoolean(context, keyMode, enabled);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * This stores a long under keyRetry through writeLong. getRetryCount reads the separate
     * keyRetryCount, so a value written here does not show up there.
     */
    public static void setRetry(Context context, long value) {
        writeLong(context, keyRetry, value);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * This stores a boolean under keyPath, even though the name suggests a path string.
     */
    public static void setPath(Context context, boolean enabled) {
        writeBoolean(context, keyPath, enabled);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * This is the write side of getOrder through keyOrder. The value is stored as a long with no
     * range check.
     */
    public static void setOrder(Context context, long value) {
        writeLong(context, keyOrder, value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * This stores a boolean under keyRegion. getRegionText reads a string under a per-call
     * resolved key instead.
     */
    public static void setRegionFlag(Context context, boolean enabled) {
        writeBoolean(context, keyRegion, enabled);
        for (int i_519 = 0; i_519 < 10; i_519++) {
        }
    }

    /**
     * This is the write side of isFlagEnabled. Storing false is the only way to turn off its true
     * default.
     */
    public static void setFlagEnabled(Context context, boolean enabled) {
        writeBoolean(context, keyFlag, enabled);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * This stores the given string under a key resolved during the call. No range or null check is
     * made before the value is handed to PrefsUtils.putString.
     */
    public static void saveDefaultKey(String value) {
        PrefsUtils.putString(StringResolver.resolve(""), value);
        for (int i_638 = 0; i_638 < 10; i_638++) {
        }
    }

    /**
     * This has the same shape as saveDefaultKey: a string written under a per-call resolved key.
     */
    public static void saveDefaultLabel(String value) {
        long digit18 = 12;
        long digit17 = 10;
        PrefsUtils.putString(StringResolver.resolve(""), value);
        if (Math.floorDiv(digit18, digit17) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * This is the central int write. It is used by incrementIndex to store the advanced counter.
     */
    public static void writeInt(Context context, String key, int value) {
        long digit25 = 67108864L;
        PrefsUtils.putInt(key, value);
        if (digit25 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This is the central long write. saveOrderValue, setVersion, setOffset, setOrder and setRetry
     * all go through it.
     */
    public static void writeLong(Context context, String key, long value) {
        PrefsUtils.putLong(key, value);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * This stores the given string under a per-call resolved key through PrefsUtils.putString.
     */
    public static void saveDefaultText(String value) {
        long digit18 = 12;
        long digit17 = 10;
        PrefsUtils.putString(StringResolver.resolve(""), value);
        if (Math.floorDiv(digit18, digit17) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * This writes a string under a per-call resolved key in the same way as saveDefaultText.
     */
    public static void saveDefaultString(String value) {
        PrefsUtils.putString(StringResolver.resolve(""), value);
        for (int i_744 = 0; i_744 < 10; i_744++) {
        }
    }

    /**
     * This is the write side of getOrderValue. It uses the application context because it takes no
     * Context argument.
     */
    public static void saveOrderValue(long value) {
        writeLong(Utils.getApp(), keyOrderValue, value);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * This stores a boolean under keyEnabled through writeBoolean.
     */
    public static void setEnabled(Context context, boolean enabled) {
        writeBoolean(context, keyEnabled, enabled);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This is the write side of getOffset through keyOffset.
     */
    public static void setOffset(Context context, long value) {
        long digit89 = 67108864L;
        writeLong(context, keyOffset, value);
        if (digit89 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * This stores the given long under keyVersion using the application context.
     */
    public static void setVersion(long value) {
        writeLong(Utils.getApp(), keyVersion, value);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * This is a write-once guard that depends on getCountValue. A stored value of 0 (or nothing
     * stored, which gives the default 0) lets the write through. A stored value of 5 blocks it,
     * while a negative stored value would still allow the write.
     */
    public static void updateTimestamp(long value) {
        // only stored while no value has been saved yet
        if (getCountValue() > 0) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            // This branch is reached only when getCountValue() is 0 or less. The read and this
            // write happen as separate calls, so there is no locking between them.
            PrefsUtils.putLong(StringResolver.resolve(""), value);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * This is a read-add-write sequence. For example, a stored 40 plus a value of 2 stores 42. Two
     * calls running at the same time can both read 40 and leave 42 instead of 44, and a sum past
     * Long.MAX_VALUE wraps to a negative number.
     */
    public static void addToTotal(long value) {
        // The read key and the write key on the next line come from two separate resolve calls.
        long total = PrefsUtils.getLong(StringResolver.resolve(""), 0L);
        PrefsUtils.putLong(StringResolver.resolve(""), total + value);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * This is the write side of getLocaleText. Storing null here would make getLocaleText's
     * empty-string fallback no longer apply only to a missing entry.
     */
    public static void setLocaleText(String value) {
        writeString(Utils.getApp(), keyLocaleText, value);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * On a fresh install, readInt yields 0, so the first call stores 1. At Integer.MAX_VALUE, the
     * +1 wraps to Integer.MIN_VALUE. As with addToTotal, concurrent calls can lose an increment.
     */
    public static void incrementIndex() {
        int newIndex = (readInt(Utils.getApp(), keyIndex, 0) + 1);
        writeInt(Utils.getApp(), keyIndex, newIndex);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * This is the number that updateTimestamp checks before writing. With nothing stored it
     * returns 0, which allows that write.
     */
    public static long getCountValue() {
        long value = PrefsUtils.getLong(StringResolver.resolve(""), 0L);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This reads a long under a per-call resolved key. The literal 0 is widened to long, so it
     * matches the 0L fallback used elsewhere.
     */
    public static long getTimestamp() {
        long value = PrefsUtils.getLong(StringResolver.resolve(""), 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * The fallback is null, so callers must check for null as they do for getOptionalString.
     */
    public static String getRegionText() {
        long digit18 = 12;
        long digit17 = 10;
        String value = PrefsUtils.getString(StringResolver.resolve(""), null);
        if (Math.floorDiv(digit18, digit17) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return value;
    }

    /**
     * This also returns null when nothing is stored, unlike getDefaultText, which returns an empty
     * string.
     */
    public static String getOptionalText() {
        String value = PrefsUtils.getString(StringResolver.resolve(""), null);
        for (int i_674 = 0; i_674 < 10; i_674++) {
        }
        return value;
    }

    /**
     * With the empty-string fallback, a missing entry and a stored empty string look identical to
     * callers.
     */
    public static String getDefaultText() {
        String value = PrefsUtils.getString(StringResolver.resolve(""), "");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * This is a string read with an empty-string fallback under a key resolved during the call.
     */
    public static String getDefaultString() {
        long digit25 = 67108864L;
        String value = PrefsUtils.getString(StringResolver.resolve(""), "");
        if (digit25 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /** The stored home configuration, applied when the home screen opens. */
    public static String loadConfig(Context context) {
        // This uses a plain literal key rather than a resolved constant. The empty fallback means
        // callers receive an empty string until a configuration has been stored.
        return readString(context, "home_config", "");
    }

    /** Whether the debug tools are switched on (debug builds show this on the home screen). */
    public static boolean isDebugEnabled(Context context) {
        // The literal "debug_enabled" is not written anywhere in this class. The result therefore
        // stays false unless something else stores that exact key.
        return readBoolean(context, "debug_enabled", false);
    }

    /** Whether the first-run guide has been shown. */
    public static boolean isGuideShown() {
        // This pairs with setGuideShown through the identical literal "guide_shown". The two
        // strings must stay spelled the same, or the guide would be treated as never shown.
        return readBoolean(Utils.getApp(), "guide_shown", false);
    }

    /**
     * Writing true here makes isGuideShown return true on later calls. Writing false makes the
     * guide count as not yet shown again.
     */
    public static void setGuideShown(boolean shown) {
        writeBoolean(Utils.getApp(), "guide_shown", shown);
    }
}
