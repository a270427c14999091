/*
 * Wraps an OkHttp client so that its response bodies report read progress to a ProgressCallback.
 * create adds a network interceptor that swaps each response body for a ProgressBody. That body's
 * source wraps the real one in a counting ForwardingSource, which keeps the byte count, start time
 * and last sample time from one read to the next. The first read fires onStart. Later reads fire
 * onProgress at most once per SAMPLE_PERIOD_MS, and the end of the stream fires onProgress and
 * onFinished.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Makes a client whose response bodies report how far they have been read: once a start, then the kilobytes
 * read so far every sample period (one second) and at the end of the body.
 */
public class ProgressClientFactory {
    public static final long SAMPLE_PERIOD_MS = 1000L;

    /**
     * Returns a new client built from the given one, so its settings carry over. With a null
     * callback, or a response without a body, the response passes through unwrapped.
     */
    public static OkHttpClient create(OkHttpClient client, ProgressCallback callback) {
        return client.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            if (body == null || callback == null) return response;
            return response.newBuilder().body(new ProgressBody(body, callback)).build();
        }).build();
    }

    static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressCallback callback;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ProgressCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and then reused, so the counters below keep their
            // values across repeated source() calls.
            if (source == null) source = Okio.buffer(counting(body.source()));
            return source;
        }

        private Source counting(Source delegate) {
            return new ForwardingSource(delegate) {
                long read;
                long start = -1;
                long lastSample;
                boolean done;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long now = SystemClock.elapsedRealtime();
                    if (start < 0) {
                        start = now;
                        lastSample = now;
                        // Fires on the first read, before any bytes arrive, with zero values; the
                        // id passed is always 0.
                        callback.onStart(0, 0, 0, false);
                    }
                    long n = super.read(sink, byteCount);
                    if (n > 0) read += n;
                    now = SystemClock.elapsedRealtime();
                    // Bytes per second since the first read: 3,145,728 bytes after 1,500 ms gives
                    // 2,097,152. With no elapsed time the byte count itself is used, which avoids
                    // dividing by zero.
                    long speed = now > start ? read * 1000 / (now - start) : read;
                    if (n == -1) {
                        // The done flag keeps a second end-of-stream read from reporting the
                        // finish twice.
                        if (!done) {
                            done = true;
                            // Kilobytes are whole numbers: 3,145,728 bytes are reported as 3072.
                            callback.onProgress(0, read / 1024, speed, true);
                            callback.onFinished(0, read / 1024, speed, true);
                        }
                    } else if (now - lastSample >= SAMPLE_PERIOD_MS) {
                        // Reads that fall between samples report nothing.
                        lastSample = now;
                        callback.onProgress(0, read / 1024, speed, false);
                    }
                    return n;
                }
            };
        }
    }
}
