/*
 * Starts a risk-control engine, requests an AID from it, and binds that AID to the signed-in user
 * through the user service. initAidRiskManagement calls initRiskEngine and, only on a 0 result,
 * reportRiskResult, which calls requestUuid. The engine's callback stores the AID in the aid
 * field, notifies the scene's AidListener only when the value or code differs from the last
 * notification, then calls bindUuid. bindUuid checks needsUuidBinding first and, when the request
 * succeeds, writes the AID to preferences.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sdk.engine.AIDCallBack;
import com.sdk.engine.AIDParams;
import com.sdk.engine.IDParams;
import com.sdk.engine.RiskControlEngine;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * AID风控的控制器
 */
public final class AidController {

    /**
     * Together with resultCode, holds the last AID passed to the AidListener, so repeated
     * callbacks with unchanged results are not reported again.
     */
    public String uuid;
    /**
     * Latest AID from the engine callback, whether or not a listener exists; bindUuid reads it.
     */
    public String aid;
    public int resultCode;

    public static final String PLACEHOLDER = StringResolver.resolve("");
    /**
     * Preference key that needsUuidBinding reads to find the AID already bound.
     */
    public static final String UUID_KEY = StringResolver.resolve("");

    /**
     * 初始化风控相关
     */
    public void initAidRiskManagement(Context context, SceneAdParams sceneAdParams) {
        if (context == null) {
            return;
        }

        // Missing params or a disabled switch skip everything, so the engine is never initialized
        // in that case.
        if (sceneAdParams == null || !sceneAdParams.isEnableAidRiskManagement()) {
            StringResolver.resolve("");
            return;
        }

        int initResult = initRiskEngine(context);
        // Per the return contract, 0 means the engine is ready; only then is the AID requested.
        if (initResult == 0) {
            StringResolver.resolve("");
            reportRiskResult(sceneAdParams);
        } else {
            StringResolver.resolve("");
        }
    }

    /**
     * 初始化风控SDK
     *
     * @return 0：初始化成功；
     */
    public final int initRiskEngine(Context context) {
        // The OAID is read from AccountActions when the engine calls getOaid, not fixed at
        // construction.
        IDParams idParams = new IDParams() {

            @Override
            public String getOaid() {
                return AccountActions.getInstance().getOaid();
            }
        };
        AIDParams params = new AIDParams();
        params.setIDParams(idParams);
        return RiskControlEngine.init(context, params);
    }

    /**
     * 绑定UUID
     */
    public void bindUuid() {
        //执行绑定操作
        if (!needsUuidBinding(aid)) {
            return;
        }

        StringResolver.resolve("");
        // Copied to a final local because the listener needs it, and a later callback may replace
        // the aid field before the response arrives.
        final String aidValue = aid;
        IUserService service = ModuleService.getService(IUserService.class);
        if (service == null) {
            return;
        }
        service.bindUuidFormAid(aidValue, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only the success path records the AID; the error listener below only builds a
                // message.
                PreferenceStore.getInstance(StringResolver.resolve("")).putString(StringResolver.resolve(""), aidValue);
                StringResolver.resolve("");
                String message = StringResolver.resolve("") + aidValue;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringResolver.resolve("");
                String message = StringResolver.resolve("")
                        + (error == null ? StringResolver.resolve("") : error.getMessage());
            }
        });

    }

    /**
     * 是否需要执行绑定UUID操作
     */
    public final boolean needsUuidBinding(String aid) {
        // An empty or null AID never triggers binding.
        if (TextUtils.isEmpty(aid)) {
            StringResolver.resolve("");
            return false;
        }
        boolean isWxUserInfoExist = false;
        IUserService service = ModuleService.getService(IUserService.class);
        if (service != null) {
            if (service.getWxUserInfo() != null) {
                isWxUserInfoExist = true;
            }
        }
        // A missing user service counts the same as missing Wx user info, and both stop binding.
        if (!isWxUserInfoExist) {
            StringResolver.resolve("");
            return false;
        }
        //本地未绑定
        String cachedUuid = PreferenceStore.getInstance(StringResolver.resolve("")).getString(UUID_KEY, null);
        // Example: cached "abc" and aid "abc" returns false; a null cache with a non-empty aid
        // returns true.
        if (TextUtils.equals(cachedUuid, aid)) {
            StringResolver.resolve("");
            return false;
        }
        return true;
    }

    /**
     * 获取AID风控结果
     */
    public void reportRiskResult(final SceneAdParams sceneAdParams) {
        // The same guard as in initAidRiskManagement, repeated because this public method can be
        // called on its own.
        if (sceneAdParams == null || !sceneAdParams.isEnableAidRiskManagement()) {
            StringResolver.resolve("");
            return;
        }
        // The return value is the engine's immediate code; the AID itself arrives later in the
        // callback.
        int requestResult = requestUuid(sceneAdParams);

        // Codes outside 0, 1, -1 and -2 keep the default description.
        if (LogUtils.isLogEnable()) {
            String resultDesc = StringResolver.resolve("");
            if (requestResult == 0) {
                resultDesc = StringResolver.resolve("");
            } else if (requestResult == 1) {
                resultDesc = StringResolver.resolve("");
            } else if (requestResult == -1) {
                resultDesc = StringResolver.resolve("");
            } else if (requestResult == -2) {
                resultDesc = StringResolver.resolve("");
            }
            String message = StringResolver.resolve("") + resultDesc;
        }
    }

    /**
     * 获取uuid
     *
     * @return 返回码表示请求结果
     */
    public final int requestUuid(final SceneAdParams sceneAdParams) {
        return RiskControlEngine.getUUID(new AIDCallBack() {
            @Override
            public void onFinish(String aid, int code) {
                AidListener aidListener = sceneAdParams == null ? null : sceneAdParams.getAidListener();

                if (aidListener != null) {
                    // Example: the first callback sets uuid; a second with the same aid and code
                    // is dropped, while a change in either one notifies again.
                    if (TextUtils.isEmpty(uuid) //第一次获取
                            || !TextUtils.equals(uuid, aid) || resultCode != code) { //结果与上次不一样
                        resultCode = code;
                        uuid = aid;
                        aidListener.onAidResult(code, aid);
                    }
                }
                // Stored before bindUuid because bindUuid reads the field rather than taking a
                // parameter.
                AidController.this.aid = aid;
                //AID获取完成后，绑定UUID
                bindUuid();
                if (LogUtils.isLogEnable()) {
                    String resultDesc = StringResolver.resolve(code == 2 ? ""
                            : code == 1 ? "" : "");
                    StringResolver.resolve("");
                    String info = StringResolver.resolve("") + aid + StringResolver.resolve("") + resultDesc;
                }

            }
        });
    }
}
