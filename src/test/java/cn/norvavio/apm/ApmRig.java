package cn.norvavio.apm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.SparseArray;

import cn.norvavio.ainote.AINoteApplication;
import cn.norvavio.ainote.AppRig;
import cn.norvavio.apm.anr.SignalAnrTracer;
import cn.norvavio.apm.common.file.ReportFileUploadService;
import cn.syvofen.support.base.net.KNetUtil;
import cn.syvofen.support.base.net.func.DefaultFuncConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import stubserver.ApmService;
import stubserver.StubServer;
import unnamed.ApmComponent;
import unnamed.ApmInitializer;
import unnamed.AppActiveDelegate;
import unnamed.BaseTracer;
import unnamed.CallDispatcher;
import unnamed.ComponentRegistry;
import unnamed.FileDirs;

/**
 * Shared set-up of the APM tests: the APM hosts and report key point at the stub server, and the
 * APM is started as the app starts it, once per test (its process-wide state is cleared first).
 */
public final class ApmRig {
    public static final String KEY = "0123456789abcdef";
    public static final String IV = "fedcba9876543210";

    private ApmRig() {
    }

    /**
     * Starts the app (consent granted) as a new process would: AINoteApplication.initialize runs the
     * "cs.app.apm.init" task, puts the app's crash handler on top and starts the deferred components.
     */
    public static void start(Application app) {
        stop();
        KNetUtil.init(app, new DefaultFuncConfig());
        StubServer server = StubServer.get();
        ApmService.install(server);
        ApmService.reset();
        ApmService.keys(KEY, IV);
        System.setProperty("apm.host", server.url());
        System.setProperty("apm.aes.key", KEY);
        System.setProperty("apm.aes.iv", IV);
        CallDispatcher.instance = null;
        ApmInitializer.installed.set(false);
        ApmInitializer.deferredStarted.set(false);
        AppActiveDelegate.INSTANCE.inited = false;
        ComponentRegistry.INSTANCE.components.clear();
        ((SparseArray) FileDirs.reporter.data).clear();
        ((AtomicLong) FileDirs.reporter.state).set(0L);
        FileDirs.reporter.config = null;
        // The ANR detector is set up once per process.
        try {
            Field anrDetector = SignalAnrTracer.class.getDeclaredField("hasInit");
            anrDetector.setAccessible(true);
            anrDetector.set(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        ShadowApplication.setProcessName(app.getPackageName());
        AppRig.grantConsent(app);
        ((AINoteApplication) app).initialized = false;
        ((AINoteApplication) app).initialize();
        // The deferred components start on a worker thread; wait until every tracer runs.
        long end = System.currentTimeMillis() + 30000;
        while (!((Set<ApmComponent>) ComponentRegistry.INSTANCE.components).stream().allMatch(c -> c.tracer.isAlive())) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("APM components not started");
            }
            Thread.yield();
        }
    }

    /**
     * Stops the components the last start began (their tracers hold process-wide hooks).
     */
    public static void stop() {
        for (Object component : ComponentRegistry.INSTANCE.components) {
            BaseTracer tracer = ((ApmComponent) component).tracer;
            tracer.stopTrace();
            tracer.closeTrace();
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    public static File reportDir() {
        return (File) FileDirs.reporter.cache;
    }

    /**
     * Runs an IntentService's handling of one intent on a worker thread, as the service does.
     */
    public static void handle(Runnable service) {
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                service.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "IntentService-worker");
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failure[0] != null) {
            throw new IllegalStateException(failure[0]);
        }
    }

    /**
     * Runs the report upload service for every start request the APM made.
     */
    public static int runUploads(Application app) {
        int runs = 0;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (ReportFileUploadService.class.getName().equals(intent.getComponent().getClassName())) {
                ReportFileUploadService service = Robolectric.buildIntentService(ReportFileUploadService.class, intent).create().get();
                Intent started = intent;
                handle(() -> service.onHandleIntent(started));
                runs++;
            }
        }
        return runs;
    }

    /** The name of the upload's file that ends with suffix. */
    public static String entry(ApmService.Upload upload, String suffix) {
        return upload.files.keySet().stream().filter(name -> name.endsWith(suffix)).findFirst().orElseThrow();
    }

    public static List<String> names(File dir) {
        String[] names = dir.list();
        return names == null ? new ArrayList<>() : Arrays.asList(names);
    }

    /** Waits up to 30 s for the condition, without running the main looper. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }
}
