// Stand-in for AppCompat's ThemeUtils: state sets and theme-attribute colors.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public final class ThemeUtils {
    /** Disabled. */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    /** Focused. */
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    /** Pressed. */
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    /** Checked. */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /** Any state. */
    public static final int[] EMPTY_STATE_SET = new int[0];

    private ThemeUtils() {
    }

    /** The theme color of attr; 0 when the theme has none. */
    public static int getThemeAttrColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    /** The theme color list of attr; null when the theme has none. */
    public static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(null, new int[]{attr});
        try {
            return array.hasValue(0) ? array.getColorStateList(0) : null;
        } finally {
            array.recycle();
        }
    }

    /** The disabled color of attr: the list's disabled color, or the color at the theme's disabled alpha. */
    public static int getDisabledThemeAttrColor(Context context, int attr) {
        ColorStateList list = getThemeAttrColorStateList(context, attr);
        if (list != null && list.isStateful()) {
            return list.getColorForState(DISABLED_STATE_SET, list.getDefaultColor());
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
        float alpha = value.type == TypedValue.TYPE_FLOAT ? value.getFloat() : 0.5f;
        int color = getThemeAttrColor(context, attr);
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }
}
