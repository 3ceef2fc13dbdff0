/*
 * Adds tick marks to a TintedSeekBar. applyStyleAttributes reads the thumb, the tick drawable and
 * the tick tint settings from styled attributes. applyTint puts any tint that was set onto a
 * mutated tick drawable. drawTickMarks paints one tick per step across the bar's padded width.
 * applyTint runs again whenever the drawable or the tint values change, so the drawn tick reflects
 * both.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SliderTickMarks extends MultiRoleHelper {
    public final TintedSeekBar seekBar;
    /**
     * These flags record whether the attribute was present, so a tint list or mode read as null
     * still counts as set.
     */
    public boolean hasTickTint = false;
    public boolean hasTickTintMode = false;
    public Drawable tickMark;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;

    public SliderTickMarks(TintedSeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void applyStyleAttributes(AttributeSet set, int defStyleAttr) {
        // The passed style attribute is ignored; the seek bar's default style is always used.
        super.applyStyleAttributes(set, 2130904117);

        TintedSeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();

        DispatchHolder dispatchHolder = DispatchHolder.obtainStyledAttributes(
                context, set, StyleableAttrs.marginAttrs, 2130904117);
        // The TypedArray stays usable only until recycleTypedArray below, so every read from it
        // comes before that call.
        TypedArray typedArray = (TypedArray) dispatchHolder.primary;

        ViewCompat.saveAttributeData(seekBar, seekBar.getContext(), StyleableAttrs.marginAttrs, set,
                (TypedArray) dispatchHolder.primary, 2130904117);

        // Index 0 supplies an optional thumb; when it is absent, the bar keeps its current thumb.
        Drawable thumb = dispatchHolder.getCachedDrawable(0);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }

        Drawable tick = dispatchHolder.getDrawable(1);
        // The old tick's callback is cleared so it no longer invalidates the seek bar after it is
        // replaced.
        Drawable oldTick = this.tickMark;
        if (oldTick != null) {
            oldTick.setCallback(null);
        }
        this.tickMark = tick;
        if (tick != null) {
            // The new tick takes the bar as its callback and copies the bar's layout direction
            // and, if stateful, its drawable state, so it redraws and mirrors with the bar.
            tick.setCallback(seekBar);
            tick.setLayoutDirection(seekBar.getLayoutDirection());
            if (tick.isStateful()) {
                tick.setState(seekBar.getDrawableState());
            }
            // This call tints with the values set before this method ran; the call at the end
            // repeats the tint with the values read below.
            applyTint();
        }

        seekBar.invalidate();

        if (typedArray.hasValue(3)) {
            // The stored int goes to TintModeParser.parse with the current mode as the fallback;
            // -1 is only getInt's default.
            this.tickTintMode =
                    TintModeParser.parse(
                            typedArray.getInt(3, -1), this.tickTintMode);
            this.hasTickTintMode = true;
        }

        if (typedArray.hasValue(2)) {
            this.tickTintList =
                    dispatchHolder.getColorStateList(2);
            this.hasTickTint = true;
        }

        dispatchHolder.recycleTypedArray();

        applyTint();
    }

    public final void applyTint() {
        Drawable oldTick = this.tickMark;
        // Without a tick, or with neither tint set, nothing is done and the drawable is not
        // mutated.
        if (oldTick == null || (!this.hasTickTint && !this.hasTickTintMode)) {
            return;
        }
        // mutate gives the drawable its own state, so tinting it leaves other drawables loaded
        // from the same resource untouched.
        Drawable newTick = oldTick.mutate();
        this.tickMark = newTick;
        if (this.hasTickTint) {
            newTick.setTintList(this.tickTintList);
        }
        if (this.hasTickTintMode) {
            this.tickMark.setTintMode(this.tickTintMode);
        }
        Drawable tick = this.tickMark;
        if (tick.isStateful()) {
            tick.setState(this.seekBar.getDrawableState());
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            TintedSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // A max of 0 or 1 draws no ticks.
            if (max > 1) {
                int tickW = this.tickMark.getIntrinsicWidth();
                int tickH = this.tickMark.getIntrinsicHeight();
                // getIntrinsicWidth and getIntrinsicHeight return -1 when there is no intrinsic
                // size; that case gives a half size of 1, so the bounds are 2 by 2.
                int halfW = tickW >= 0 ? tickW / 2 : 1;
                int halfH = tickH >= 0 ? tickH / 2 : 1;
                this.tickMark.setBounds(-halfW, -halfH, halfW, halfH);
                // Example: width 230, padding 15 on each side and max 4 give a spacing of 200 / 4
                // = 50. Five ticks are drawn at x 15, 65, 115, 165 and 215, all on the vertical
                // centre.
                float spacing = (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / max;
                int save = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= max; ++i) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                // Restoring to the saved count undoes every translation, so later drawing on the
                // canvas is unaffected.
                canvas.restoreToCount(save);
            }
        }
    }
}
