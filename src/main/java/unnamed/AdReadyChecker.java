/*
 * Decides whether an ad may be shown and reports the answer through a callback, waiting five
 * seconds on the UI thread before checking.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class AdReadyChecker  {


    /**
     * On an unsupported device the callback gets false at once on the calling thread. Otherwise it
     * runs on the UI thread after 5000 ms and gets true when DailyFlagStore.isShown() is true or
     * ConfigUtils.isEnabled() is false.
     */
    public static void checkAdReadyAndCall(final ReadyCallback callback){
        if (DeviceUtils.isSupported()){
            ThreadUtils.runInUIThreadDelayed(new Runnable() {
                @Override
                public void run() {

                    if (DailyFlagStore.isShown() || !ConfigUtils.isEnabled()) {
                        //可以展示广告
                        callback.call(true);
                    } else {
                        //不可展示广告
                        callback.call(false);
                    }
                }
            }, 5000);
        } else {
            callback.call(false);
        }
    }

    public interface ReadyCallback{
        void call(boolean ready);
    }

}
