package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Fetches the remote configuration from the app's server and keeps the last answer. */
public final class RemoteConfig {
    public static void fetch() {
        ServerRequests.get(StringResolver.decode(""),
                body -> Utils.getApp().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                        .edit().putString("config", body).apply(),
                error -> { });
    }
}
