package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose foundation's border draw blocks that draw content, then fill a path (kind 1) or an outline (kind 2).
public final class PathDrawAction implements Function1 {
    public final int kind;
    public final Object path;
    public final SolidColorBrush brush;

    public PathDrawAction(int kind, Object path, SolidColorBrush brush) {
        this.kind = kind;
        this.path = path;
        this.brush = brush;
    }

    @Override
    public Object invoke(Object scope) {
        PathWrapper target = kind == 2 ? ((PathOutline) path).path : (PathWrapper) path;
        DrawingScope.drawPathDefault((DrawingScope) scope, target, brush, 1.0F, null, 60);
        return Unit.INSTANCE;
    }
}
