/*
 * Detects ANRs through a native signal detector, or TraceCanary when the native library fails to
 * load, and turns them into issue reports. The detector calls back onANRDumped or
 * onNativeBacktraceDumped when an ANR is suspected. Either one goes through confirmRealAnr, which
 * reports at once if the main looper's head message is overdue, or else polls
 * ApmAnrComponent.isReady for up to 20 s. onANRDumpTrace writes the trace. confirmIsReady then
 * compares the shared static timestamps, all against the onANRDumped time. If the trace and the
 * report both landed within 20 s, it moves the trace into the ANR writer's output file. A delayed
 * AnrReportTask forces the same check at timeout. Static callbacks reach the instance through
 * self, so a tracer must be constructed before any callback fires.
 */
package cn.norvavio.apm.anr;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.syvofen.support.base.utils.KFiles;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import org.json.JSONObject;

import unnamed.CallDispatcher;
import unnamed.ApmAnrComponent;
import unnamed.AnrFileReporter;
import unnamed.MainHandlerHolder;
import unnamed.ExecutorHolder;
import unnamed.AppActiveDelegate;
import unnamed.Base64Alphabet;
import unnamed.StringUtils2;
import unnamed.ApmComponent;
import unnamed.BaseBreakIterator;
import unnamed.JniCallback;
import unnamed.BaseTracer;
import unnamed.FileDirs;
import unnamed.ApmFileReporter;

public class SignalAnrTracer extends BaseTracer {
    private static final String TAG = "KApm.SignalAnrTracer";

    private static final String CHECK_ANR_STATE_THREAD_NAME = "Check-ANR-State-Thread";
    /**
     * 40 polls at 500 ms give checkErrorStateCycle a 20 s window, the same as ANR_DUMP_MAX_TIME.
     */
    private static final int CHECK_ERROR_STATE_COUNT = 40;
    private static final int CHECK_ERROR_STATE_INTERVAL = 500;
    /**
     * Negative thresholds are compared against the head message's due time minus now. A message
     * due 3000 ms ago gives -3000, which is below -2000 (blocked in the foreground) but not below
     * -10000 (not blocked in the background).
     */
    private static final long BACKGROUND_MSG_THRESHOLD = -10000L;
    private static final long FOREGROUND_MSG_THRESHOLD = -2000L;
    /**
     * Window in ms used three ways: how late a trace or report may arrive after onANRDumped, the
     * delay before reportLater fires, and the gap that suppresses repeat native-backtrace reports.
     */
    private static final int ANR_DUMP_MAX_TIME = 20000;
    private static long onAnrDumpedTimeStamp = 0L;
    private static long lastTraceDumpedTimeStamp = 0L;
    private static long lastReportedTimeStamp = 0L;
    private static long anrMessageWhen = 0L;

    private static volatile boolean hasInit = false;
    private static SignalAnrTracer self;
    private static String sAnrTraceFilePath = "";
    private static String sPrintTraceFilePath = "";
    private static String nativeBacktraceStackTrace = "";
    private static String anrMessageString = "";

    /**
     * From this SDK level, when the app also targets it, isMainThreadBlocked skips reading the
     * queue by reflection and answers false.
     */
    private static final int ANDROID_17_API_LEVEL = 37;
    private String cgroup = "";

    private static Application application;

    /**
     * False without libtrace-canary; the Java stand-in TraceCanary (stubs/) then detects ANRs.
     */
    private static boolean nativeLibrary;

    static {
        // If loading fails, nativeLibrary stays false, and every later init and free goes to
        // TraceCanary instead of the native methods.
        try {
            System.loadLibrary("trace-canary");
            nativeLibrary = true;
        } catch (Throwable e) {
            StringUtils2.logError(TAG, "loadLibrary trace-canary fail: %s", e.toString());
        }
    }

    private static native void nativePrintTrace();

    private static native void nativeInitSignalAnrDetective(String anrTracePath, String printTracePath);

    private static native void nativeFreeSignalAnrDetective();

    public SignalAnrTracer() {
        self = this;
    }

    @Override
    public void onInit(ApmComponent component) {
        super.onInit(component);
        // The absolute paths of the app directories apm_anr and apm_anr_print are kept statically.
        // The detector receives them in onAlive, and the trace callbacks write to them.
        File dir = FileDirs.getOrCreateDir(component.application, "apm_anr");
        sAnrTraceFilePath = dir.getAbsolutePath();
        dir = FileDirs.getOrCreateDir(component.application, "apm_anr_print");
        sPrintTraceFilePath = dir.getAbsolutePath();

        application = component.application;
    }

    @Override
    public void onAlive() {
        super.onAlive();
        // hasInit makes the detector start at most once per process, even if onAlive is called
        // again.
        if (!hasInit) {
            if (nativeLibrary) {
                nativeInitSignalAnrDetective(sAnrTraceFilePath, sPrintTraceFilePath);
            } else {
                TraceCanary.init(sAnrTraceFilePath, sPrintTraceFilePath);
            }
            hasInit = true;
        }
    }

    @Override
    public void onInAlive() {
        super.onInAlive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeLibrary) {
            nativeFreeSignalAnrDetective();
        } else {
            TraceCanary.free();
        }
    }

    @Override
    public int getIssueType() {
        // 4 is the type BusCommon names "anrCrash". getReportWriter's output is looked up under
        // this key in confirmIsReady.
        return 4;
    }

    @Override
    public ApmFileReporter getReportWriter() {
        return new AnrFileReporter(component.application, 0);
    }

    /**
     * Entry point for AnrReportTask. Passing true lets a timely report alone trigger the hand-off,
     * even when no trace has arrived.
     */
    public static void confirmIsReadyOnTimeout() {
        confirmIsReady(true);
    }

    /**
     * Runs on the executor. It reports at most once, as soon as ApmAnrComponent says the app is
     * ready. If all 40 polls fail, nothing is reported. Any error, including an interrupted sleep,
     * ends the loop and is only logged.
     */
    private static void checkErrorStateCycle(final boolean checkSigQuitStatus, final String mainThreadStackTrace) {
        try {
            int times = 0;
            while (times++ < CHECK_ERROR_STATE_COUNT) {
                if (ApmAnrComponent.isReady(application)) {
                    report(true, checkSigQuitStatus, mainThreadStackTrace);
                    break;
                } else {
                    Thread.sleep(CHECK_ERROR_STATE_INTERVAL);
                }
            }
        } catch (Throwable e) {
            StringUtils2.logError(TAG, "checkErrorStateCycle error, e : " + e.getMessage());
        }
    }

    /**
     * Both checks need a strictly positive difference below 20000 ms. For example, with
     * onANRDumped at 1000 and the trace at 5000, the gap is 4000 and counts as timely. A trace or
     * report older than the current onANRDumped gives a negative gap and is ignored.
     */
    private static void confirmIsReady(boolean isTimeout) {
        boolean traceDumpedTimely = lastTraceDumpedTimeStamp - onAnrDumpedTimeStamp > 0
                && lastTraceDumpedTimeStamp - onAnrDumpedTimeStamp < ANR_DUMP_MAX_TIME;
        boolean reportTimely = lastReportedTimeStamp - onAnrDumpedTimeStamp > 0
                && lastReportedTimeStamp - onAnrDumpedTimeStamp < ANR_DUMP_MAX_TIME;

        boolean isReady = false;
        boolean timeToReport = false;

        if (traceDumpedTimely && reportTimely) {
            // Once trace and report are both in, the pending timeout task is cancelled so it
            // cannot run the check a second time.
            if (MainHandlerHolder.handler == null) {
                MainHandlerHolder.init();
            }
            MainHandlerHolder.handler.removeCallbacks(reportLater);
            isReady = true;
        }

        // On timeout, only the report has to be timely. tracePath then becomes null, and the
        // reporter is told the trace is not ready.
        if (isTimeout && reportTimely) {
            timeToReport = true;
        }
        StringUtils2.logInfo(TAG, "confirmIsReady timeToReport = %s isReady = %s isTimeOut = %s", timeToReport, isReady, isTimeout);
        if (isReady || timeToReport) {
            ApmComponent component = self.component;
            if (component instanceof ApmAnrComponent) {
                ApmAnrComponent anrComponent = (ApmAnrComponent) component;
                // the trace file is only handed over when it was dumped in time
                String tracePath = isReady ? sAnrTraceFilePath : null;
                StringUtils2.logInfo("KApm.ApmAnrComponent", "readyToReportDirect tracePath\uff1a%s ", tracePath);
                if (TextUtils.isEmpty(tracePath)) {
                    FileDirs.reporter.notifyTraceReady(false);
                    return;
                }
                CallDispatcher reporter = FileDirs.reporter;
                int issueType = anrComponent.tracer.getIssueType();
                // The reporter's data is treated as a SparseArray of writers keyed by issue type.
                // If no writer is registered, the trace is left where it is.
                ApmFileReporter writer = (ApmFileReporter) ((SparseArray) reporter.data).get(issueType);
                if (writer != null) {
                    try {
                        File file = writer.getOutputFile(".anr_trace");
                        writer.prepareDir();
                        // Any stale output file is deleted first, so the move targets a fresh
                        // path.
                        if (file.exists()) {
                            file.delete();
                        }
                        KFiles.moveFile(tracePath, file.getAbsolutePath());
                    } catch (Exception e) {
                        StringUtils2.logError("KApm.ApmAnrComponent", "readyToReportDirect fail\uff1a%s ", e);
                    }
                }
            }
        }

    }

    private static void confirmIsReady() {
        confirmIsReady(false);
    }

    /**
     * reportLater is re-posted with a 20 s delay for every suspected ANR. A burst of signals
     * therefore yields one timeout check, 20 s after the last signal.
     */
    private static void confirmRealAnr(boolean checkSigQuitStatus, String mainThreadStackTrace) {
        StringUtils2.logDebug(TAG, "confirmRealAnr, isSigQuit = " + checkSigQuitStatus);
        final boolean causedByMainThread = isMainThreadBlocked();
        if (MainHandlerHolder.handler == null) {
            MainHandlerHolder.init();
        }
        MainHandlerHolder.handler.removeCallbacks(reportLater);
        MainHandlerHolder.handler.postDelayed(reportLater, ANR_DUMP_MAX_TIME);
        if (causedByMainThread) {
            report(false, checkSigQuitStatus, mainThreadStackTrace);
        } else {
            // Copies into explicitly final locals for capture by the lambda running on
            // ExecutorHolder.executor.
            final boolean finalCheckSigQuitStatus = checkSigQuitStatus;
            final String finalMainThreadStackTrace = mainThreadStackTrace;
            ExecutorHolder.executor.execute(() -> checkErrorStateCycle(finalCheckSigQuitStatus, finalMainThreadStackTrace));
        }
    }

    private static boolean isMainThreadBlocked() {
        if (Build.VERSION.SDK_INT >= ANDROID_17_API_LEVEL && application != null
                && application.getApplicationInfo().targetSdkVersion >= ANDROID_17_API_LEVEL) {
            return false;
        }
        try {
            // Reads the private mMessages field, the head of the main queue. Any reflection
            // failure counts as not blocked.
            MessageQueue queue = Looper.getMainLooper().getQueue();

            Field field = queue.getClass().getDeclaredField("mMessages");
            field.setAccessible(true);

            Message mMessage = (Message) field.get(queue);
            if (mMessage != null) {
                anrMessageString = mMessage.toString();
                StringUtils2.logDebug(TAG, "anrMessageString = " + anrMessageString);

                if (mMessage.getWhen() != 0) {
                    // Stored as due time minus the current uptime. A negative value means the head
                    // message is overdue by that many ms.
                    anrMessageWhen = mMessage.getWhen() - SystemClock.uptimeMillis();

                    if (AppActiveDelegate.INSTANCE.isForeground && anrMessageWhen < FOREGROUND_MSG_THRESHOLD) {
                        return true;
                    }

                    if (!AppActiveDelegate.INSTANCE.isForeground && anrMessageWhen < BACKGROUND_MSG_THRESHOLD) {
                        return true;
                    }
                }
            } else {
                StringUtils2.logDebug(TAG, "mMessage is null");
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    @JniCallback
    private static void onANRDumpTrace() {
        try {
            // The timestamp is set before confirmIsReady, so that call can already see a timely
            // trace.
            lastTraceDumpedTimeStamp = System.currentTimeMillis();
            final String traceContent = ApmAnrComponent.getTraceContent();
            BaseBreakIterator.writeFile(sAnrTraceFilePath, traceContent);
            Base64Alphabet.clearTraceFile(sAnrTraceFilePath);
            confirmIsReady();
        } catch (Throwable throwable) {
            StringUtils2.logError(TAG, "onANRDumpTrace error: %s", throwable.getMessage());
        }
    }

    /**
     * synchronized serializes concurrent dump callbacks on the class. The timestamp taken here is
     * the base for every timeliness check in confirmIsReady.
     */
    @JniCallback
    private synchronized static void onANRDumped() {
        onAnrDumpedTimeStamp = System.currentTimeMillis();
        StringUtils2.logDebug(TAG, "onANRDumped");
        final String mainThreadStackTrace = ApmAnrComponent.getMainThreadStackTrace();
        StringUtils2.logDebug(TAG, "onANRDumped, stackTrace = %s, duration = %d", mainThreadStackTrace, System.currentTimeMillis() - onAnrDumpedTimeStamp);
        confirmRealAnr(true, mainThreadStackTrace);

    }

    @JniCallback
    private static void onNativeBacktraceDumped() {
        StringUtils2.logDebug(TAG, "happens onNativeBacktraceDumped");
        // At the first call, lastReportedTimeStamp is 0, so the gap is large and the check passes.
        // Later calls within 20 s of a report return early.
        if (System.currentTimeMillis() - lastReportedTimeStamp < ANR_DUMP_MAX_TIME) {
            StringUtils2.logDebug(TAG, "report SIGQUIT recently, just return");
            return;
        }

        nativeBacktraceStackTrace = ApmAnrComponent.getMainThreadStackTrace();
        StringUtils2.logDebug(TAG, "happens onNativeBacktraceDumped, mainThreadStackTrace = " + nativeBacktraceStackTrace);
        confirmRealAnr(false, nativeBacktraceStackTrace);
    }

    @JniCallback
    private static void onPrintTrace() {
        try {
            Base64Alphabet.clearTraceFile(sPrintTraceFilePath);
        } catch (Throwable throwable) {
            StringUtils2.logError(TAG, "onPrintTrace error: %s", throwable.getMessage());
        }
    }

    private static void report(boolean checkTraceFile, boolean checkSigQuitStatus, String mainThreadStackTrace) {
        // Publishes with an empty JSON object plus the main-thread stack. The timestamp is
        // recorded afterwards, so confirmIsReady can treat the report as timely.
        self.publishIssue(new JSONObject(), mainThreadStackTrace);
        lastReportedTimeStamp = System.currentTimeMillis();
        confirmIsReady();
    }

    /**
     * One shared instance, so removeCallbacks in every caller cancels exactly what confirmRealAnr
     * posted.
     */
    static Runnable reportLater = new AnrReportTask();
}
