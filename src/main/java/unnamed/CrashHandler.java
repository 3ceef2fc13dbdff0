package unnamed;

import android.app.Application;
import android.os.Process;

/**
 * The app's last uncaught-exception handler: logs the crash, then hands it to the handler that
 * was installed before (the APM crash reporter, then the system's), or ends the process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Application application) {
        this.application = application;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Logger3.error("CrashHandler", "uncaught exception in thread " + thread.getName(), throwable);
        if (this.previousHandler != null) {
            this.previousHandler.uncaughtException(thread, throwable);
            return;
        }
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}
