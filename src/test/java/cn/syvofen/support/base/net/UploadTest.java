package cn.syvofen.support.base.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.syvofen.support.base.net.request.UploadFileRequest;
import cn.syvofen.support.base.net.response.UploadCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadTest {
    @Rule public final MockWebServer server = new MockWebServer();
    @Rule public final TemporaryFolder dir = new TemporaryFolder();

    @Before public void setUp() { NetTest.init(); }

    static class Rec implements UploadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile long begin = -1, total, progress;
        volatile String result;
        volatile int error;

        @Override public void onBegin(UploadFileRequest r, long t) { begin = t; }
        @Override public void onProgressUpdate(UploadFileRequest r, long t, long p) { total = t; progress = p; }
        @Override public void onSuccess(UploadFileRequest r, String s) { result = s; done.countDown(); }
        @Override public void onCancel(UploadFileRequest r) { }
        @Override public void onError(UploadFileRequest r, int code, int net, Exception e) { error = code; done.countDown(); }
        @Override public int onRetryBackground(UploadFileRequest r, int n, int delay, Exception e) { return 0; }
    }

    private final byte[] data = new byte[5000];

    private File file() throws Exception {
        for (int i = 0; i < data.length; i++) data[i] = (byte) ('a' + i % 26);
        File f = dir.newFile("note.txt");
        Files.write(f.toPath(), data);
        return f;
    }

    @Test public void multipartUploadReportsProgress() throws Exception {
        server.enqueue(new MockResponse().setBody("stored"));
        Rec rec = new Rec();
        KNetUtil.uploadFileAsync(server.url("/up").toString(), file().getPath(), "file", "a.txt", rec);
        NetTest.await(rec.done);
        assertEquals("stored", rec.result);
        assertTrue(rec.begin > data.length);
        assertEquals(rec.begin, rec.progress);
        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("name=\"file\"; filename=\"a.txt\""));
        assertTrue(body.contains(new String(data)));
    }

    @Test public void rawAndBlockUploadsSendTheBytesAlone() throws Exception {
        server.enqueue(new MockResponse().setBody("1"));
        server.enqueue(new MockResponse().setBody("2"));
        Rec raw = new Rec(), blocks = new Rec();
        String path = file().getPath();
        assertEquals(1, (int) NetTest.bg(() -> KNetUtil.uploadFileSync(new UploadFileRequest.Builder().setUsePostFile(true)
                .setLocalFilePath(path).setCallback(raw).setUrl(server.url("/raw").toString()).setRequestMethod(1).build())));
        assertEquals(1, (int) NetTest.bg(() -> KNetUtil.uploadFileSync(new UploadFileRequest.Builder().setUseBlock(true)
                .setFileBytes(data).setCallback(blocks).setUrl(server.url("/blk").toString()).setRequestMethod(1).build())));

        assertEquals("1", raw.result);
        assertEquals(data.length, raw.progress);
        assertArrayEquals(data, server.takeRequest().getBody().readByteArray());
        assertEquals("2", blocks.result);
        assertEquals(data.length, blocks.begin);
        assertEquals(data.length, blocks.progress);
        assertArrayEquals(data, server.takeRequest().getBody().readByteArray());
    }

    @Test public void redirectedUploadSendsTheBytesAgain() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(307).setHeader("Location", "/moved"));
        server.enqueue(new MockResponse().setBody("moved"));
        Rec rec = new Rec();
        String path = file().getPath();
        assertEquals(1, (int) NetTest.bg(() -> KNetUtil.uploadFileSync(new UploadFileRequest.Builder().setUsePostFile(true)
                .setLocalFilePath(path).setCallback(rec).setUrl(server.url("/raw").toString()).setRequestMethod(1).build())));
        assertEquals("moved", rec.result);
        assertArrayEquals(data, server.takeRequest().getBody().readByteArray());
        assertArrayEquals(data, server.takeRequest().getBody().readByteArray());
    }
}
