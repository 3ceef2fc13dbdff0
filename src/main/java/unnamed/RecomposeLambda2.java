package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Captures the arguments of NavigationHelpers.t and replays them with the composer passed to invoke. The second
 * argument is ignored.
 */
public final class RecomposeLambda2 implements BinaryFunction {
    public final int first;
    public final int second;
    public final MultiStepTask firstTask;
    public final MultiStepTask secondTask;
    public final int changedFlags;

    public RecomposeLambda2(int first, int second, MultiStepTask firstTask, MultiStepTask secondTask, int changedFlags) {
        this.first = first;
        this.second = second;
        this.firstTask = firstTask;
        this.secondTask = secondTask;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of changedFlags is always set before the flags are passed through
        // ComposeUtils.updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        NavigationHelpers.t(this.first, this.second, this.firstTask, this.secondTask, composer, flags);
        return Unit.INSTANCE;
    }
}
