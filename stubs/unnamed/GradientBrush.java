package unnamed;

import java.util.List;

/**
 * Stand-in for Compose UI's sweep/linear gradient brush: its colours (boxed ColorValue) and stop
 * positions.
 */
public final class GradientBrush extends PaintBrush {
    public final List colors;
    public final List stops;

    public GradientBrush(List colors, List stops) {
        this.colors = colors;
        this.stops = stops;
    }
}
