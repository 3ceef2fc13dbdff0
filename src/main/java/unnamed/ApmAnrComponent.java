package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;

import cn.norvavio.apm.anr.SignalAnrTracer;

import java.util.List;
import java.util.Map;

/**
 * The ANR component: runs a SignalAnrTracer. Its reports are written without an immediate upload,
 * since the trace follows later.
 */
public final class ApmAnrComponent extends ApmComponent implements DirectReportComponent {

    @Override
    public final BaseTracer createTracer() {
        return new SignalAnrTracer();
    }

    /**
     * True once the system lists this process as not responding.
     */
    public static boolean isReady(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.ProcessErrorStateInfo> states = am.getProcessesInErrorState();
        if (states == null) {
            return false;
        }
        for (ActivityManager.ProcessErrorStateInfo state : states) {
            if (state.pid == Process.myPid() && state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                return true;
            }
        }
        return false;
    }

    public static String getMainThreadStackTrace() {
        return stackText(Looper.getMainLooper().getThread());
    }

    /**
     * Every live thread with its stack, the main thread first.
     */
    public static String getTraceContent() {
        Thread main = Looper.getMainLooper().getThread();
        StringBuilder builder = new StringBuilder();
        builder.append(stackText(main));
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() != main) {
                builder.append('\n').append(stackText(entry.getKey(), entry.getValue()));
            }
        }
        return builder.toString();
    }

    private static String stackText(Thread thread) {
        return stackText(thread, thread.getStackTrace());
    }

    private static String stackText(Thread thread, StackTraceElement[] stack) {
        StringBuilder builder = new StringBuilder();
        builder.append('"').append(thread.getName()).append("\" tid=").append(thread.getId())
                .append(' ').append(thread.getState()).append('\n');
        for (StackTraceElement element : stack) {
            builder.append("\tat ").append(element).append('\n');
        }
        return builder.toString();
    }
}
