/*
 * Starts a Weixin authorization through the UMeng share SDK and turns its callbacks into
 * WeixinLoginCallback calls. On completion, the SDK's string map is copied field by field into a
 * WeixinLoginBean. An error becomes a resolved error string, and cancellation is passed through as
 * is. Each outcome is ignored when the callback is null. The method itself returns nothing, and
 * results reach the caller only through the listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinLoginHelper {
    /**
     * 微信登录
     *
     * @param activity      当前上下文
     * @param loginCallback 回调函数
     */
    public static void loginWithWeixin(Activity activity, WeixinLoginCallback loginCallback) {
        // The map handed to onComplete is read below for both token fields and profile fields such
        // as name, gender and location.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i,
                                   Map<String, String> map) {
                // With a null callback the map is never read, so no bean is built.
                if (loginCallback != null) {
                    WeixinLoginBean weixinLoginBean = new WeixinLoginBean();
                    // Each key comes from StringResolver.resolve. A key absent from the map leaves
                    // that bean field null rather than failing, but the map itself must be
                    // non-null.
                    weixinLoginBean.openid = map.get(StringResolver.resolve(""));
                    weixinLoginBean.uid = map.get(StringResolver.resolve(""));
                    weixinLoginBean.accessToken = map.get(StringResolver.resolve(""));
                    weixinLoginBean.refreshToken = map.get(StringResolver.resolve(""));
                    weixinLoginBean.expiration = map.get(StringResolver.resolve(""));
                    weixinLoginBean.name = map.get(StringResolver.resolve(""));
                    weixinLoginBean.gender = map.get(StringResolver.resolve(""));
                    weixinLoginBean.iconUrl = map.get(StringResolver.resolve(""));
                    weixinLoginBean.city = map.get(StringResolver.resolve(""));
                    weixinLoginBean.prvinice = map.get(StringResolver.resolve(""));
                    weixinLoginBean.country = map.get(StringResolver.resolve(""));
                    // The bean is passed on only after all eleven fields are assigned, so the
                    // callback receives it fully populated.
                    loginCallback.onComplete(weixinLoginBean);
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (loginCallback != null) {
                    // The throwable and the int code are not passed on. The callback receives only
                    // a resolved string, so the cause of the failure is not available to it.
                    loginCallback.onError(StringResolver.resolve(""));
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // Cancellation has its own callback method, separate from onError, so callers can
                // handle the two outcomes differently.
                if (loginCallback != null) {
                    loginCallback.onCancel();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
