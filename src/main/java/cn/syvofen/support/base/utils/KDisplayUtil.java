package cn.syvofen.support.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class KDisplayUtil {

    private KDisplayUtil() {
        throw new RuntimeException("cannot invoke");
    }

    public static DisplayMetrics getRealMetrics(Context context) {
        // Returns the real DisplayMetrics of the default display. context must be non-null.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }
}
