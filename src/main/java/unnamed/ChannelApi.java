package unnamed;

import com.obraren.tool.network.response.IResponse;

/** Asks the app's server which channel this install belongs to; the answer (null when none came) goes to the callback. */
public final class ChannelApi {
    public interface Callback {
        void onResult(String result);
    }

    private static final ChannelApi instance = new ChannelApi();

    public static ChannelApi getInstance() {
        return instance;
    }

    public void query(Callback callback) {
        HttpCallFactory.newCall(AppJsonBuilder.forPath(StringResolver.decode(""))).enqueue(new IResponse<String>() {
            public void onSuccess(String result) { callback.onResult(result); }
            public void onFailure(String code, String message) { callback.onResult(null); }
        });
    }
}
