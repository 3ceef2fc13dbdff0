package unnamed;

import cn.norvavio.longofflinejni.jni.OfflineNative;

/** Whether the offline engine's native library can be used; the caller is named in the log when not. */
public final class FeatureGate {
    private FeatureGate() {
    }

    public static boolean isEnabled(String caller) {
        try {
            OfflineNative.isGlobalInstanceInitialized();
            return true;
        } catch (LinkageError e) {
            Logger3.warn("FeatureGate", caller + ": offline engine unavailable: " + e);
            return false;
        }
    }
}
