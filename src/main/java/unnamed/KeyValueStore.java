package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {
    public static volatile KeyValueStore INSTANCE = null;
    public static final String defaultId;

    static {
        defaultId = Strings.resolve("");
    }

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
     * @param str 键
     * @return 是否包含
     */
    public boolean contains2(String str) {
        return getDefaultMMKV().contains(str);
    }

    public MMKV getDefaultMMKV() {
        return getMMKV(defaultId);
    }

    public MMKV getMMKV(String str) {

        MMKV mMKV = null;
        if (TextUtils.isEmpty(str)) {
            mMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, encrypted ? cryptKey : null);
        } else {
            if (encrypted) {
                mMKV = MMKV.mmkvWithID(str, MMKV.MULTI_PROCESS_MODE, cryptKey);
            } else {
                mMKV = MMKV.mmkvWithID(str, MMKV.MULTI_PROCESS_MODE);
            }
        }

        if (this.migrateFromSharedPrefs) {

            SharedPreferences defaultSharedPreferences = TextUtils.isEmpty(str) ? PreferenceManager.getDefaultSharedPreferences(this.appContext) : this.appContext.getSharedPreferences(str, Context.MODE_PRIVATE);
            if (mMKV != null) {
                mMKV.importFromSharedPreferences(defaultSharedPreferences);
                defaultSharedPreferences.edit().clear().apply();
            }
        }
        return mMKV;
    }


    /**
     * 以long数据类型进行存储value 对应指定的key。
     *
     * @param str  键
     * @param j 值
     */
    public void putLong2(String str, long j) {
        getDefaultMMKV().putLong(str, j);
    }




    /**
     * 读取指定key对应的long值
     *
     * @param str  key
     * @param j 默认值
     * @return 返回对应的value
     */
    public long getLong2(String str, long j) {
        return getDefaultMMKV().getLong(str, j);
    }

}
