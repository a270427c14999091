/*
 * Sends one request and routes the outcome to two callbacks. A body that parses as a JSON object
 * goes to OnSuccess. A parse failure, or a JSONException thrown by OnSuccess itself, goes to
 * OnError.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the app's server for the default key. */
public final class DefaultKeyApi {
    public interface OnSuccess {
        void onSuccess(JSONObject object) throws JSONException;
    }

    public interface OnError {
        void onError(Exception error);
    }

    private static final DefaultKeyApi instance = new DefaultKeyApi();

    public static DefaultKeyApi getInstance() {
        return instance;
    }

    public void request(OnSuccess onSuccess, OnError onError) {
        HttpCallFactory.newCall(AppJsonBuilder.forPath(StringResolver.decode(""))).enqueue(new IResponse<String>() {
            public void onSuccess(String body) {
                try {
                    onSuccess.onSuccess(new JSONObject(body));
                } catch (JSONException e) {
                    onError.onError(e);
                }
            }
            // A network failure becomes an IOException, for example code "500" with message
            // "error" gives the message "500 error".
            public void onFailure(String code, String message) { onError.onError(new java.io.IOException(code + " " + message)); }
        });
    }
}
