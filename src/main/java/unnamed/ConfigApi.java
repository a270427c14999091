/*
 * Requests the server path named by the key and parses the body with fastjson. Only a parsed body
 * marks the config loaded, a parse error reports code "-1" with the exception's message, and a
 * network failure passes its own code and message on unchanged.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

/** Fetches a named part of the remote config from the app's server. */
public class ConfigApi {
    private static final ConfigApi INSTANCE = new ConfigApi();

    public static ConfigApi getInstance() {
        return INSTANCE;
    }

    public void fetch(String key, IResponse<JSONObject> callback) {
        HttpCallFactory.newCall(AppJsonBuilder.forPath(key)).enqueue(new IResponse<String>() {
            @Override
            public void onSuccess(String body) {
                JSONObject json;
                try {
                    json = com.alibaba.fastjson.JSON.parseObject(body);
                } catch (RuntimeException e) {
                    callback.onFailure("-1", e.getMessage());
                    return;
                }
                // Set before the callback, so code in onSuccess already sees the config as loaded.
                ConfigUtils.setConfigLoaded(true);
                callback.onSuccess(json);
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
