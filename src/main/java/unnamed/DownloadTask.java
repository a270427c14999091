/*
 * Measures download throughput by streaming a URL with OkHttp and turning progress events into a
 * bounded series of samples. Meanwhile a separate thread runs a configured command and hands one
 * parsed field of its output back on the handler thread. The Builder copies settings into a task,
 * and startDownload arms a timeout message and enqueues the request. The progress callback feeds
 * recordSample, and reportResult averages the samples once the limit is reached, the download ends
 * or the timeout fires. The finished flag, shared with the reading loop, stops draining once
 * cancelDownload runs, and restart resets the sampling fields before running again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {

    /**
     * Base client with the timeouts set in the constructor; startDownload derives a
     * progress-reporting client from it on each run.
     */
    public OkHttpClient httpClient;
    /**
     * Keyed by sample index 0 to sampleCount-1, so reportResult can read the values back in order
     * with get(i).
     */
    public SparseArray<Long> samples = new SparseArray<>();
    public String command;
    public String url;
    public int sampleLimit;
    public long delayMillis;
    public long lastSample = 0L;
    public int sampleCount = 0;
    /**
     * Set by cancelDownload and read by drainStream on the network thread and by the timeout
     * handler; restart clears it.
     */
    public boolean finished = false;
    public ProgressListener progressListener;
    public ResultCallback resultCallback;
    public Call activeCall;
    /**
     * If message 1000 arrives before the run is finished, the run is closed with the samples so
     * far, or with zero when there are none.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000 && !finished) {
                reportResult(0L, true);
            }
        }
    };
    /**
     * Created on the constructing thread, so posts from the command thread run there;
     * cancelDownload clears everything still queued on it.
     */
    public Handler handler = new Handler();

    /**
     * Handle the result of a sample.
     *
     * @param result the result of a sample.
     */
    public final void reportResult(long result, boolean last) {
        // Non-final reports are ignored, so before this point the listener hears about results
        // only through onProgress.
        if (last) {
            // Cancelling first sets finished, which ends drainStream, and removes the pending
            // timeout before the listener is told.
            cancelDownload();
            long sum = 0L;
            for (int i = 0; i < samples.size(); i++) {
                sum += samples.get(i);
            }
            if (progressListener != null) {
                // Example: samples 5000 and 6000 give a sum of 11000, so onFinished(5500, 1375);
                // with no samples the raw result is used, and the timeout's result of 0 yields
                // onFinished(0, 0).
                if (samples.size() > 0) {
                    progressListener.onFinished(sum / samples.size(), sum / samples.size() / 4);
                } else if (0 != result) {
                    progressListener.onFinished(result, result / 4);
                } else {
                    progressListener.onFinished(0L, 0L);
                }
                // With the listener cleared, later final reports stay silent, so onFinished
                // reaches a listener at most once; restart then skips the download unless a
                // listener is set again.
                progressListener = null;
                HandlerUtils.remove(timeoutHandler, 1000);
            }
        }
    }

    /**
     * Reads and discards the body in 1024-byte chunks until the end of the stream or until
     * finished is set, whichever comes first.
     */
    public final void drainStream(InputStream stream) throws IOException {
        byte[] bytes = new byte[1024];
        while (!finished && stream.read(bytes, 0, bytes.length) != -1) {
        }
    }

    /**
     * Records a single sample.
     *
     * @param currentLength The current length.
     */
    public final void recordSample(long currentLength, boolean readout) {
        // Past the limit no sample is stored, but the call below still asks for a final report.
        if (sampleCount < sampleLimit) {
            // Divides the running total by the sample's one-based index, e.g. 12000 bytes at the
            // second sample gives 6000.
            lastSample = currentLength / (sampleCount + 1);
            samples.put(sampleCount, lastSample);
            sampleCount++;

            if (progressListener != null) {
                progressListener.onProgress(lastSample, lastSample / 4);
            }
        }
        // Final when the limit has just been reached or the download reports it is done; otherwise
        // reportResult does nothing.
        reportResult(currentLength, sampleCount >= sampleLimit || readout);
    }

    public void cancelDownload() {
        if (activeCall != null) activeCall.cancel();
        finished = true;
        HandlerUtils.remove(timeoutHandler, 1000);
        // Removing all callbacks also drops a result delivery that runCommand has queued but not
        // yet run.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Resets sampling so a new run starts at sample 0; a fresh SparseArray keeps old values out of
     * the average.
     */
    public void restart() {
        sampleCount = 0;
        lastSample = 0;
        finished = false;
        samples = new SparseArray<>();
        // The command runs again on its own thread on each restart, alongside the download.
        runCommand(command);
        // After a completed run reportResult has cleared the listener, so in that case only the
        // command repeats.
        if (progressListener != null) {
            startDownload();
        }
    }

    public interface ProgressListener {
        /**
         * Called after each recorded sample.
         *
         * @param bytesRead the latest sample value
         * @param ms        a quarter of the latest sample value
         */
        void onProgress(long bytesRead, long ms);

        /**
         * Is called before the samples begin downloading
         */
        void onStart();

        /**
         * Is called once sampling has finished
         *
         * @param average the average of the samples
         * @param recency a quarter of the average
         */
        void onFinished(long average, long recency);
    }

    /**
     * Receives the output of the command.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Creates a {@link DownloadTask}
     */
    public DownloadTask() {
        // Connect 5 s, read 30 s, write 2 s; every request this task starts is built on this
        // client.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS).build();
    }


    public static final class Builder {
        /**
         * Both start from resolved strings, and applyTo copies them only when they are non-empty.
         */
        public String urlPrefix = StringResolver.resolve("");
        public String url = StringResolver.resolve("");
        public int sampleLimit = 1000;
        /**
         * 1005000 ms is 1005 seconds before the timeout message closes the run.
         */
        public long delayMillis = 1005000L;
        public DownloadTask.ResultCallback resultCallback;
        public DownloadTask.ProgressListener progressListener;

        static {
            StringResolver.resolve("");
            StringResolver.resolve("");
        }

        public Builder setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder setDelayMillis(long delay) {
            this.delayMillis = delay;
            return this;
        }

        /**
         * The new task starts with its default fields, so any value the Builder leaves empty or
         * zero keeps that default.
         */
        public DownloadTask build() {
            DownloadTask task = new DownloadTask();
            applyTo(task);
            return task;
        }

        public Builder setResultCallback(ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        @NonNull
        public Builder setSampleLimit(int limit) {
            this.sampleLimit = limit;
            return this;
        }

        /**
         * Copies the set values into the task.
         *
         * @param dst the task to configure
         */
        public final void applyTo(@NonNull DownloadTask dst) {
            // Each check skips empty, zero or null values, so applyTo on an existing task leaves
            // those fields as they were rather than clearing them.
            if (!TextUtils.isEmpty(urlPrefix)) {
                // The command is the resolved string followed by urlPrefix.
                dst.command = StringResolver.resolve("") +
                        urlPrefix;
            }
            if (!TextUtils.isEmpty(url)) {
                dst.url = url;
            }
            if (0 != sampleLimit) {
                dst.sampleLimit = sampleLimit;
            }
            if (0 != delayMillis) {
                dst.delayMillis = delayMillis;
            }
            if (null != resultCallback) {
                dst.resultCallback = resultCallback;
            }
            if (null != progressListener) {
                dst.progressListener = progressListener;
            }
        }
    }

    /**
     * Runs a command and keeps one field of the first matching output line.
     */
    public static class ShellCommand implements Runnable {
        public final String commandLine;
        public String output;

        public ShellCommand(String commandLine) {
            this.commandLine = commandLine;
        }

        public String getOutput() {
            return output;
        }

        public void setOutput(String output) {
            this.output = output;
        }

        @Override
        public void run() {
            try {
                java.lang.Process process = Runtime.getRuntime().exec(commandLine);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Only the first line containing the marker is used; split takes a regular
                // expression, and the fifth field, at index 4, becomes the output.
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.contains(StringResolver.resolve(""))) {
                        // A matching line with fewer than five fields throws here; the catch
                        // prints it, so onExit is not called and output stays null.
                        setOutput(line.split(StringResolver.resolve(""))[4]);
                        break;
                    }
                }
                // The process is awaited only after reading stops, and onExit(true) means the exit
                // code was zero.
                int exitCode = process.waitFor();
                onExit(exitCode == 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The call back function.
         *
         * @param success Returns true if the command returned 0.
         */
        public void onExit(boolean success) {
        }
    }

    public final void runCommand(String command) {
        try {
            // The anonymous subclass adds delivery after run completes; getOutput is null when no
            // line matched.
            DownloadTask.ShellCommand shellCommand = new DownloadTask.ShellCommand(command) {
                private void deliverResult() {
                    if (resultCallback != null) {
                        resultCallback.onResult(getOutput());
                    }
                }

                @Override
                public void run() {
                    super.run();
                    // Posting moves the callback from the worker thread to the thread that owns
                    // handler.
                    handler.post(this::deliverResult);
                }
            };
            // A new thread keeps exec and waitFor from blocking the caller.
            new Thread(shellCommand).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void startDownload() {
        // Arms the timeout as message 1000 on timeoutHandler after delayMillis; if it arrives
        // while the run is unfinished, the run ends.
        HandlerUtils.sendDelayed(timeoutHandler, 1000, delayMillis);

        // Routes events into this task: start goes to the listener, each progress event becomes a
        // sample, and a finish event becomes a report that is final when downloadFinished is true.
        ProgressCallback callback = new ProgressCallback() {
            @Override
            public void onStart(int id, long contentLength, long speed, boolean downloadFinished) {
                super.onStart(id, contentLength, speed, downloadFinished);
                if (DownloadTask.this.progressListener != null) DownloadTask.this.progressListener.onStart();
            }

            @Override
            public void onFinished(int id, long contentLength, long speed, boolean downloadFinished) {
                super.onFinished(id, contentLength, speed, downloadFinished);
                DownloadTask.this.reportResult(contentLength, downloadFinished);
            }

            @Override
            public void onProgress(int id, long contentLength, long speed, boolean downloadFinished) {
                DownloadTask.this.recordSample(contentLength, downloadFinished);
            }
        };

        // FORCE_NETWORK makes OkHttp skip its cache, so the counted bytes come from the network.
        Request request = new Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build();

        OkHttpClient client = ProgressClientFactory.create(httpClient, callback);

        Call call = client.newCall(request);
        // Kept so cancelDownload can cancel this request.
        activeCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Runs on OkHttp's callback thread; drainStream returns early once finished is
                // set.
                if (response.body() != null) {
                    drainStream(response.body().byteStream());
                }
            }
        });
    }

}
