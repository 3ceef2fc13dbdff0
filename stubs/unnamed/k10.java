// Stands in for Compose foundation's interaction collector of kg0: counts the interactions it sees.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public class k10 implements FlowCollector<Object> {
    public final Ref.IntRef first, second, third;
    public final kg0 node;
    public final int kind;

    public k10(Ref.IntRef first, Ref.IntRef second, Ref.IntRef third, kg0 node, int kind) {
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
