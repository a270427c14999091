package unnamed;

import android.content.Context;

/**
 * 启动器
 */
public interface Launcher {
    /**
     * 实际处理启动内容
     *
     * @param context 上下文
     * @param target  启动目标
     */
    boolean doLaunch(Context context, String target);

}
