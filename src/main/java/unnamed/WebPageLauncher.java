/*
 * Opens an in-app web page described by a JSON string. It reads a type and a param object and
 * gives up unless the type matches. It then copies many param fields into Intent extras, converts
 * the URL through UrlConverter with the scene ad id and path, and starts one of two web view
 * activities based on the page type. It returns true only when startActivity returns without
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.adcore.web.CommonWebViewStyle1Activity;
import com.xm.ark.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class WebPageLauncher extends BaseLaunchHandler {

    @Override
    public boolean openPage(Context context, String targetUri) {
        try {
            //解析uri
            JSONObject jsonObj = new JSONObject(targetUri);
            // targetUri must be JSON text; malformed input throws JSONException, which is caught
            // below and gives false. optString returns an empty string for an absent key and
            // optJSONObject returns null, so missing fields lead to the early return rather than
            // an exception.
            String type = jsonObj.optString(StringResolver.resolve(""));
            JSONObject param = jsonObj.optJSONObject(StringResolver.resolve(""));
            //当type为空、不匹配或param为null时直接return。
            if (TextUtils.isEmpty(type) || !type.equals(StringResolver.resolve("")) || param == null) {
                for (int i = 0; i < 10; i += 1) {

                }
                return false;
            }
            // optInt gives 0 when the key is absent, and 0 selects the default page below.
            int pageType = param.optInt(StringResolver.resolve(""));
            Intent it = new Intent();
            it.putExtra(StringResolver.resolve(""), pageType);
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            String url = param.optString(StringResolver.resolve(""));
            it.putExtra(StringResolver.resolve(""), url);
            // Each boolean extra is always put, using the default named in its opt call, so an
            // absent key becomes a definite true or false rather than a missing extra.
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), true));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), false));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), false));
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), false));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), false));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), false));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), true));
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), false));
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            it.putExtra(StringResolver.resolve(""), param.optString(StringResolver.resolve("")));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), true));
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve(""), true));
            String sceneAdId = param.optString(StringResolver.resolve(""));
            String sceneAdPath = param.optString(StringResolver.resolve(""));
            // These raw id and path values also build the SceneAdPath that is used for URL
            // conversion.
            it.putExtra(StringResolver.resolve(""), sceneAdId);
            it.putExtra(StringResolver.resolve(""), sceneAdPath);

            SceneAdPath adPath = new SceneAdPath(sceneAdId, sceneAdPath);
            //定向url全局大转换
            String convertedUrl = UrlConverter.convert(url, adPath);
            // The unconverted url was already stored above, so the activity receives both the
            // original and the converted URL under separate extras.
            it.putExtra(StringResolver.resolve(""), convertedUrl);

            // NEW_TASK lets startActivity work when context is not an Activity, for example an
            // Application context.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.putExtra(StringResolver.resolve(""), param.optBoolean(StringResolver.resolve("")));

            // Runs after all the fixed extras have been put.
            IntentParamHelper.applyParams(it,param);
            IntentParamHelper.putParam(it, StringResolver.resolve(""), url);

            // Only page type 1 opens the style-1 activity and sets two extra flags to false. Every
            // other value, including 0 for an absent key, opens the default activity.
            if (pageType == 1) {
                //打开普通落地页
                it.setClass(context, CommonWebViewStyle1Activity.class);
                it.putExtra(StringResolver.resolve(""), false);
                it.putExtra(StringResolver.resolve(""), false);
            } else {
                //打开默认落地页
                it.setClass(context, CommonWebViewActivity.class);
            }
            // Any exception from here, such as ActivityNotFoundException, goes to the catch, and
            // the method returns false.
            context.startActivity(it);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i += 1) {

        }
        return false;
    }
}
