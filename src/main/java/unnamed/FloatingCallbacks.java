package unnamed;

import kotlin.jvm.functions.Function0;

/** The float bar's action handler as the recorder builds it once (RecordingConstants.getCallbacks). */
public final class FloatingCallbacks extends FloatBarActionHandler {
    public FloatingCallbacks(Function0 beforeCompact, Function0 afterCompact, Function0 contextProvider, Function0 onExpand) {
        super(beforeCompact, afterCompact, contextProvider, onExpand);
    }
}
