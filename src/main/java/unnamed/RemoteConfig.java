package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.response.IResponse;

/** Fetches the remote configuration from the app's server and keeps the last answer. */
public final class RemoteConfig {
    public static void fetch() {
        HttpCallFactory.newCall(AppJsonBuilder.forPath(StringResolver.decode(""))).enqueue(new IResponse<String>() {
            public void onSuccess(String body) {
                StoreSource.of(Utils.getApp()).preferences.edit().putString("config", body).apply();
            }
            public void onFailure(String code, String message) { }
        });
    }
}
