package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Joins LazyValue and Emitter2 under one type; declares nothing of its own.
 */
public interface CombinedListener extends StateFlow, MutableSharedFlow {
}
