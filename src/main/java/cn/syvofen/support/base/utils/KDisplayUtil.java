package cn.syvofen.support.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class KDisplayUtil {

    private KDisplayUtil() {
        throw new RuntimeException("cannot invoke");
    }

    public static DisplayMetrics getRealMetrics(Context context) {
        // Returns the resources' DisplayMetrics. context must be non-null.
        return context.getResources().getDisplayMetrics();
    }
}
