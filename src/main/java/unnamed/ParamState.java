/*
 * Exposes an animated value that, on every read, first feeds the transition's current segment into
 * gate and then returns gate's valueState. update maps the segment's states through setter and
 * takes the MutableFloatState from getter.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function1;

public final class ParamState implements ReadableValue {
    public final CachedProviderHolder source;
    public final AnimationState gate;
    public Function1 setter;
    public Function1 getter;

    public ParamState(CachedProviderHolder source, AnimationState gate,
                      Function1 getter, Function1 setter) {
        this.source = source;
        this.gate = gate;
        this.getter = getter;
        this.setter = setter;
    }

    @Override
    public final Object getValue() {
        Segment segment = source.transition.currentSegment();
        update(segment);
        return gate.valueState.getValue();
    }

    public final void update(Segment cb) {
        Object newVal = setter.invoke(cb.targetState());
        boolean seeking = source.transition.isSeeking();
        AnimationState gate = this.gate;
        // While seeking, both initial and target values are refreshed from the segment; otherwise
        // only the target moves.
        if (seeking) {
            Object oldVal = setter.invoke(cb.initialState());
            gate.updateInitialAndTarget(oldVal, newVal, (MutableFloatState) getter.invoke(cb));
            return;
        }
        gate.updateTarget(newVal, (MutableFloatState) getter.invoke(cb));
    }
}
