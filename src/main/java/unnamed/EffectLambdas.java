package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Disposable effects by kind. 10: the input panel is ready while its box is composed. */
public final class EffectLambdas implements Function1 {
    public final int kind;
    public final Object target;

    public EffectLambdas(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope) {
        InputPanelState state = (InputPanelState) target;
        state.ready.setValue(Boolean.TRUE);
        return ((DisposableEffectScope) scope).onDispose(() -> {
            state.ready.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        });
    }
}
