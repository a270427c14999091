/*
 * Thin wrappers over PrefsUtils keyed by name. Several methods are aliases of the same read or
 * write, and a missing key reads as 0, false or the given default.
 */
package unnamed;

/** Small store for day marks and one-time flags of the analytics and SDK start, kept in the app's PrefsUtils store. */
public class DayStore {
    public static void put(String key, int value) { putInt(key, value); }
    public static void putInt(String key, int value) { PrefsUtils.putInt(key, value); }
    public static int getInt(String key, int def) { return PrefsUtils.getInt(key, def); }
    public static void putBoolean(String key, boolean value) { PrefsUtils.putBoolean(key, value); }
    public static boolean getBoolean(String key, boolean def) { return PrefsUtils.getBoolean(key, def); }
    public static void putLong(String key, long value) { PrefsUtils.putLong(key, value); }
    public static long getLong(String key, long def) { return PrefsUtils.getLong(key, def); }
    public static long readLong(String key) { return getLong(key, 0L); }
    public static long getLong(String key) { return getLong(key, 0L); }
    /**
     * A double is kept as its raw 64-bit pattern in the long slot of the same key, so after
     * putDouble(k, 1.5), getLong(k) returns those bits, not 1.
     */
    public static void putDouble(String key, double value) { putLong(key, Double.doubleToRawLongBits(value)); }
    /**
     * A key never stored reads as 0.0.
     */
    public static double getDouble(String key) { return hasRecord(key) ? Double.longBitsToDouble(getLong(key)) : 0.0; }

    public static boolean getBoolean(String key) { return getBoolean(key, false); }
    /** Whether a value was ever stored under the key. */
    public static boolean hasRecord(String key) { return PrefsUtils.contains(key); }
    public static void setFlag(String key, boolean value) { putBoolean(key, value); }
    public static boolean isFlagSet(String key) { return getBoolean(key, false); }
    public static int getInt(String key) { return getInt(key, 0); }
    public static int getIntOrDefault(String key, int def) { return getInt(key, def); }
}
