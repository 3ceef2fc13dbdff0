/*
 * Wraps EdgeEffect calls that exist only on newer Android levels, catching any Throwable from the
 * newer call and falling back to older behavior or zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
        EdgeEffect returnObj;
        try {
            returnObj = new EdgeEffect(context, attributeSet);
        } catch (Throwable throwable) {
            // The fallback constructor drops the attributes.
            returnObj = new EdgeEffect(context);
        }
        return returnObj;
    }

    public static float getDistanceCompat(EdgeEffect edgeeffect) {
        float returnVal;
        try {
            returnVal = edgeeffect.getDistance();
        } catch (Throwable throwable) {
            returnVal = 0f;
        }
        return returnVal;
    }

    public static float onPullCompat(EdgeEffect edgeeffect, float f, float f1) {
        float returnVal;
        try {
            returnVal = edgeeffect.onPullDistance(f, f1);
        } catch (Throwable throwable) {
            // The older onPull is applied, but it reports no consumed distance, so 0 is returned.
            edgeeffect.onPull(f, f1);
            returnVal = 0f;
        }
        return returnVal;
    }
}
