package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The name of the running process.
 */
public final class ProcessUtils {

    public static String processName(Context context) {
        return Application.getProcessName();
    }

    public static String currentProcessName(Context context) {
        return Application.getProcessName();
    }
}
