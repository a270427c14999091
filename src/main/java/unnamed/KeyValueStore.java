/*
 * Wraps MMKV key-value storage behind a lazily created singleton. Each read or write opens the
 * store for the id in defaultId in multi-process mode, using cryptKey when encrypted is set. When
 * migrateFromSharedPrefs is set, each access first imports the matching SharedPreferences into
 * that store and then clears them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile KeyValueStore INSTANCE = null;
    public static final String defaultId;

    static {
        defaultId = Strings.resolve("");
    }

    /**
     * None of these four fields is set in this class; appContext must be set before any access
     * while migrateFromSharedPrefs is true.
     */
    public Application appContext;
    public String cryptKey;
    public boolean encrypted;
    public boolean migrateFromSharedPrefs;

    public static KeyValueStore getInstance() {
        if (INSTANCE == null) {
            synchronized (KeyValueStore.class) {
                if (INSTANCE == null)
                    INSTANCE = new KeyValueStore();
            }
        }
        return INSTANCE;
    }


    /**
     * 判断是否包含指定key的值
     *
     * @param key 键
     * @return 是否包含
     */
    public boolean contains2(String key) {
        return getDefaultMMKV().contains(key);
    }

    public MMKV getDefaultMMKV() {
        return getMMKV(defaultId);
    }

    public MMKV getMMKV(String id) {

        MMKV mmkv = null;
        // An empty id selects MMKV's default instance rather than a named one.
        if (TextUtils.isEmpty(id)) {
            mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, encrypted ? cryptKey : null);
        } else {
            if (encrypted) {
                mmkv = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE, cryptKey);
            } else {
                mmkv = MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
            }
        }

        if (this.migrateFromSharedPrefs) {

            // An empty id maps to the app's default preferences; any other id maps to the private
            // preferences file with the same name.
            SharedPreferences defaultSharedPreferences = TextUtils.isEmpty(id) ? PreferenceManager.getDefaultSharedPreferences(this.appContext) : this.appContext.getSharedPreferences(id, Context.MODE_PRIVATE);
            if (mmkv != null) {
                mmkv.importFromSharedPreferences(defaultSharedPreferences);
                // Clearing after the import leaves nothing to copy on later calls, though the
                // import and clear still run on every access while the flag is set.
                defaultSharedPreferences.edit().clear().apply();
            }
        }
        return mmkv;
    }


    /**
     * 以long数据类型进行存储value 对应指定的key。
     *
     * @param key  键
     * @param value 值
     */
    public void putLong2(String key, long value) {
        getDefaultMMKV().putLong(key, value);
    }




    /**
     * 读取指定key对应的long值
     *
     * @param key  key
     * @param defaultValue 默认值
     * @return 返回对应的value
     */
    public long getLong2(String key, long defaultValue) {
        return getDefaultMMKV().getLong(key, defaultValue);
    }

}
