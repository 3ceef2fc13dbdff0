// Stands in for Compose foundation's interaction collector of DefaultDebugIndicationNode: counts the interactions it sees.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public class InteractionCounter implements FlowCollector<Object> {
    public final Ref.IntRef first, second, third;
    public final DefaultDebugIndicationNode node;
    public final int kind;

    public InteractionCounter(Ref.IntRef first, Ref.IntRef second, Ref.IntRef third, DefaultDebugIndicationNode node, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object emit(Object interaction, Continuation<? super Unit> continuation) {
        first.element++;
        return Unit.INSTANCE;
    }
}
