// Stands in for Compose foundation's interaction collector of InteractionSourceNode: remembers the last interaction.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public class LastInteractionCollector implements FlowCollector<Object> {
    public final int kind;
    public final Ref.ObjectRef<Object> last;
    public final InteractionSourceNode source;
    public final boolean flag;

    public LastInteractionCollector(int kind, Ref.ObjectRef<Object> last, InteractionSourceNode source, boolean flag) {
        this.kind = kind;
        this.last = last;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public Object emit(Object interaction, Continuation<? super Unit> continuation) {
        last.element = interaction;
        return Unit.INSTANCE;
    }
}
