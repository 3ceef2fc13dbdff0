package unnamed;

import android.content.Context;

import cn.syvofen.support.base.net.InternalGlobal;

/**
 * The application context for loading bundled config assets.
 */
public final class ContextProvider {
    public static volatile ContextProvider instance;
    public final Context context = InternalGlobal.sContext;
}
