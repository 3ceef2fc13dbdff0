/*
 * Stores the arguments of a CommonFunctions.divider call and replays them when invoked as a
 * two-argument function with a Composer. It returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableInvoker implements BinaryFunction {
    public final Modifier requestConfigProvider;
    public final float selectedFieldSize;
    public final long range;
    /**
     * Used only as the base of the changed flags passed to divider, not as a dimension.
     */
    public final int size;
    public final int disabledPointSize;

    public ComposableInvoker(Modifier requestConfigProvider, float selectedFieldSize, long range, int size, int disabledPointSize) {
        this.requestConfigProvider = requestConfigProvider;
        this.selectedFieldSize = selectedFieldSize;
        this.range = range;
        this.size = size;
        this.disabledPointSize = disabledPointSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on before conversion; for example, size 6 becomes 7 and size 7
        // stays 7.
        int changed = ComposeUtils.updateChangedFlags(size | 1);
        CommonFunctions.divider(
                requestConfigProvider,
                selectedFieldSize,
                range,
                composer,
                changed,
                disabledPointSize
        );
        return Unit.INSTANCE;
    }
}
