/*
 * Holds the state of one named transition. Visibility, activity, progress, scale and frame time
 * are Compose snapshot or LongState holders that readers can observe. Two RulerSpecs are named
 * after the transition. Plain long timestamps start at -1 as an unset mark.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class TransitionState {
    public final MutableState visibleState;
    public final MutableState activeState;
    public final MutableFloatState progress;
    public final LongState frameTime;
    public final MutableFloatState scale;
    public final RulerSpec sourceRuler;
    public final RulerSpec targetRuler;
    /**
     * These are plain fields and not snapshot state, so writes to them notify no observer. The
     * constructor sets each to -1 to mean none recorded yet.
     */
    public long startFrameTime;
    public long endFrameTime;
    public long lastFrameTime;
    public long lastSourceTime;
    /**
     * As an infinite transition's frames play it (FourArgLambdaDispatcher case 6): when its time
     * started (Long.MIN_VALUE before), its animations, whether any still runs, and whether a child
     * asks for a refresh.
     */
    public long startTime = Long.MIN_VALUE;
    public final ItemList animations = new ItemList();
    public final MutableState running = JsonHelper.mutableStateOf(Boolean.FALSE);
    public final MutableState refreshing = JsonHelper.mutableStateOf(Boolean.FALSE);

    public TransitionState(String debugName) {
        // A new transition starts visible and inactive, with progress 0, frame time 0 and scale 1.
        this.visibleState = JsonHelper.mutableStateOf(Boolean.TRUE);
        this.activeState = JsonHelper.mutableStateOf(Boolean.FALSE);
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.frameTime = new LongState(0L);
        this.scale = PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
        // The ruler names append " source" and " target" to debugName, so "fade" gives "fade
        // source" and "fade target".
        this.sourceRuler = new RulerSpec(debugName.concat(" source"));
        this.targetRuler = new RulerSpec(debugName.concat(" target"));
        this.startFrameTime = -1L;
        this.endFrameTime = -1L;
        this.lastFrameTime = -1L;
        this.lastSourceTime = -1L;
    }
}
