// Stands in for Compose runtime's frame-callback adapter: hands the frame time on to block.
package unnamed;

import kotlin.jvm.functions.Function1;

public class FrameCallbackAdapter implements Function1<Long, Object> {
    public final int kind;
    public final Function1<Object, Object> block;

    public FrameCallbackAdapter(int kind, Function1<Object, Object> block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object invoke(Long frameTimeNanos) {
        return block.invoke(frameTimeNanos);
    }
}
