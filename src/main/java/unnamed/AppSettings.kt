/*
 * Persists app settings and counters as booleans, ints, longs and strings through PrefsUtils,
 * keyed by the constants in the companion object. Each accessor builds a Store via getStore and
 * makes one typed get or put call on it. Store forwards straight to PrefsUtils, so nothing is
 * cached here and each read goes back to PrefsUtils. Most accessors live in the companion and go
 * through the shared instance, while the rest are members of that instance. syncDailyVisit ties
 * several keys together: it records a first-use time once and, when the day changes, updates the
 * last visit time and clears the daily flag.
 */
package unnamed

import kotlin.random.Random

/**
 * Holds no fields of its own, so the member accessors behave the same on any instance; the
 * companion reaches them through instance.
 */
class AppSettings {

    fun resetDailyFlag() {
        // Goes through the companion setter, so it writes false under boolKeyC; syncDailyVisit
        // calls this only after it finds that the stored visit falls on a different day.
        setBoolKeyC(false) // 重置每日标志
    }

    // 首次读取时生成 20..500 之间的随机数并保存
    fun getOrCreateRandomInt():Int{
        val t= getStore().getInt(stringKeyB, 0)
        // Zero doubles as the not-yet-created marker, which works because 20..500 never yields 0.
        // For example, a first call that draws 137 stores it, and later calls return 137 until
        // setRandomInt replaces it; storing 0 through setRandomInt makes the next read draw a
        // fresh number.
        if(t == 0){
            val newRandom= (20..500).random(Random.Default)
            getStore().putInt(stringKeyB, newRandom)
            return newRandom}
        return t
    }

    fun setRandomInt(value:Int) {
        getStore().putInt(stringKeyB, value)
    }

    /**
     * Builds a new Store on every call; Store keeps no fields and forwards each call to
     * PrefsUtils, so which Store instance is used makes no difference.
     */
    fun getStore(): Store {
        return Store.create(storeName)
    }

    fun getLastVisitTime(): Long {
        return getStore().getLong(lastVisitTimeKey, 0L)
    }

    fun getLongKeyB(): Long {
        return getStore().getLong(longKeyB, 0L)
    }

    fun getLongKeyG2(): Long { return getStore().getLong(longKeyG, 0L)   }
    fun getLongKeyH2(): Long {
        return getStore().getLong(longKeyH, 0L)
    }

    fun getLongKeyJ2(): Long {
        return getStore().getLong(longKeyJ, 0L)
    }

    /**
     * Reads the long stored under boolKeyJ, the key that setLongKeyJ writes; getLongKeyJ2 and
     * setLongKeyJ2 use longKeyJ instead.
     */
    fun getLongKeyJ3(): Long {
        return getStore().getLong(boolKeyJ, 0L)
    }

    /**
     * Reads longKeyI, the key written by setLongKeyI, so the getter and setter names do not match.
     */
    fun getLongKeyL(): Long {
        return getStore().getLong(longKeyI, 0L)
    }

    fun setLastVisitTime(value: Long) {
        getStore().putLong(lastVisitTimeKey, value)
    }

    /**
     * syncDailyVisit calls this only while the stored value is 0, so it keeps the first time that
     * check saw.
     */
    fun setLongKeyB2(value: Long) {
        getStore().putLong(longKeyB, value)
    }

    fun setLongKeyG2(value: Long) {
        getStore().putLong(longKeyG, value)
    }

    fun setLongKeyH2(value: Long) {
        getStore().putLong(longKeyH, value)
    }

    fun setLongKeyI(value: Long) {
        getStore().putLong(longKeyI, value)
    }

    fun setLongKeyJ(value: Long) {
        getStore().putLong(boolKeyJ, value)
    }

    fun setLongKeyJ2(value: Long) {
        getStore().putLong(longKeyJ, value)
    }

    companion object {
        /**
         * Name passed to Store.create on every getStore call.
         */
        const val storeName = ""

        // 存储键
        const val lastVisitTimeKey = ""

        const val longKeyB = ""
        const val boolKeyA = ""
        const val boolKeyB = ""

        const val boolKeyC = ""
        const val boolKeyD = ""
        const val boolKeyE = ""
        const val longKeyC = ""
        const val longKeyD = ""


        const val boolKeyF = ""
        const val intKeyA = ""
        const val intKeyB = ""

        const val longKeyE = ""

        const val longKeyF = ""

        const val boolKeyG  = ""

        const val boolKeyK = ""
        const val intKeyD = ""

        const val boolKeyH = ""

        const val intKeyE= ""
        const val intKeyF = ""
        const val stringKeyA = ""

        const val longKeyG = ""
        const val boolKeyI  = ""
        const val longKeyH  = ""
        const val longKeyI  = ""
        const val boolKeyJ  = ""

        const val longKeyJ  = ""

        const val stringKeyB  = ""

        const val longKeyK  = ""

        @JvmField
        val instance = AppSettings()

        /** The time of day stored for the auto clean, read back by getLongKeyL (kept under longKeyI). */
        @JvmStatic
        fun setLongKeyL(value: Long) = instance.setLongKeyI(value)

        /** The time of day stored for the auto boost, read back by getLongKeyJ3. */
        fun setLongKeyJ(value: Long) = instance.setLongKeyJ(value)

        /** On once a time has been stored under longKeyI (setLongKeyI). */
        @JvmStatic
        fun getLongKeyI(): Boolean = instance.getLongKeyL() != 0L

        @JvmStatic
        fun getBoolKeyB(): Boolean {
            return instance.getStore().getBoolean(boolKeyB, false)
        }

        @JvmStatic
        fun getIntKeyA(): Int {
            return instance.getStore().getInt(intKeyA, 0)
        }

        @JvmStatic
        fun getLongKeyD(): Long {
            // The default is the current time, so while nothing is stored each call returns a
            // different now instead of a fixed value.
            return instance.getStore().getLong(longKeyD, System.currentTimeMillis())
        }

        @JvmStatic
        fun getIntKeyE(): Int {
            return instance.getStore().getInt(intKeyE, 0)
        }

        @JvmStatic
        fun getLongKeyE2(): Long {
            return instance.getStore().getLong(longKeyE, 0L) }

        @JvmStatic
        fun setIntKeyD(value: Int) {
            instance.getStore().putInt(intKeyD, value)
        }

        @JvmStatic
        fun updateIntKeyE(value: Int) {
            instance.getStore().putInt(intKeyE, value)
        }

        @JvmStatic
        fun setIntKeyA(value: Int) {
            if (value > Int.MAX_VALUE) {
                instance.getStore().putInt(intKeyA, Int.MAX_VALUE)
            } else {
                instance.getStore().putInt(intKeyA, value)
            }
        }

        @JvmStatic
        fun setIntKeyB2(value: Int){
            instance.getStore().putInt(intKeyB, value)
        }

        @JvmStatic
        fun setIntKeyG(value: Int){
            instance.getStore().putInt(intKeyG, value)
        }

        const val intKeyG  = ""

        @JvmStatic
        fun getIntKeyG():Int {
            return instance.getStore().getInt(intKeyG, 0)
        }
        /**
         * Reads intKeyF, the key setPermissionRequestCount writes, and returns 0 when nothing is
         * stored.
         */
        @JvmStatic
        fun getPermissionRequestCount():Int {
            return instance.getStore().getInt(intKeyF, 0)
        }

        
        @JvmStatic
        fun getBoolKeyK ():Boolean {
            return instance.getStore().getBoolean(boolKeyK, false)
        }

        @JvmStatic
        fun getIntKeyB(): Int {
            return instance.getStore().getInt(intKeyB, 0)
        }

        @JvmStatic
        fun getIntKeyD(): Int {
            return instance.getStore().getInt(intKeyD, 0)
        }

        @JvmStatic
        fun getBoolKeyF(): Boolean {
            // Defaults to true, as getBoolKeyA, getBoolKeyI, getBoolKeyD and getBoolKeyG do; the
            // remaining boolean getters, getBoolKeyB and getBoolKeyK, default to false.
            return instance.getStore().getBoolean(boolKeyF, true)
        }

        @JvmStatic
         fun setBoolKeyE(value: Boolean){
            instance.getStore().putBoolean(boolKeyE, value)
        }

        @JvmStatic
        fun setPermissionRequestCount(value: Int){
            instance.getStore().putInt(intKeyF, value)
        }

        @JvmStatic
        fun getBoolKeyA(): Boolean {
            return instance.getStore().getBoolean(boolKeyA, true)
        }
        @JvmStatic
        fun setBoolKeyH(value: Boolean){
            instance.getStore().putBoolean(boolKeyH, value)
        }


        @JvmStatic
        fun getLongKeyC(): Long {
            return instance.getStore().getLong(longKeyC, 0L)
        }

        @JvmStatic
        fun getFirstStartTime(): Long {
            return instance.getStore().getLong(longKeyK, 0L)
        }


        @JvmStatic
        fun setBoolKeyF(value: Boolean){
            instance.getStore().putBoolean(boolKeyF, value)
        }

        @JvmStatic
        fun setBoolKeyK(value: Boolean){
            instance.getStore().putBoolean(boolKeyK, value)
        }

        @JvmStatic
        fun getBoolKeyI(): Boolean{
            return instance.getStore().getBoolean(boolKeyI, true)
        }


        @JvmStatic
        fun getBoolKeyD(): Boolean {
            return instance.getStore().getBoolean(boolKeyD, true)
        }

        @JvmStatic
        fun getBoolKeyG(): Boolean {
            return instance.getStore().getBoolean(boolKeyG, true)
        }

        @JvmStatic
        fun setBoolKeyG(value: Boolean){
            instance.getStore().putBoolean(boolKeyG, value)
        }

        @JvmStatic
        fun setBoolKeyD(value: Boolean){
            instance.getStore().putBoolean(boolKeyD, value)
        }

        @JvmStatic
        fun getLongKeyF(): Long {
            return instance.getStore().getLong(longKeyF, 0L)
        }

        @JvmStatic
        fun getStringKeyA(): String? {
            // Uses an empty default, so an unset value reads as empty text; setStringKeyA accepts
            // null and hands it to PrefsUtils unchanged.
            return instance.getStore().getString(stringKeyA, "")
        }

        @JvmStatic
        fun setStringKeyA(value: String?){
            instance.getStore().putString(stringKeyA, value)
        }

        @JvmStatic
        fun setLongKeyC(value: Long){
            instance.getStore().putLong(longKeyC, value)
        }

        @JvmStatic
        fun setBoolKeyA(value: Boolean){
            instance.getStore().putBoolean(boolKeyA, value)
        }

        @JvmStatic
        fun setBoolKeyB(value: Boolean){
            instance.getStore().putBoolean(boolKeyB, value)
        }

        @JvmStatic
        fun setBoolKeyC(value: Boolean){
            instance.getStore().putBoolean(boolKeyC, value)
        }


        @JvmStatic
        fun setBoolKeyI(value: Boolean){
            instance.getStore().putBoolean(boolKeyI, value)
        }

        @JvmStatic
        fun setLongKeyD(value: Long){
            instance.getStore().putLong(longKeyD, value)
        }

        @JvmStatic
        fun setLongKeyE(value: Long){
            // Pairs with getLongKeyE2, which returns 0 until this has been called.
            instance.getStore().putLong(longKeyE, value)
        }

        @JvmStatic
        fun setLongKeyF(value: Long){
            instance.getStore().putLong(longKeyF, value)
        }

        @JvmStatic
        fun setFirstStartTime(value: Long){
            // Writes longKeyK, the key getFirstStartTime reads with a default of 0.
            instance.getStore().putLong(longKeyK, value)
        }

        // 检查每日首次启动，并重置每日相关状态
        @JvmStatic
        fun syncDailyVisit(){
            // One timestamp serves both checks, so on the very first call the first-use time and
            // the last visit time are the same value.
            val currentTime = System.currentTimeMillis()
            val settings = instance

            // 如果是首次使用，初始化访问时间
            if (settings.getLongKeyB() == 0L) {
                settings.setLongKeyB2(currentTime)
            }

            // Reads 0 before any visit has been stored, and that value goes straight into the day
            // comparison.
            val lastVisitTime =  settings.getLastVisitTime()

            // 如果不是同一天，更新访问时间并重置每日标志
            if (!TimeUtils.isSameDay(lastVisitTime, currentTime)) {
                // 存储新的访问时间
                settings.setLastVisitTime(currentTime)
                // Runs after the new time is saved, so a second call on the same day sees a
                // matching day and leaves the flag as it is.
                settings.resetDailyFlag()
            }
        }

        @JvmStatic
        fun logCinemaVisit(value:Boolean){
        }
    }

    /**
     * Typed wrapper over PrefsUtils. Each method passes its key, default or value through
     * unchanged and returns whatever PrefsUtils returns.
     */
    class Store(
        name: String,
    ) {

        fun getBoolean(key: String?, defValue: Boolean): Boolean {
            return PrefsUtils.getBoolean(key, defValue)
        }

        fun getLong(key: String?, defValue: Long): Long {
            return PrefsUtils.getLong(key, defValue)
        }

        fun getString(key: String?, defValue: String?): String? {
            return PrefsUtils.getString(key, defValue)
        }

        fun getInt(key: String?, defValue: Int): Int {
            return PrefsUtils.getInt(key, defValue)
        }

        fun putBoolean(key: String?, value: Boolean) {
            PrefsUtils.putBoolean(key, value)
        }

        fun putLong(key: String?, value: Long) {
            PrefsUtils.putLong(key, value)
        }

        fun putString(key: String?, value: String?) {
            PrefsUtils.putString(key, value)
        }

        fun putInt(key: String?, value: Int) {
            PrefsUtils.putInt(key, value)
        }

        companion object {
            /**
             * Factory used by getStore; it returns a fresh Store on every call.
             */
            fun create(name: String): Store {
                return Store(name)
            }
        }
    }
}
