package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stands in for the draw blocks of Compose canvases, by kind (5: the spinner arc with its brush);
// the stand-in canvas keeps the block as data and draws nothing.
public final class DrawLambda implements Function1 {
    public final int kind;
    public final Object brush;

    public DrawLambda(int kind, Object brush) {
        this.kind = kind;
        this.brush = brush;
    }

    @Override
    public Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
