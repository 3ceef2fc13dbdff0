/*
 * Draw callback that renders the stored text, style, line limit and overflow setting onto the
 * DrawTarget passed to invoke. The layout direction and the state's value field are read on each
 * call rather than at construction, so changes between draws are picked up.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutDrawAction implements Function1 {
    public final TextContent text;
    public final TextStyleSpec style;
    public final LayoutScope scope;
    public final int maxLines;
    public final int overflow;
    public final DrawState state;

    public LayoutDrawAction(final TextContent text, final TextStyleSpec style, final LayoutScope scope, final int i, final int i2, final DrawState state) {
        this.text = text;
        this.style = style;
        this.scope = scope;
        this.maxLines = i;
        this.overflow = i2;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object obj) {
        DrawTarget drawTarget = (DrawTarget) obj;
        LayoutDirectionValue layoutDirection = scope.getLayoutDirection();
        State value = this.state.value;
        TextDrawing.draw(drawTarget, this.text, this.style, layoutDirection, this.maxLines, this.overflow, value);
        return Unit.INSTANCE;
    }
}
