/*
 * A SeekBar that draws tick marks through a SliderTickMarks helper. It forwards drawable-state
 * changes, state jumps and drawing to that helper so the tick marks track the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class TintedSeekBar extends SeekBar {
    public final SliderTickMarks tintHelper;

    public TintedSeekBar(Context context, AttributeSet attrs) {
        // The same default style attribute value is passed to super and to applyStyleAttributes,
        // so both read the same themed defaults.
        super(context, attrs, 2130904117);
        ThemeChecker.checkTheme(this, getContext());
        this.tintHelper = new SliderTickMarks(this);
        this.tintHelper.applyStyleAttributes(attrs, 2130904117);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SliderTickMarks tintHelper = this.tintHelper;
        View view = tintHelper.view;
        Drawable tickMark = tintHelper.tickMark;
        // The view is invalidated only when the tick mark is stateful and setState reports that
        // its appearance changed.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
            view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = this.tintHelper.tickMark;
        if (tickMark != null) {
            // Skips any running state animation on the tick mark, matching what super does for the
            // bar's own drawables.
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after super, so they appear over the bar.
        this.tintHelper.drawTickMarks(canvas);
    }
}
