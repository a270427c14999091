/*
 * Wraps a GlobalConfigBean fixed at construction and hands the same reference back through the
 * public field or getConfig.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

public class ConfigHolder {
    public final GlobalConfigBean config;

    public ConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        GlobalConfigBean result = config;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

}
