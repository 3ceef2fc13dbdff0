package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionHelper {
    public static boolean initialized;
    public static Method notifyVisibilityMethod;
    /**
     * Fixed at class load; true on API 27 and above.
     */
    public static final boolean isAutofillSupported = Build.VERSION.SDK_INT >= 27;
}
