package cn.norvavio.apm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.SparseArray;

import cn.norvavio.apm.common.file.ReportFileUploadService;
import cn.syvofen.support.base.net.KNetUtil;
import cn.syvofen.support.base.net.func.DefaultFuncConfig;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.Robolectric;

import stubserver.ApmService;
import stubserver.StubServer;
import unnamed.ApmComponent;
import unnamed.ApmInitializer;
import unnamed.AppActiveDelegate;
import unnamed.BaseTracer;
import unnamed.CallDispatcher;
import unnamed.ComponentRegistry;
import unnamed.CrashHandler;
import unnamed.FileDirs;
import unnamed.StartupTask;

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
     * Starts the APM as AINoteApplication.initialize does: the "cs.app.apm.init" task, then the
     * app's crash handler on top.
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
        Thread.setDefaultUncaughtExceptionHandler(null);
        new StartupTask(app, 1).invoke();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(app));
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
}
