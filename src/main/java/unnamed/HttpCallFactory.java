package unnamed;

/** Makes calls to the app's server. */
public final class HttpCallFactory {
    private HttpCallFactory() {
    }

    public static HttpCall create(String url) {
        return new HttpCall(url);
    }
}
