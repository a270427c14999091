/*
 * Runs DownloadTask against a loopback HTTP server and checks the figures it reports through its
 * progress listener. The first test serves a 300 KB file and waits on a latch for onFinished, then
 * checks the progress, the average and the recency figure. The second test keeps a response silent
 * past the task's delay and checks that the task ends with an average of 0. Listener values are
 * kept in atomics or an array so the callbacks can write them from inside anonymous classes.
 */
package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.DownloadTask;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void reportsSpeedFromTheBytesServed() throws Exception {
        // These 307200 bytes are reported as 300 below, so the listener's figures are in units of
        // 1024 bytes.
        byte[] file = new byte[300 * 1024];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The content length is the exact file size, so the client reads the whole body to its
            // end.
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        });
        server.start();
        try {
            CountDownLatch finished = new CountDownLatch(1);
            // −1 marks a value the listener never set.
            AtomicLong average = new AtomicLong(-1);
            AtomicLong quarter = new AtomicLong(-1);
            AtomicLong progress = new AtomicLong(-1);
            DownloadTask.Builder builder = new DownloadTask.Builder();
            builder.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/speed";
            DownloadTask task = builder.setProgressListener(new DownloadTask.ProgressListener() {
                        @Override
                        public void onProgress(long bytesRead, long ms) {
                            progress.set(bytesRead);
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinished(long avg, long recency) {
                            average.set(avg);
                            quarter.set(recency);
                            finished.countDown();
                        }
                    })
                    .setSampleLimit(100)
                    .setDelayMillis(2000L)
                    .build();
            // restart starts the download from the url set on the builder.
            task.restart();

            // await gives up after 20 seconds, so a listener that never finishes fails the test
            // instead of hanging it.
            assertTrue("the test finishes", finished.await(20, TimeUnit.SECONDS));
            // one sample period: the whole 300 KB file
            assertEquals(300, progress.get());
            assertEquals(300, average.get());
            // The recency figure is a quarter of the 300 average: 300 / 4 = 75.
            assertEquals(75, quarter.get());
            assertTrue(task.finished);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadThatOutlastsItsTimeIsEndedWithWhatItHas() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 makes the server send a chunked body of unknown length. The handler
            // then stays silent for 3 seconds, far longer than the task's 200 ms delay.
            exchange.sendResponseHeaders(200, 0);
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.start();
        try {
            long[] result = {-1};
            DownloadTask task = new DownloadTask.Builder().setDelayMillis(200).setProgressListener(new DownloadTask.ProgressListener() {
                @Override
                public void onProgress(long bytesRead, long ms) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFinished(long average, long recency) {
                    result[0] = average;
                }
            }).build();
            // Here the url is set on the built task, not on the builder.
            task.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            task.startDownload();
            // Advancing the main looper by the task's 200 ms delay runs its timed end while the
            // server is still silent, so the task finishes with an average of 0.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            assertEquals(0L, result[0]);
            assertTrue(task.finished);
        } finally {
            server.stop(0);
        }
    }
}
