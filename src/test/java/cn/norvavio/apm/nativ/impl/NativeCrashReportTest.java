package cn.norvavio.apm.nativ.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.norvavio.apm.ApmRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApmService;

/** A native crash: the dump the crash library writes is reported and reaches the report upload. */
@RunWith(RobolectricTestRunner.class)
public class NativeCrashReportTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ApmRig.start(app);
    }

    @After
    public void tearDown() {
        ApmRig.stop();
    }

    @Test
    public void nativeCrashDumpIsReportedAndUploaded() throws Exception {
        CrashDumpInit.triggerTestCrash();

        ApmRig.waitFor(() -> ApmRig.runUploads(app) > 0);
        assertEquals(1, ApmService.uploads().size());
        ApmService.Upload upload = ApmService.uploads().get(0);
        String dump = ApmRig.entry(upload, ".native_crash");
        assertTrue(upload.text(dump).startsWith("test crash, main thread:"));
        assertTrue(upload.text("data.json").contains("\"baseInfo\""));
    }
}
