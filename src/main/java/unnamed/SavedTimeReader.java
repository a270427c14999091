/*
 * Reads a saved timestamp from private shared preferences through the global app instance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.lorvaria.base.CommonApp;

/**
 * 获取安装或者首次启动的时间
 */
public class SavedTimeReader {
    /**
     * 获得初始化保存的时间，未保存时返回 -1
     */
    public static long getSavedTime() {
        // getLong falls back to -1 when the key is absent, so -1 means nothing was saved.
        long time = CommonApp.getInstance().getContext().getSharedPreferences(StringResolver.resolve(""), Context.MODE_PRIVATE).getLong(StringResolver.resolve(""), -1);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return time;
    }
}
