package cn.syvofen.support.base.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.syvofen.support.base.net.bean.DownloadTask;
import cn.syvofen.support.base.net.bean.RequestTask;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.response.DownloadCallback;
import cn.syvofen.support.base.net.response.IDownloadResponse;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTest {
    @Rule public final MockWebServer server = new MockWebServer();
    @Rule public final TemporaryFolder dir = new TemporaryFolder();

    @Before public void setUp() { NetTest.init(); }

    /** The file the server serves: slowly in full, or from the offset a Range header asks for. */
    static final byte[] DATA = new byte[64 * 1024];
    static {
        for (int i = 0; i < DATA.length; i++) DATA[i] = (byte) i;
    }

    static class Rec implements DownloadCallback {
        final CountDownLatch progressed = new CountDownLatch(1), paused = new CountDownLatch(1), done = new CountDownLatch(1);
        volatile long resumedAt = -1, lastProgress, lastTotal;
        volatile String savedPath;
        volatile int error;

        @Override public void onBegin(DownloadFileRequest r, long total) { }
        @Override public void onProgressUpdate(DownloadFileRequest r, long total, long progress) { lastTotal = total; lastProgress = progress; progressed.countDown(); }
        @Override public void onResume(DownloadFileRequest r, long start) { resumedAt = start; }
        @Override public void onPause(DownloadFileRequest r) { paused.countDown(); }
        @Override public void onCancel(DownloadFileRequest r) { }
        @Override public void onSuccess(DownloadFileRequest r, IDownloadResponse resp, String dir, String path) { savedPath = path; done.countDown(); }
        @Override public void onError(DownloadFileRequest r, int code, int net, Exception e) { error = code; done.countDown(); }
        @Override public void onRepeatRequest(DownloadFileRequest r, String s) { }
        @Override public int onRetryBackground(DownloadFileRequest r, int n, int delay, Exception e) { return 0; }
    }

    @Test public void downloadPausesAndResumesFromThePartialFile() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest req) {
                String range = req.getHeader("RANGE");
                if (range == null) {
                    return new MockResponse().setBody(new Buffer().write(DATA)).throttleBody(2048, 100, TimeUnit.MILLISECONDS);
                }
                int from = Integer.parseInt(range.replaceAll("\\D", ""));
                return new MockResponse().setResponseCode(206)
                        .setHeader("Content-Range", "bytes " + from + "-" + (DATA.length - 1) + "/" + DATA.length)
                        .setBody(new Buffer().write(DATA, from, DATA.length - from));
            }
        });
        String path = new File(dir.getRoot(), "file.bin").getPath();
        Rec rec = new Rec();
        DownloadTask task = KNetUtil.downloadFileAsync(server.url("/file.bin").toString(), path, null, false, null, true, rec, null, null);
        NetTest.await(rec.progressed);
        assertTrue(task.pause());
        NetTest.await(rec.paused);
        for (int i = 0; i < 100 && task.getStatus() != RequestTask.STATUS_FINISHED; i++) Thread.sleep(20);

        assertTrue(task.resume());
        NetTest.await(rec.done);
        assertEquals(0, rec.error);
        server.takeRequest();
        long from = Long.parseLong(server.takeRequest().getHeader("RANGE").replaceAll("\\D", ""));
        assertTrue(from > 0 && from < DATA.length);
        assertEquals(DATA.length, rec.resumedAt);
        assertEquals(DATA.length, rec.lastProgress);
        assertEquals(DATA.length, rec.lastTotal);
        assertArrayEquals(DATA, Files.readAllBytes(new File(rec.savedPath).toPath()));
    }
}
