/*
 * After a text appearance style is applied, reads a line height from that style and sets it on the
 * view. The lookup only runs when the resolved boolean theme attribute is true, tries style
 * indices 2 then 4, and follows references to theme attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class LineHeightTextView extends BaseTextView {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int style) {
        super.setTextAppearance(context, style);
        boolean themeAware = BaseBreakIterator.resolveBooleanAttr(context, 2130904300, true);
        if (themeAware) {
            TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(style, StyleableArrays.textAppearance);
            int height = resolveDimensionAttr(getContext(), styledAttrs, 2, 4);
            // Recycled before the height is used; -1 means neither index held a dimension, so the
            // current line height is kept.
            styledAttrs.recycle();
            if (height >= 0) {
                this.setLineHeight(height);
            }
        }
    }

    // Returns the first non-negative dimension among the given indices, resolving theme attribute references.
    public static int resolveDimensionAttr(Context context, TypedArray styledAttrs, int... attrs) {
        int result = -1;
        // The loop ends at the first non-negative size; an empty index list returns -1.
        for (int i = 0; i < attrs.length && result < 0; i++) {
            int index = attrs[i];
            TypedValue typedValue = new TypedValue();
            // An attribute reference keeps the referenced attribute id in data, which is then
            // resolved against the current theme.
            if (styledAttrs.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray resolved = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                result = resolved.getDimensionPixelSize(0, -1);
                resolved.recycle();
            } else {
                result = styledAttrs.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }
}
