/*
 * Chain-of-responsibility step for launches, each handler holding a successor.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链方法
 */
public interface LaunchHandler {

    //设置后续的启动handler
    void setNextLaunchHandle(LaunchHandler launchHandler);

    boolean doLaunch(Context context, String s);
}
