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

    /** A method's description for error messages, as Gson's reflection helper gives it. */
    public static String methodToString(Method method, boolean uppercaseFirstLetter) {
        return com.google.gson.internal.reflect.ReflectionHelper.getAccessibleObjectDescription(method, uppercaseFirstLetter);
    }
}
