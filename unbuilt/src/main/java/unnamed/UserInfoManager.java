/*
 * Process-wide holder that issues user-info requests through a UserNetController and reports
 * results either as EventBus UserEvent codes or through caller callbacks. Every public request
 * method except requestUserInfo posts a start event, then registers success and error lambdas. On
 * success, the response JSON is parsed into a UserInfoBean with fastjson, passed to syncCoinBean,
 * and then published. Codes come in start/success/failure triples: 1/2/3 for refreshUserInfo and
 * 21/22/23 for requestUserInfoAsync. The triple 11/12/13 is shared by loadAwardDialog and
 * fetchUserInfoWithCallback, so listeners cannot tell those two apart by code.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.coin.controller.UserNetController;

import org.json.JSONObject;

public class UserInfoManager {

    /**
     * Created lazily by getInstance; the first caller's context decides which application context
     * is held for the process.
     */
    public static UserInfoManager instance;
    public UserNetController netController;
    public Context context;

    public UserInfoManager(Context context) {
        // Stores the application context rather than the passed one, so the singleton keeps no
        // reference to the caller's context unless that context is the application context itself.
        this.context = context.getApplicationContext();
        netController = new UserNetController(this.context);
    }

    public static UserInfoManager getInstance(Context context) {
        // The check outside the lock skips locking once the instance exists, and the check inside
        // the lock stops two racing callers from both constructing it; later calls ignore their
        // context argument.
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        UserInfoManager result = instance;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // 抛出开始刷新事件
        EventBus.getDefault().post(new UserEvent(1));
        // Both lambdas run when the network layer delivers its result, so refreshUserInfo returns
        // right after posting event 1, with event 2 or 3 following later.
        netController.ooOooO00(response -> handleUserInfoEventTwo(response), (VolleyError error) -> {
            // 抛出刷新失败事件
            EventBus.getDefault().post(new UserEvent(3));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void handleUserInfoEventTwo(JSONObject response){
        // 请求成功之后抛出事件
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        // syncCoinBean runs before event 2 is posted, so subscribers receive the bean only after
        // that step has finished.
        syncCoinBean(userInfoBean);
        EventBus.getDefault().post(new UserEvent(2, userInfoBean));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 加载用户信息，有奖励金币时弹出奖励弹窗
     */
    public void loadAwardDialog(final SceneAdPath scene) {
        EventBus.getDefault().post(new UserEvent(11));
        // Sends the same request that fetchUserInfoWithCallback parameterizes, but with fixed
        // arguments; the scene is only carried through to the reward dialog on success.
        netController.ooOOooO0(10036,
                0, Strings.emptyIfNull(""),
                response -> handleAwardDialog(scene, response),
                (VolleyError error) -> {
                    EventBus.getDefault().post(new UserEvent(13));
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void handleAwardDialog(SceneAdPath scene, JSONObject response) {
        UserInfoBean bean = JSON.parseObject(response.toString(), UserInfoBean.class);
        syncCoinBean(bean);
        EventBus.getDefault().post(new UserEvent(12, bean));
        // Event 12 is posted in every success case, but the dialog opens only for a non-null bean
        // with a positive award, e.g. awardCoin 50 opens it while 0 only posts the event.
        if (bean != null && bean.getAwardCoin() > 0) {
            ISupportService iSupportService = ModuleService.getService(ISupportService.class);
            iSupportService.openJddDialog(context, bean.getAwardCoin(), bean.getAwarDtime(), scene);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public final void syncCoinBean(UserInfoBean userInfoBean) {
        // 包含账户区域的加锁操作
        if (userInfoBean != null) {
            synchronized (CoinBean.class) {
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 异步刷新用户信息
     */
    public void requestUserInfoAsync(int type, int coin, String packName) {
        EventBus.getDefault().post(new UserEvent(21));
        // type, coin and packName are forwarded unchanged, and only events 21, 22 and 23 report
        // this request's progress.
        netController.o0OoOOO0(type, coin, packName, response -> handleUserInfoEventTwentyTwo(response), (VolleyError error) -> {
            // 抛出刷新失败事件
            EventBus.getDefault().post(new UserEvent(23));
            for (int i = 0; i < 10; i++) {
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void handleUserInfoEventTwentyTwo(JSONObject response){
        // 请求成功之后抛出事件
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        syncCoinBean(userInfoBean);
        EventBus.getDefault().post(new UserEvent(22, userInfoBean));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获取用户信息并使用回调方法
     */
    public void fetchUserInfoWithCallback(int type, int coin, String packName, final UserInfoCallback callback) {
        // 抛出开始刷新事件
        EventBus.getDefault().post(new UserEvent(11));
        // Unlike the other error paths, the failure event here carries the error's message, which
        // may be null.
        netController.ooOOooO0(type, coin, packName, response -> handleUserInfoWithCallback(callback, response), (VolleyError error) -> {
            // 抛出刷新失败事件
            EventBus.getDefault().post(new UserEvent(13, error.getMessage()));
            // 通过回调返回错误信息
            if (null != callback) {
                // Only the callback is moved to the UI thread; the event above is posted on
                // whichever thread delivers the error, and it is posted even when the callback is
                // null.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(error.getMessage());
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void handleUserInfoWithCallback(UserInfoCallback callback, JSONObject response) {
        // 请求成功之后处理回调
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        syncCoinBean(userInfoBean);
        // Event 12 is posted before the callback is scheduled, so EventBus subscribers may see the
        // result before the caller's onSuccess runs.
        EventBus.getDefault().post(new UserEvent(12, userInfoBean));
        // 通过回调返回用户信息
        if (null != callback) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(userInfoBean);
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 请求获取用户信息
     */
    public void requestUserInfo(final ICommonRequestListener<UserInfoBean> callback) {
        // Posts no EventBus events, so UserEvent subscribers never learn of this request; success
        // and failure reach the listener only through NetRequestNotify.
        netController.ooOooO00(response -> notifySuccess(callback, response), (VolleyError error) -> {
            NetRequestNotify.error(callback, error.getMessage());
            for (int i = 0; i < 10; i++) {
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void notifySuccess(ICommonRequestListener callback, JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        syncCoinBean(userInfoBean);
        NetRequestNotify.success(callback, userInfoBean);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
