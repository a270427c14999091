/*
 * Builds POST requests to the app's server. A Call collects extra fields, then on a background
 * executor merges them into the common JSON body from AppJsonBuilder. It posts that body with
 * HttpURLConnection and parses the reply with Gson into the type argument that the callback's
 * class declares. Success and failure are both posted to the main thread through one shared
 * Handler: a non-2xx reply reports its HTTP status, and any other exception reports -1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obraren.tool.network.response.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls to the app's server: each posts the common JSON body to its address off the main thread and
 * answers on the main thread, the reply parsed into the callback's result type.
 */
public class HttpCallFactory {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public static Call newCall(String url) {
        return new Call(url);
    }

    public static Call create(String url) {
        return new Call(url);
    }

    public static class Call {
        private final String url;
        /**
         * Keeps insertion order, and a repeated key overwrites the earlier value. These fields go
         * in after the common ones, so a field here replaces a common field of the same name.
         */
        private final java.util.Map<String, String> params = new java.util.LinkedHashMap<>();

        Call(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        /** Adds a field to the request's JSON body. */
        public Call addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * Runs asynchronously, exactly like enqueue, and returns before the request is sent.
         */
        public <T> void execute(IResponse<T> callback) {
            enqueue(callback);
        }

        public <T> void enqueue(IResponse<T> callback) {
            AppExecutor.execute(() -> {
                try {
                    org.json.JSONObject json = AppJsonBuilder.build();
                    for (java.util.Map.Entry<String, String> e : params.entrySet()) {
                        json.put(e.getKey(), e.getValue());
                    }
                    String body = post(url, json.toString());
                    T result = parse(body, resultType(callback));
                    MAIN.post(() -> callback.onSuccess(result));
                } catch (HttpError e) {
                    // A status outside 2xx becomes the failure code; for example, a 404 reply
                    // reports "404" with the server's status message.
                    MAIN.post(() -> callback.onFailure(String.valueOf(e.code), e.getMessage()));
                } catch (Exception e) {
                    // Network, JSON and Gson errors all end here with code -1.
                    MAIN.post(() -> callback.onFailure("-1", String.valueOf(e.getMessage())));
                }
            });
        }
    }

    static class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static String post(String url, String json) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both connecting and reading give up after ten seconds, and the exception that results
        // reports -1.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        int code = conn.getResponseCode();
        // The reply body is never read for these statuses; only the status line's message is
        // passed on.
        if (code < 200 || code >= 300) {
            conn.disconnect();
            throw new HttpError(code, conn.getResponseMessage());
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // Stops when read returns -1 at end of stream.
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            // Decodes the whole reply as UTF-8, whatever charset the response declares.
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(String body, Type type) {
        // When no type is found, or when the type is String or Object, the raw body is returned
        // unparsed.
        if (type == null || type == String.class || type == Object.class) {
            return (T) body;
        }
        return GSON.fromJson(body, type);
    }

    /** The T of the callback's IResponse<T>, when its class names it. */
    static Type resultType(Object callback) {
        // Walks the callback's class and then its superclasses, looking at the interfaces each one
        // implements directly. For an anonymous new IResponse<User>(){} this yields User. For a
        // raw implementation, or one that gets IResponse only through another interface, it yields
        // null, so the callback receives the raw body.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }
}
