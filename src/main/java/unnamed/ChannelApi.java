package unnamed;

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
        ServerRequests.get(StringResolver.decode(""), callback::onResult, error -> callback.onResult(null));
    }
}
