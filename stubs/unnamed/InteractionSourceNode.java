// Stands in for a Compose foundation node over an interaction source (interactionSource.interactions).
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class InteractionSourceNode {
    public final MutableInteractionSource interactionSource = new MutableInteractionSource();

    public static class MutableInteractionSource {
        public final MutableSharedFlow<Object> interactions = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    }
}
