/*
 * Captures every argument of one Closeables.coordinateRow call and repeats that call each time
 * invoke runs with a Composer. It acts as a two-argument function object. On each call the changed
 * flags pass through ComposeUtils.updateChangedFlags, while defaultFlags are passed on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class CoordinateWriteAction implements BinaryFunction {

    public final String text;
    public final int index;
    public final long primary;
    public final long secondary;
    public final NullaryFunction onAction;
    public final long tertiary;
    public final Color coordinate;
    public final int changedFlags;
    public final int defaultFlags;

    public CoordinateWriteAction(String text, int index, long primary, long secondary, NullaryFunction onAction, long tertiary, Color coordinate, int changedFlags, int defaultFlags) {
        this.text = text;
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
        this.onAction = onAction;
        this.tertiary = tertiary;
        this.coordinate = coordinate;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 1 is forced into the changed flags before the update. The second argument is
        // ignored, and composer must be a Composer.
        int changedInstance = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        // The stored fields are forwarded in constructor order, with the composer and the updated
        // flags placed between coordinate and defaultFlags.
        Closeables.coordinateRow(
                this.text,
                this.index,
                this.primary,
                this.secondary,
                this.onAction,
                this.tertiary,
                this.coordinate,
                (Composer) composer,
                changedInstance,
                this.defaultFlags
        );
        // Unit.INSTANCE is the result because the row call yields nothing to return.
        return Unit.INSTANCE;
    }
}
