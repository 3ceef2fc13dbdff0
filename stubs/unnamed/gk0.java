// Stands in for Compose foundation's interaction collector of fs1: remembers the last interaction.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

public class gk0 implements FlowCollector<Object> {
    public final int kind;
    public final Ref.ObjectRef<Object> last;
    public final fs1 source;
    public final boolean flag;

    public gk0(int kind, Ref.ObjectRef<Object> last, fs1 source, boolean flag) {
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
