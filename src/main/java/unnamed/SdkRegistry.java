package unnamed;

import cn.norvavio.moffice.extlibs.ISdkLoginApi;
import cn.norvavio.moffice.main.log.LogCore;

/**
 * The third-party login SDK adapter picked by the last login, and the loader for adapters by
 * class name.
 */
public final class SdkRegistry {
    public static ISdkLoginApi current;

    private SdkRegistry() {
    }

    /**
     * A new instance of the adapter class, or null when the class is absent or cannot be made.
     */
    public static ISdkLoginApi loadSdk(String className) {
        try {
            return (ISdkLoginApi) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            LogCore.Companion.e("SdkRegistry", "loadSdk " + className + " failed: " + e);
            return null;
        }
    }
}
