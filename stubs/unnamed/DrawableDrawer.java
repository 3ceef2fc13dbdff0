package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the draw-behind block that draws a drawable into a draw scope. The UI stand-in
 * records no drawing, so the block keeps the drawable and draws nothing.
 */
public final class DrawableDrawer implements Function1 {
    public final int kind;
    public final Drawable drawable;

    public DrawableDrawer(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
