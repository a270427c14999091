package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One POST to the app's server: the parameters go as a JSON body, the login token as a header.
 * The reply's {@code data} (or the whole reply) is read as the callback's type (a String gets the
 * reply as it is); the callback runs on the main thread. A failed connection or an HTTP error
 * status reaches {@link IResponse#onFailure}.
 */
public class HttpCall {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    HttpCall(String url) {
        this.url = url;
    }

    public HttpCall addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public <T> void execute(IResponse<T> response) {
        Type type = responseType(response);
        EXECUTOR.execute(() -> {
            String code;
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                String token = AppJsonBuilder.getUserToken();
                if (!TextUtils.isEmpty(token)) {
                    connection.setRequestProperty("token", token);
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                if (status >= 200 && status < 300) {
                    String body = read(connection.getInputStream());
                    T data = parse(body, type);
                    MAIN.post(() -> response.onSuccess(data));
                    return;
                }
                code = String.valueOf(status);
                message = connection.getResponseMessage();
            } catch (Exception e) {
                code = "-1";
                message = String.valueOf(e.getMessage());
            }
            String failCode = code;
            String failMessage = message;
            MAIN.post(() -> response.onFailure(failCode, failMessage));
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String body, Type type) {
        if (type == null || type == String.class || type == Object.class
                || !(type instanceof Class || type instanceof ParameterizedType)) {
            return (T) body;
        }
        JsonElement element = JsonParser.parseString(body);
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("data")) {
                element = object.get("data");
            }
        }
        return new Gson().fromJson(element, type);
    }

    private static Type responseType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
