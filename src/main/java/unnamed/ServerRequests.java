package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GET requests from the start screen to the app's server, answered on the main thread. The server's address is
 * hidden, so the base comes from the setting {@code cleaner.server}, which points at this machine by default.
 */
final class ServerRequests {
    interface OnSuccess {
        void onSuccess(String body);
    }

    interface OnError {
        void onError(Exception error);
    }

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    static String url(String path) {
        return System.getProperty(AppJsonBuilder.SERVER_PROPERTY, AppJsonBuilder.DEFAULT_SERVER) + path;
    }

    static void get(String path, OnSuccess onSuccess, OnError onError) {
        String address = url(path);
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new java.io.IOException("HTTP " + code);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                String text = body.toString("UTF-8");
                main.post(() -> onSuccess.onSuccess(text));
            } catch (Exception e) {
                main.post(() -> onError.onError(e));
            }
        });
    }
}
