// Stands in for androidx.core's ActivityRecreator: the main handler and the platform members a recreate below API 28 reaches by reflection.
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Field activityThreads = field("mMainThread");
    public static final Field activityTokens = field("mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String), or null. */
    public static final Method mainField = method("performStopActivity", 3);
    /** ActivityThread.performStopActivity(IBinder, boolean), or null. */
    public static final Method altField = method("performStopActivity", 2);
    /** ActivityThread.requestRelaunchActivity, looked up on API 26 and 27 only. */
    public static final Method recreateMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27 ? method("requestRelaunchActivity", 9) : null;

    private ActivityRecreateHelper() {
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, int parameterCount) {
        try {
            for (Method method : Class.forName("android.app.ActivityThread").getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == parameterCount) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (Throwable e) {
            // no such class on this platform
        }
        return null;
    }
}
