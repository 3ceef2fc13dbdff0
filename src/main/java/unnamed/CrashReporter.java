/*
 * Reports uncaught exceptions as crash issues and then hands each one to the handler that was
 * installed before. onInit records the current default handler, and onAlive then makes this object
 * the default in every process except the one whose name ends in ":crash". When an exception
 * arrives, uncaughtException takes an optional crash id from the message text, unwraps the cause
 * if an id is present, and calls reportCrash. reportCrash publishes a JSON attachment id together
 * with a text block that holds the process and thread ids, names and the stack trace.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public final class CrashReporter extends BaseTracer implements Thread.UncaughtExceptionHandler {
    /**
     * Called after every report, even when reporting fails, so the earlier handler still sees each
     * crash.
     */
    public Thread.UncaughtExceptionHandler previousHandler;

    public final void reportCrash(Thread paramThread, Throwable paramThrowable, String paramString) {
        StringUtils2.logInfo("KApmCommon", StringConcatKt.concat("uncaughtException: crashId = ", paramString));
        // Without a component there is no application to read the process name from, so nothing is
        // published.
        if (component == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("ATTACHMENT_ID", paramString);
        } catch (Exception e) {
            StringUtils2.logError("KApmCommon", "handleException", e);
        }
        Application application = component.application;
        String stringBuilder = "" +
                ">>> pid: " + android.os.Process.myPid() +
                ", tid: " + android.os.Process.myTid() +
                ", tName: " + paramThread.getName() +
                ", pName:  " + AppUiUtils.getProcessName(application) +
                " <<<\n\n" +
                "java stacktrace:\n" +
                Log.getStackTraceString(paramThrowable) +
                "\n\n";
        // The issue type 5 matches getIssueType, and the callback carries the same crash id.
        publishIssue(jSONObject, stringBuilder, 5, new CrashIdCallback(paramString, 0));
    }

    @Override
    public final int getIssueType() {
        return 5;
    }

    @Override
    public final ApmFileReporter getReportWriter() {
        return new CrashFileWriter(component.application, 0);
    }

    @Override
    public final void onAlive() {
        super.onAlive();
        String str = AppUiUtils.getProcessName(component.application);
        // The process whose name ends in ":crash" keeps its existing handler.
        if (str != null && str.endsWith(":crash")) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public final void onInit(ApmComponent paramApmComponent) {
        super.onInit(paramApmComponent);
        // This must run before onAlive. If it ran afterwards, the captured handler would be this
        // object and uncaughtException would call itself.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void uncaughtException(Thread crash, Throwable ex) {
        String msg = "uncaughtException:" + ex.getMessage();
        Object[] strArr = new Object[0];
        StringUtils2.logError("KApmCommon", msg, strArr);
        Throwable cause = null;
        try {
            cause = ex;
            String id = ex.getMessage();
            // For example, "boom crashId:abc" splits into "boom " and "abc", which gives the id
            // "abc". A message without the marker yields one piece, so the id is null. A null
            // message yields no pieces.
            String[] exId = id != null ? id.split("crashId:") : new String[0];
            String crashID = exId.length > 1 ? exId[1] : null;
            // A message carrying a crash id wraps the real failure as its cause.
            if (!TextUtils.isEmpty(crashID)) {
                cause = ex.getCause();
            }
            reportCrash(crash, cause, crashID);
        } catch (Exception e) {
            StringUtils2.logError("KApmCommon", e.toString());
        } finally {
            // The finally block still forwards when reportCrash throws. If unwrapping found no
            // cause, the original exception is passed on instead of null.
            Thread.UncaughtExceptionHandler handler = previousHandler;
            if (handler != null) {
                if (cause == null) {
                    cause = ex;
                }
                handler.uncaughtException(crash, cause);
            }
        }
    }
}
