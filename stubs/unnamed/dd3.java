// Stand-in for AppCompat's AppCompatResources: color state lists from resources.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public final class dd3 {
    private dd3() {
    }

    public static ColorStateList q(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
