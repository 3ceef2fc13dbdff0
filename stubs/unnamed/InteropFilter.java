// Stands in for Compose UI's PointerInteropFilter: the view's touch handler and its disallow-intercept flag.
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public class InteropFilter {
    public Function1<MotionEvent, Boolean> onTouchEvent;
    public boolean disallowIntercept;
}
